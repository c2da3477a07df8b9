/*
 * Shows one block of newbuild floor plans as a scrolling Compose list with a position counter,
 * reading the block from a view model shared with the host activity. newInstance stores the block
 * index in the arguments and onCreate reads it back. onAttach injects the factory before the
 * lazily created activity-scoped view model is first read during composition. onCreateView then
 * renders the entry of state.plansBlock at that index. Tapping an item opens the plans screen, and
 * tapping the favourite icon adds or removes the plan from the notepad; both go through the view
 * model.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.caption.Caption
import com.renvotix.dom.composesystem.element.caption.CaptionStyle
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.GeneralPlanningNewbuildComponent
import com.renvotix.dom.util.clickableSingle
import javax.inject.Inject

class ListPlanningNewbuildFragment : Fragment() {

    /**
     * Filled by the DI component in onAttach; activityViewModels reads it lazily, so viewModel
     * must not be accessed before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Position of this screen's block inside state.plansBlock; stays 0 when the fragment has no
     * arguments.
     */
    private var indexPlanning = 0

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this type gets
     * the same generalPlanning state and actions.
     */
    internal val viewModel: GeneralPlanningNewbuildViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the DI graph from the application's facade; the cast requires the Application
        // class to implement AppWithFacade, otherwise a ClassCastException is thrown.
        GeneralPlanningNewbuildComponent.create(
            (requireActivity().application as AppWithFacade).facade
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing index falls back to the
            // first block; the key must match the one written in newInstance.
            indexPlanning = it.getInt("index_planning")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is released when the view is destroyed even while the fragment itself
            // stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    val state by viewModel.generalPlanning.collectAsState()
                    // Expects plansBlock to already hold an entry at indexPlanning whenever state
                    // is collected; each new emission of generalPlanning recomposes the screen
                    // with the current block.
                    val planningBlocks = state.plansBlock[indexPlanning]
                    Scaffold(
                        topBar = {
                            TopBar(
                                title = planningBlocks.name,
                                elevation = 0.dp,
                                navigationIcon = {
                                    TopBarIconAction(
                                        iconId = R.drawable.ic_24_back,
                                        onClick = { activity?.onBackPressed() }
                                    )
                                }
                            )
                        }
                    ) {
                        Box(contentAlignment = Alignment.TopStart) {
                            val listState = rememberLazyListState()
                            LazyColumn(
                                state = listState,
                                contentPadding = PaddingValues(bottom = 32.dp)
                            ) {
                                // One PlanningItem per plan; its state line shows the leased
                                // string once construction has ended, otherwise the formatted
                                // construction end date.
                                items(planningBlocks.plans) { planning ->
                                    with(planning) {
                                        PlanningItem(
                                            imageUrl = photoUrl,
                                            priceUah = fullAreaPriceFormat,
                                            priceUahPerM = areaPriceFormat,
                                            priceUsd = fullAreaPriceUsdFormat,
                                            priceUsdPerM = areaPriceUsdFormat,
                                            state =
                                                if (isConstructionEnded) stringResource(R.string.leased)
                                                else constructionEndFormated.asString(),
                                            area = area,
                                            tag = titleFlatsInSelling,
                                            isFavourite = inNotepad,
                                            modifier = Modifier.clickableSingle {
                                                // planId is converted from text here; a value that
                                                // does not parse as an Int is sent as 0, and the
                                                // favourite action below uses the same conversion.
                                                viewModel.openNewbuildPlansActivity(
                                                    context = requireContext(),
                                                    planId = planId.toIntOrNull() ?: 0,
                                                    newbuildId = newbuildId,
                                                    sectionId = sectionId
                                                )
                                            },
                                            onClickFavourite = {
                                                viewModel.addRemoveNotepad(
                                                    context = requireContext(),
                                                    planId = planId.toIntOrNull() ?: 0,
                                                    sectionId = sectionId,
                                                    fullAreaPrice = fullAreaPrice,
                                                    roomCount = roomCount
                                                )
                                            }
                                        )
                                    }
                                }
                            }

                            // remember keeps one derived state across recompositions, and
                            // derivedStateOf only notifies readers when the computed count
                            // actually changes, not on every layout pass.
                            val itemCount = remember {
                                derivedStateOf {
                                    listState.layoutInfo.totalItemsCount
                                }
                            }
                            // Index of the last visible item, used as the current position
                            val currentItem = remember {
                                // lastOrNull yields null when nothing is laid out yet, and
                                // toIntOrDefault then supplies its fallback instead of a null
                                // index.
                                derivedStateOf {
                                    val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                                    (lastItem?.index).toIntOrDefault()
                                }
                            }

                            // Converts the zero-based index to a one-based position, so with 10
                            // plans and items 0 to 3 visible the caption reads "4 з 10"; Box
                            // stacks it over the bottom of the list.
                            Caption(
                                text = "${currentItem.value + 1} з ${itemCount.value}",
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 18.dp),
                                style = CaptionStyle.Alpha
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Writes the index under the same "index_planning" key that onCreate reads, so the
         * fragment survives recreation with its block index intact.
         */
        @JvmStatic
        fun newInstance(indexPlanning: Int): ListPlanningNewbuildFragment {
            val fragment = ListPlanningNewbuildFragment()
            val args = Bundle()
            args.putInt("index_planning", indexPlanning)
            fragment.arguments = args
            return fragment
        }
    }
}
