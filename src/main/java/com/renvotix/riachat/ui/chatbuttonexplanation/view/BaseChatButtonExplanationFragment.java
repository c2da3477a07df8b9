/*
 * Abstract fragment for the chat button explanation screen, whose button needs the
 * draw-over-other-apps permission. onCreateView inflates the binding and attaches the presenter.
 * onViewCreated fixes orientation and reads arguments to choose the text and logo. When asked, it
 * opens the system overlay settings for this app. On return from there, it passes whether the
 * permission is now held to the presenter and finishes the activity. Subclasses supply
 * sendScreenName to record screen events.
 */
package com.renvotix.riachat.ui.chatbuttonexplanation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;
import com.renvotix.riachat.core.CoreFragment;
import com.renvotix.riachat.databinding.FragmentChatButtonExplanationBinding;
import com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter;

public abstract class BaseChatButtonExplanationFragment<P extends BaseChatButtonExplanationPresenter> extends CoreFragment<P> implements BaseChatButtonExplanationView {
    /**
     * The request code passed to startActivityForResult and matched in onActivityResult; both uses
     * must agree or the result is ignored.
     */
    public static final int DRAW_OVERLAY_PERMISSION = 6;

    private static final String LOG_TAG = BaseChatButtonExplanationFragment.class.getSimpleName();
    protected FragmentChatButtonExplanationBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_button_explanation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first because setViewModel writes into it, so it must exist
        // before anything sets the view model.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter.attachView(this);
        setHasOptionsMenu(true);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Activity activity = getActivity();
        if (activity != null) {
            try {
                // Only API level 26 gets an unspecified orientation, and every other level is
                // locked to portrait. Any exception is caught and logged, so the screen still
                // opens.
                if (Build.VERSION.SDK_INT == 26) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        // With no arguments, neither text nor logo is set. A missing key reads as false or 0, and
        // project id 0 matches no logo case.
        if (getArguments() != null) {
            setupExplanationText(getArguments().getBoolean("is_from_notification_settings"));
            setupLogo(getArguments().getInt("project_id"));
        }

        sendScreenName("screen_chat_button_explanation");
    }

    private void setupLogo(int projectId) {

        // Only project ids 2 and 3 change the image; any other id leaves the layout's default
        // drawable.
        switch (projectId) {
            case 2: {
                binding.ivOverlay.setImageResource(R.drawable.ic_chat_button_explanation_dom);
                break;
            }
            case 3: {
                binding.ivOverlay.setImageResource(R.drawable.ic_chat_button_explanation_auto);
                break;
            }
        }
    }

    private void setupExplanationText(boolean isFromNotificationSettings) {
        Spanned explanationTextHTML;

        if (isFromNotificationSettings) {
            // The string resource holds HTML markup, which is parsed into a Spanned and placed in
            // the view model for the binding to display.
            explanationTextHTML = Html.fromHtml(getResources().getString(R.string.chat_button_explanation_settings));
        } else {
            explanationTextHTML = Html.fromHtml(getResources().getString(R.string.chat_button_explanation_chat_list));
        }

        presenter.getViewModel().setExplanationText(explanationTextHTML);
    }

    /**
     * Opens the system screen for granting this app overlay permission, using a package: URI built
     * from the activity's package name. Nothing happens when the fragment has no activity.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void openOverlaySettings() {

        if (getActivity() != null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, DRAW_OVERLAY_PERMISSION);

            sendScreenName("go_to_preferences");
        }
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public void setViewModel(int modelId, Object object) {
        binding.setVariable(modelId, object);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //check if user gave a permission to display over other apps
        if (requestCode == DRAW_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The current canDrawOverlays result decides whether the chat button is saved as on or
            // off. The activity is then finished whether or not permission was granted.
            presenter.setChatButton(Settings.canDrawOverlays(getActivity()));

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Called with "screen_chat_button_explanation" when the view is created and with
     * "go_to_preferences" when the settings screen is opened.
     */
    public abstract void sendScreenName(String screenName);
}
