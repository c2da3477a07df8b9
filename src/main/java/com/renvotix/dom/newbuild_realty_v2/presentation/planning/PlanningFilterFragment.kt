/*
 * Hosts a Compose filter screen for one newbuild's plannings inside a fragment. The newbuild id
 * arrives in the arguments bundle built by newInstance. onCreate asks the activity-scoped
 * PlanningFilterViewModel to load that newbuild's filter and registers a back handler. The view is
 * a ComposeView whose content is handed to PlanningFilterScreenContent. The fragment exposes
 * LoadingScreen, GeneralScreen and SectionSelectScreen as internal composables; the last two read
 * viewModel.planFilters, and their taps go to action objects built from the fragment or the view
 * model. Injection in onAttach must finish before either view model is first read, because both
 * are created through the injected factory.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.input.InputSelect
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.input.visualtransformation.ThousandDividerTransformation
import com.renvotix.dom.composesystem.element.select.ContainerSelectRadiobutton
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.GeneralPlanningNewbuildComponent
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilter
import com.renvotix.dom.util.shimmer
import com.renvotix.dom.util.defaultShimmerColor
import javax.inject.Inject

class PlanningFilterFragment : Fragment() {

    /**
     * Stays 0 when the fragment has no arguments or the key is absent, since Bundle.getInt falls
     * back to 0; that 0 is then passed to the load call.
     */
    internal var newbuildId: Int = 0
    /**
     * Internal, so other classes of the module can switch it off; while it is false the back
     * handler skips the rollback and only forwards the press.
     */
    internal var shouldRestoreState = true
    /**
     * Filled in onAttach, which runs before onCreate first reads the lazily created view models
     * below; reading either one earlier would hit an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so it outlives this fragment's recreation and is the same
     * instance any other fragment of that activity gets for this type.
     */
    internal val viewModel: PlanningFilterViewModel by activityViewModels {
        viewModelFactory
    }
    internal val generalPlanningViewModel: GeneralPlanningNewbuildViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the component from the application's facade on every attach; the cast throws if
        // the application does not implement AppWithFacade.
        GeneralPlanningNewbuildComponent.create((requireActivity().application as AppWithFacade).facade)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the key written by newInstance.
        arguments?.let { newbuildId = it.getInt(NEWBUILD_ID) }
        // The snapshot is taken right after the load is requested, so a system back press can roll
        // back any edits made on this screen. A recreated fragment keeps its first snapshot; the
        // view model skips a repeat load of the same newbuild.
        viewModel.getNewbuildPlanningFilter(newbuildId)
        // savedInstanceState is null only on first creation, so a recreated fragment does not
        // overwrite the earlier snapshot.
        if (savedInstanceState == null) {
            viewModel.storeScreenState()
        }

        // On back, bring back the state stored above, then let the activity handle the press
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // When false, the press still passes on below, but edits made on this screen are kept.
            if (shouldRestoreState) {
                viewModel.restoreScreenState()
            }
            // The callback turns itself off first, so the press re-sent on the next line is not
            // caught here again, which would loop forever; the press then goes to the next enabled
            // callback or the activity's default handling.
            isEnabled = false
            // Because the callback was added with this fragment as lifecycle owner, it is dropped
            // when the fragment is destroyed.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, which can end while the fragment
            // itself sits on the back stack; the composition is rebuilt in the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    planningContent()
                }
            }
        }
    }

    @Composable
    private fun planningContent() {
        // Builds PlanningFilterScreenContent from this fragment and invokes it at once; being in
        // the same module, it can reach the internal view models and screen composables.
        PlanningFilterScreenContent(this)()
    }

    /**
     * Skeleton of shimmer-modified placeholder boxes: a top row where the top bar would be, title
     * and field placeholders, then a full-width box below the weighted column where GeneralScreen
     * keeps its button.
     */
    @Composable
    internal fun LoadingScreen() {
        val spacings = DomTheme.dimens
        Column(
            modifier = Modifier
                .background(color = DomTheme.colors.white)
                .padding(horizontal = spacings.spacing_m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Takes the height left over in the outer column, which keeps the final 44dp
            // placeholder below it at the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.padding(vertical = spacings.spacing_m),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .size(spacings.spacing_l)
                            .shimmer(shape = CircleShape, color = defaultShimmerColor)
                    )
                    Spacer(modifier = Modifier.width(32.dp))
                    // In a Row, each unweighted child is measured against the width still free, so
                    // this bar takes 55% of what remains after the circle and the 32dp gap.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.55f)
                            .height(20.dp)
                            .shimmer(
                                shape = RoundedCornerShape(10.dp),
                                color = defaultShimmerColor
                            )
                    )
                    // The weighted spacer soaks up the leftover width and pushes the second circle
                    // to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .size(spacings.spacing_l)
                            .shimmer(shape = CircleShape, color = defaultShimmerColor)
                    )
                }
                Spacer(modifier = Modifier.height(spacings.spacing_l))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(20.dp)
                        .shimmer(
                            shape = RoundedCornerShape(10.dp),
                            color = defaultShimmerColor
                        )
                )
                Spacer(modifier = Modifier.height(spacings.spacing_m))
                // A 22dp radius on a 44dp-high box rounds the ends fully; the 50dp corners used
                // below are clamped by the shape to the same pill form.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .shimmer(
                            shape = RoundedCornerShape(22.dp),
                            color = defaultShimmerColor
                        )
                )
                Spacer(modifier = Modifier.height(spacings.spacing_l))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(20.dp)
                        .shimmer(
                            shape = RoundedCornerShape(10.dp),
                            color = defaultShimmerColor
                        )
                )
                Spacer(modifier = Modifier.height(spacings.spacing_m))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With a 300dp row this box is 0.4 × 300 = 120dp; after the 10dp gap the next
                    // one gets 0.7 × 170 = 119dp, because fractions apply to the width still free.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .height(44.dp)
                            .shimmer(
                                shape = RoundedCornerShape(50.dp),
                                color = defaultShimmerColor
                            )
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(44.dp)
                            .shimmer(
                                shape = RoundedCornerShape(50.dp),
                                color = defaultShimmerColor
                            )
                    )
                }
                Spacer(modifier = Modifier.height(spacings.spacing_m))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(44.dp)
                        .shimmer(
                            shape = RoundedCornerShape(50.dp),
                            color = defaultShimmerColor
                        )
                )
                Spacer(modifier = Modifier.height(spacings.spacing_m))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(20.dp)
                        .shimmer(
                            shape = RoundedCornerShape(10.dp),
                            color = defaultShimmerColor
                        )
                )
                Spacer(modifier = Modifier.height(spacings.spacing_m))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .shimmer(
                            shape = RoundedCornerShape(22.dp),
                            color = defaultShimmerColor
                        )
                )
            }
            Spacer(modifier = Modifier.height(spacings.spacing_m))
            // Sits outside the weighted column, so it stays pinned at the bottom however tall the
            // placeholders above are.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .shimmer(
                        shape = RoundedCornerShape(22.dp),
                        color = defaultShimmerColor
                    )
            )
            Spacer(modifier = Modifier.height(spacings.spacing_m))
        }
    }

    /**
     * The opt-in covers LocalSoftwareKeyboardController, used in the price block.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun GeneralScreen() {
        // The end action text comes from the fragment's getString and is upper-cased with
        // LocaleProvider's user locale rather than the device default; tapping it runs
        // cleanParams.
        Scaffold(topBar = {
            TopBar(
                title = stringResource(R.string.msg_search_result_secondary_filters),
                navigationIcon = {
                    topBarIcon()
                },
                endActionText = getString(R.string.clean_params).uppercase(LocaleProvider.getUserLocale()),
                endActionTextClick = { cleanParams() }
            )
        }) { values ->
            val spacings = DomTheme.dimens
            // Each new PlanFilter emitted by the view model recomposes the whole body.
            val planFilters by viewModel.planFilters.collectAsState()
            Column(
                modifier = Modifier
                    .padding(values)
                    .padding(horizontal = spacings.spacing_m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Remembered so the scroll position survives recomposition caused by filter
                // changes.
                val scrollState = rememberScrollState()
                // Weight gives the scrolling column a bounded height, so only the filters scroll
                // while the result button below stays visible.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each block shows only when its item list is non-empty; an empty list hides
                    // the title and control together.
                    if (planFilters.sectionFilter.sectionFilterItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(spacings.spacing_l))

                        Text.TitleM(text = stringResource(R.string.select_section))

                        Spacer(modifier = Modifier.height(spacings.spacing_m))

                        // Unlike the other controls, this click action is built from the view
                        // model alone, not the fragment.
                        InputSelect(
                            text = planFilters.sectionFilter.selectValue,
                            "",
                            onClick = ShowSectionSelectScreenAction(viewModel),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    if (planFilters.releaseFilter.releaseFilterItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(spacings.spacing_l))

                        Text.TitleM(text = stringResource(R.string.date_release))

                        Spacer(modifier = Modifier.height(spacings.spacing_m))

                        // selectPos is passed straight through as the selected index; the tap goes
                        // to ChangeReleaseAction, and the next emitted PlanFilter supplies the new
                        // index.
                        val currentPos = planFilters.releaseFilter.selectPos

                        ContainerSelectRadiobutton(
                            selects = planFilters.releaseFilter.releaseFilterItems,
                            selectedIndex = currentPos,
                            onClick = ChangeReleaseAction(this@PlanningFilterFragment),
                        )
                    }

                    if (planFilters.roomFilter.roomFilterItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(spacings.spacing_l))

                        Text.TitleM(text = stringResource(R.string.room_count))

                        Spacer(modifier = Modifier.height(spacings.spacing_m))

                        val currentPos = planFilters.roomFilter.selectPos

                        ContainerSelectRadiobutton(
                            selects = planFilters.roomFilter.roomFilterItems,
                            selectedIndex = currentPos,
                            onClick = ChangeRoomAction(this@PlanningFilterFragment),
                        )
                    }

                    if (planFilters.currencyFilter.currencyFilterItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(spacings.spacing_l))

                        Text.TitleM(text = stringResource(R.string.price_per_object))

                        Spacer(modifier = Modifier.height(spacings.spacing_m))

                        val keyboardController = LocalSoftwareKeyboardController.current
                        // Keyed on the controller, so the lambda is rebuilt only when the
                        // controller changes; with no controller, Done does nothing.
                        val onDone: KeyboardActionScope.() -> Unit = remember(keyboardController) {
                            { keyboardController?.hide() }
                        }

                        // The field holds priceValue as typed; a visual transformation changes
                        // only what is drawn, so thousand dividers never reach the stored value.
                        InputSingleline(
                            value = planFilters.currencyFilter.priceValue,
                            onValueChange = ChangePriceAction(this@PlanningFilterFragment),
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.price_to_text),
                            visualTransformation = ThousandDividerTransformation(),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = onDone
                            )
                        )

                        Spacer(modifier = Modifier.height(spacings.spacing_m))

                        val currentPos = planFilters.currencyFilter.selectPos

                        ContainerSelectRadiobutton(
                            selects = planFilters.currencyFilter.currencyFilterItems,
                            selectedIndex = currentPos,
                            onClick = ChangeCurrencyAction(this@PlanningFilterFragment),
                        )
                    }
                }

                // For example, a counter of 12 gives the founded_planning text formatted with 12,
                // while 0 gives the not-found text.
                val counterBtnText = if (planFilters.counterResult.counter > 0)
                    stringResource(R.string.founded_planning, planFilters.counterResult.counter) else
                    stringResource(R.string.not_founded_planning)
                // Enabled while loading, showing the loading state, or when the counter is
                // non-zero; a finished load with 0 results disables it.
                ButtonPrimary(
                    text = counterBtnText,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = planFilters.counterResult.isLoading || planFilters.counterResult.counter != 0,
                    loading = planFilters.counterResult.isLoading,
                    onClick = ApplyPlanFiltersAction(this@PlanningFilterFragment),
                )

                Spacer(modifier = Modifier.height(spacings.spacing_m))

            }
        }
    }

    @Composable
    internal fun SectionSelectScreen() {
        Scaffold(topBar = {
            TopBar(
                title = stringResource(R.string.all_section),
                navigationIcon = {
                    sectionTopBarIcon()
                }
            )
        }) {
            // The State itself, not its value, is handed to the list builder so the items read the
            // current filter when they compose.
            val planFilters = viewModel.planFilters.collectAsState()
            LazyColumn {
                sectionList(planFilters)
            }
        }
    }

    /**
     * Tapping a row stores that section and returns to the general screen.
     */
    private fun LazyListScope.sectionList(planFilters: State<PlanFilter>) {
        // Builds SectionSelectList from the filter state and this fragment, then applies it to the
        // receiving LazyListScope to emit the rows.
        SectionSelectList(planFilters, this@PlanningFilterFragment)(this)
    }

    @Composable
    private fun topBarIcon() {
        // Same delegation pattern as planningContent: the helper is built from the fragment and
        // invoked immediately.
        GeneralScreenTopBar(this)()
    }

    @Composable
    private fun sectionTopBarIcon() {
        // Navigation icon for the section list, built from this fragment like the general screen's
        // icon.
        SectionSelectTopBar(this)()
    }

    private fun cleanParams() {
        // Runs outside composition, from the top bar's end-action tap.
        GeneralScreenClearFilter(this)()
    }

    companion object {
        /**
         * One key shared by newInstance and onCreate, so the id is written and read under the same
         * name.
         */
        private const val NEWBUILD_ID = "newbuild_id"

        @JvmStatic
        fun newInstance(newbuildId: Int): PlanningFilterFragment {
            // Kept in the fragment's arguments, which the framework restores on recreation, so
            // newbuildId is read again in every onCreate.
            val args = Bundle().apply {
                putInt(NEWBUILD_ID, newbuildId)
            }
            return PlanningFilterFragment().apply {
                arguments = args
            }
        }
    }
}
