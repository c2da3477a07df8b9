/*
 * Gives typed, non-null access to the views of the activity_advert_adding layout, so callers need
 * no lookups of their own. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which finds each required child
 * by ID, wraps four of them in their own nested binding classes, and passes everything to the
 * private constructor. The resulting object only stores references. A layout missing any required
 * ID fails at bind time, naming the first ID that was not found, rather than later at first use.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * Instances are created only through bind, so every public field is set once from a successful
 * lookup and is never null afterwards.
 */
public final class ActivityAdvertAddingBinding implements ViewBinding {
    /**
     * The top-level view that getRoot returns; it is the same object as rootViewForDrawerMenu.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat activityAdding;

    @NonNull
    public final AppCompatButton addAdvertBtn;

    @NonNull
    public final ScrollView addingForm;

    @NonNull
    public final LinearLayoutCompat agreement;

    @NonNull
    public final AppCompatTextView agreementLable;

    @NonNull
    public final AppCompatTextView agreementLink;

    @NonNull
    public final CardView cardContainerRealtyType;

    /**
     * Like descriptionContainer, step1Container and step2Container, this field holds a nested
     * binding built from an included view, not the view itself. The included layout's own views
     * are reached through this object.
     */
    @NonNull
    public final CustomMessageV1Binding customMessageBinding;

    @NonNull
    public final DescriptionFieldsBinding descriptionContainer;

    @NonNull
    public final LinearLayoutCompat expandableListStep3;

    @NonNull
    public final LinearLayoutCompat expandableListStep4;

    @NonNull
    public final LinearLayoutCompat expandableListStep6;

    @NonNull
    public final LinearLayoutCompat priseLayout;

    @NonNull
    public final LinearLayoutCompat realtySaleTypeLayout;

    /**
     * Not a separate child: bind sets it to the root view cast to LinearLayoutCompat, so it and
     * getRoot() refer to one view.
     */
    @NonNull
    public final LinearLayoutCompat rootViewForDrawerMenu;

    @NonNull
    public final View startLineLayout;

    @NonNull
    public final AddingAdvStep1LayoutBinding step1Container;

    @NonNull
    public final AppCompatTextView step1Icon;

    @NonNull
    public final LinearLayoutCompat step1TitleLayout;

    @NonNull
    public final AddingAdvStep2LayoutBinding step2Container;

    @NonNull
    public final AppCompatTextView step2Icon;

    @NonNull
    public final LinearLayoutCompat step2TitleLayout;

    @NonNull
    public final LinearLayoutCompat step3Container;

    @NonNull
    public final AppCompatTextView step3Icon;

    @NonNull
    public final AppCompatButton step3NextButton;

    @NonNull
    public final LinearLayoutCompat step3TitleLayout;

    @NonNull
    public final LinearLayoutCompat step4Container;

    @NonNull
    public final AppCompatTextView step4Icon;

    @NonNull
    public final AppCompatButton step4NextButton;

    @NonNull
    public final LinearLayoutCompat step4TitleLayout;

    @NonNull
    public final AppCompatTextView step6Icon;

    @NonNull
    public final LinearLayoutCompat step6TitleLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the arguments, with no checks, because bind has already rejected every null
     * lookup before calling it.
     */
    private ActivityAdvertAddingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat activityAdding, @NonNull AppCompatButton addAdvertBtn,
            @NonNull ScrollView addingForm, @NonNull LinearLayoutCompat agreement,
            @NonNull AppCompatTextView agreementLable, @NonNull AppCompatTextView agreementLink,
            @NonNull CardView cardContainerRealtyType,
            @NonNull CustomMessageV1Binding customMessageBinding,
            @NonNull DescriptionFieldsBinding descriptionContainer,
            @NonNull LinearLayoutCompat expandableListStep3,
            @NonNull LinearLayoutCompat expandableListStep4,
            @NonNull LinearLayoutCompat expandableListStep6,
            @NonNull LinearLayoutCompat priseLayout,
            @NonNull LinearLayoutCompat realtySaleTypeLayout,
            @NonNull LinearLayoutCompat rootViewForDrawerMenu, @NonNull View startLineLayout,
            @NonNull AddingAdvStep1LayoutBinding step1Container,
            @NonNull AppCompatTextView step1Icon, @NonNull LinearLayoutCompat step1TitleLayout,
            @NonNull AddingAdvStep2LayoutBinding step2Container,
            @NonNull AppCompatTextView step2Icon, @NonNull LinearLayoutCompat step2TitleLayout,
            @NonNull LinearLayoutCompat step3Container,
            @NonNull AppCompatTextView step3Icon, @NonNull AppCompatButton step3NextButton,
            @NonNull LinearLayoutCompat step3TitleLayout,
            @NonNull LinearLayoutCompat step4Container,
            @NonNull AppCompatTextView step4Icon, @NonNull AppCompatButton step4NextButton,
            @NonNull LinearLayoutCompat step4TitleLayout,
            @NonNull AppCompatTextView step6Icon, @NonNull LinearLayoutCompat step6TitleLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityAdding = activityAdding;
        this.addAdvertBtn = addAdvertBtn;
        this.addingForm = addingForm;
        this.agreement = agreement;
        this.agreementLable = agreementLable;
        this.agreementLink = agreementLink;
        this.cardContainerRealtyType = cardContainerRealtyType;
        this.customMessageBinding = customMessageBinding;
        this.descriptionContainer = descriptionContainer;
        this.expandableListStep3 = expandableListStep3;
        this.expandableListStep4 = expandableListStep4;
        this.expandableListStep6 = expandableListStep6;
        this.priseLayout = priseLayout;
        this.realtySaleTypeLayout = realtySaleTypeLayout;
        this.rootViewForDrawerMenu = rootViewForDrawerMenu;
        this.startLineLayout = startLineLayout;
        this.step1Container = step1Container;
        this.step1Icon = step1Icon;
        this.step1TitleLayout = step1TitleLayout;
        this.step2Container = step2Container;
        this.step2Icon = step2Icon;
        this.step2TitleLayout = step2TitleLayout;
        this.step3Container = step3Container;
        this.step3Icon = step3Icon;
        this.step3NextButton = step3NextButton;
        this.step3TitleLayout = step3TitleLayout;
        this.step4Container = step4Container;
        this.step4Icon = step4Icon;
        this.step4NextButton = step4NextButton;
        this.step4TitleLayout = step4TitleLayout;
        this.step6Icon = step6Icon;
        this.step6TitleLayout = step6TitleLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view that bind received, typed as LinearLayoutCompat.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere; the caller must place it in a hierarchy.
     */
    @NonNull
    public static ActivityAdvertAddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters and is not attached there.
     * Attachment happens only in the explicit addView below when attachToParent is true, and that
     * case requires a non-null parent.
     */
    @NonNull
    public static ActivityAdvertAddingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is added at most once
        // whatever the flag says.
        View root = inflater.inflate(R.layout.activity_advert_adding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookup and validation as any view passed
        // to bind directly.
        return bind(root);
    }

    /**
     * The root must be a LinearLayoutCompat, since it is cast to that type for both the root and
     * the drawer-menu fields. A root of another type fails with ClassCastException at the first
     * cast.
     */
    @NonNull
    public static ActivityAdvertAddingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Labeled block: any failed lookup breaks out of it, skipping the constructor call and
        // falling through to the error path. At that point id still holds the ID that was just
        // searched for.
        missingId: {
            // id is assigned before each lookup so the error path can name whichever view was
            // missing. For example, if agreement_link is absent, id equals R.id.agreement_link
            // when the block is left, and that name appears in the exception.
            id = R.id.activity_adding;
            LinearLayoutCompat activityAdding = ViewBindings.findChildViewById(rootView, id);
            if (activityAdding == null) {
                break missingId;
            }

            id = R.id.add_advert_btn;
            AppCompatButton addAdvertBtn = ViewBindings.findChildViewById(rootView, id);
            if (addAdvertBtn == null) {
                break missingId;
            }

            id = R.id.adding_form;
            ScrollView addingForm = ViewBindings.findChildViewById(rootView, id);
            if (addingForm == null) {
                break missingId;
            }

            id = R.id.agreement;
            LinearLayoutCompat agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.agreement_lable;
            AppCompatTextView agreementLable = ViewBindings.findChildViewById(rootView, id);
            if (agreementLable == null) {
                break missingId;
            }

            id = R.id.agreement_link;
            AppCompatTextView agreementLink = ViewBindings.findChildViewById(rootView, id);
            if (agreementLink == null) {
                break missingId;
            }

            id = R.id.card_container_realty_type;
            CardView cardContainerRealtyType = ViewBindings.findChildViewById(rootView, id);
            if (cardContainerRealtyType == null) {
                break missingId;
            }

            id = R.id.customMessageBinding;
            View customMessage = ViewBindings.findChildViewById(rootView, id);
            if (customMessage == null) {
                break missingId;
            }
            // The included view is first checked for presence, then handed to
            // CustomMessageV1Binding.bind; the nested binding it returns is stored in the field
            // instead of the raw view.
            CustomMessageV1Binding customMessageBinding = CustomMessageV1Binding.bind(customMessage);

            id = R.id.description_container;
            View descriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }
            // Same pattern as customMessageBinding: the constructor receives the nested
            // DescriptionFieldsBinding, not the view found by description_container.
            DescriptionFieldsBinding _descriptionFields = DescriptionFieldsBinding.bind(descriptionContainer);

            id = R.id.expandable_list_step3;
            LinearLayoutCompat expandableListStep3 = ViewBindings.findChildViewById(rootView, id);
            if (expandableListStep3 == null) {
                break missingId;
            }

            id = R.id.expandable_list_step4;
            LinearLayoutCompat expandableListStep4 = ViewBindings.findChildViewById(rootView, id);
            if (expandableListStep4 == null) {
                break missingId;
            }

            id = R.id.expandable_list_step6;
            LinearLayoutCompat expandableListStep6 = ViewBindings.findChildViewById(rootView, id);
            if (expandableListStep6 == null) {
                break missingId;
            }

            id = R.id.prise_layout;
            LinearLayoutCompat priseLayout = ViewBindings.findChildViewById(rootView, id);
            if (priseLayout == null) {
                break missingId;
            }

            id = R.id.realty_sale_type_layout;
            LinearLayoutCompat realtySaleTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (realtySaleTypeLayout == null) {
                break missingId;
            }

            // The root is used directly instead of a child lookup. No id is set, so this step
            // cannot produce a missing-ID error, only a ClassCastException if the root has another
            // type.
            LinearLayoutCompat rootViewForDrawerMenu = (LinearLayoutCompat) rootView;

            id = R.id.start_line_layout;
            View startLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLineLayout == null) {
                break missingId;
            }

            id = R.id.step_1_container;
            View step1Container = ViewBindings.findChildViewById(rootView, id);
            if (step1Container == null) {
                break missingId;
            }
            // The trailing underscore separates the nested binding from the raw View variable of
            // the same name; the constructor receives the binding.
            AddingAdvStep1LayoutBinding step1Container_ = AddingAdvStep1LayoutBinding.bind(step1Container);

            id = R.id.step_1_icon;
            AppCompatTextView step1Icon = ViewBindings.findChildViewById(rootView, id);
            if (step1Icon == null) {
                break missingId;
            }

            id = R.id.step_1_title_layout;
            LinearLayoutCompat step1TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (step1TitleLayout == null) {
                break missingId;
            }

            id = R.id.step_2_container;
            View step2Container = ViewBindings.findChildViewById(rootView, id);
            if (step2Container == null) {
                break missingId;
            }
            // Likewise for step 2: the View found by step_2_container is replaced by its
            // AddingAdvStep2LayoutBinding before construction.
            AddingAdvStep2LayoutBinding step2Container_ = AddingAdvStep2LayoutBinding.bind(step2Container);

            id = R.id.step_2_icon;
            AppCompatTextView step2Icon = ViewBindings.findChildViewById(rootView, id);
            if (step2Icon == null) {
                break missingId;
            }

            id = R.id.step_2_title_layout;
            LinearLayoutCompat step2TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (step2TitleLayout == null) {
                break missingId;
            }

            // Unlike steps 1 and 2, the step 3 and step 4 containers are kept as plain
            // LinearLayoutCompat views with no nested binding.
            id = R.id.step_3_container;
            LinearLayoutCompat step3Container = ViewBindings.findChildViewById(rootView, id);
            if (step3Container == null) {
                break missingId;
            }

            id = R.id.step_3_icon;
            AppCompatTextView step3Icon = ViewBindings.findChildViewById(rootView, id);
            if (step3Icon == null) {
                break missingId;
            }

            id = R.id.step_3_next_button;
            AppCompatButton step3NextButton = ViewBindings.findChildViewById(rootView, id);
            if (step3NextButton == null) {
                break missingId;
            }

            id = R.id.step_3_title_layout;
            LinearLayoutCompat step3TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (step3TitleLayout == null) {
                break missingId;
            }

            id = R.id.step_4_container;
            LinearLayoutCompat step4Container = ViewBindings.findChildViewById(rootView, id);
            if (step4Container == null) {
                break missingId;
            }

            id = R.id.step_4_icon;
            AppCompatTextView step4Icon = ViewBindings.findChildViewById(rootView, id);
            if (step4Icon == null) {
                break missingId;
            }

            id = R.id.step_4_next_button;
            AppCompatButton step4NextButton = ViewBindings.findChildViewById(rootView, id);
            if (step4NextButton == null) {
                break missingId;
            }

            id = R.id.step_4_title_layout;
            LinearLayoutCompat step4TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (step4TitleLayout == null) {
                break missingId;
            }

            id = R.id.step_6_icon;
            AppCompatTextView step6Icon = ViewBindings.findChildViewById(rootView, id);
            if (step6Icon == null) {
                break missingId;
            }

            id = R.id.step_6_title_layout;
            LinearLayoutCompat step6TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (step6TitleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so no constructor argument is null.
            // The root is cast again here and is also passed separately as rootViewForDrawerMenu.
            return new ActivityAdvertAddingBinding((LinearLayoutCompat) rootView, activityAdding,
                    addAdvertBtn, addingForm, agreement, agreementLable, agreementLink,
                    cardContainerRealtyType, customMessageBinding, _descriptionFields,
                    expandableListStep3, expandableListStep4, expandableListStep6, priseLayout,
                    realtySaleTypeLayout, rootViewForDrawerMenu, startLineLayout, step1Container_,
                    step1Icon, step1TitleLayout, step2Container_, step2Icon, step2TitleLayout,
                    step3Container, step3Icon, step3NextButton, step3TitleLayout, step4Container,
                    step4Icon, step4NextButton, step4TitleLayout, step6Icon, step6TitleLayout,
                    toolbar);
        }
        // Turns the numeric ID into its full package:type/entry resource name for a readable
        // message. This line is reached only through a break, so id always names a lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
