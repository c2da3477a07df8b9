/*
 * Builds the root UI of a component demo as lambdas that are created once and then reused.
 * demoContent keeps the current Screen in remembered state and shows it in a Scaffold placed
 * inside a ComponentsBottomSheet. Tapping the floating button opens the modal sheet. Picking an
 * entry in the sheet stores the new Screen and closes the sheet, and the change of state
 * recomposes the `when` so it renders the matching demo. themedDemoContent wraps demoContent in
 * DomTheme, and demoContent uses emptyBottomBar and showSheetIcon by reference, so the lambdas
 * must be assigned in the order the init block gives.
 */
package com.renvotix.dom.composesystem.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.renvotix.dom.composesystem.demo.screen.AvatarScreen
import com.renvotix.dom.composesystem.demo.screen.BadgeScreen
import com.renvotix.dom.composesystem.demo.screen.BottomBarScreen
import com.renvotix.dom.composesystem.demo.screen.ButtonScreen
import com.renvotix.dom.composesystem.demo.screen.CaptionScreen
import com.renvotix.dom.composesystem.demo.screen.ImageGalleryScreen
import com.renvotix.dom.composesystem.demo.screen.PrivacyPolicyScreen
import com.renvotix.dom.composesystem.demo.screen.TagScreen
import com.renvotix.dom.composesystem.demo.screen.TechnicalErrorScreen
import com.renvotix.dom.composesystem.demo.screen.UserInfoScreen
import com.renvotix.dom.composesystem.demo.screen.input.CustomInputsScreen
import com.renvotix.dom.composesystem.demo.screen.input.InputScreen
import com.renvotix.dom.composesystem.demo.screen.input.InputSelectScreen
import com.renvotix.dom.composesystem.demo.screen.item.ItemCheckboxScreen
import com.renvotix.dom.composesystem.demo.screen.item.ItemRadiobuttonScreen
import com.renvotix.dom.composesystem.demo.screen.item.ItemSwitchScreen
import com.renvotix.dom.composesystem.demo.screen.item.ItemTextScreen
import com.renvotix.dom.composesystem.demo.screen.rating.RatingCircularScreen
import com.renvotix.dom.composesystem.demo.screen.rating.RatingLinearScreen
import com.renvotix.dom.composesystem.demo.screen.rating.RatingPickerScreen
import com.renvotix.dom.composesystem.demo.screen.select.ContainerSelectCheckboxScreen
import com.renvotix.dom.composesystem.demo.screen.select.ContainerSelectRadiobuttonScreen
import com.renvotix.dom.composesystem.demo.screen.select.SelectScreen
import com.renvotix.dom.composesystem.demo.screen.skeleton.PlaceholderScreen
import com.renvotix.dom.composesystem.demo.screen.skeleton.SkeletonFullScreen
import com.renvotix.dom.composesystem.demo.screen.skeleton.SkeletonShortScreen
import com.renvotix.dom.composesystem.demo.screen.tab.TabsScreen
import com.renvotix.dom.composesystem.demo.screen.tooltip.TooltipDemoScreen
import com.renvotix.dom.composesystem.demo.screen.tooltip.TooltipScreen
import com.renvotix.dom.composesystem.demo.screen.topbar.TopBarScreen
import com.renvotix.dom.composesystem.demo.screen.topbar.TopBarScrollScreen
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R
import kotlinx.coroutines.launch

/**
 * A Kotlin object is created once, on first access, so every lambda below exists as a single
 * instance for the whole process and keeps its identity across recompositions.
 */
internal object ComposableSingletonsHolder {

    /**
     * Its properties are read-only and have no initializers, so Kotlin requires the init block to
     * assign each of them exactly once before the object is used.
     */
    object ComposeDesignActivityContent {
        /**
         * Emits nothing, so the Scaffold's bottom bar slot is filled but has no content.
         */
        internal val emptyBottomBar: @Composable (() -> Unit)
        /**
         * Draws the listing icon shown inside the floating button; the black circle behind it
         * comes from the IconButton's modifier, not from this lambda.
         */
        internal val showSheetIcon: @Composable (() -> Unit)
        /**
         * Holds the demo UI with no theme applied; callers that need DomTheme's values use
         * themedDemoContent instead.
         */
        internal val demoContent: @Composable (() -> Unit)
        /**
         * Theme-wrapped entry point built from demoContent.
         */
        internal val themedDemoContent: @Composable (() -> Unit)

        /**
         * Assignment order matters: emptyBottomBar and showSheetIcon are set before demoContent, which
         * uses them, and demoContent before themedDemoContent, so every lambda is set before anything
         * invokes it.
         */
        init {
            emptyBottomBar = {}
            // The white tint is chosen to stand out against the black CircleShape background that
            // the IconButton draws around this icon.
            showSheetIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_24_listing),
                    contentDescription = "show bottomSheet",
                    tint = Color.White
                )
            }
            // Screen selection is plain `remember` state, so it survives recomposition but resets
            // to PlaygroundScreen whenever this composition is recreated, for example after a
            // configuration change.
            demoContent = {

                var screen by remember { mutableStateOf<Screen>(Screen.PlaygroundScreen) }
                Surface(
                    modifier = Modifier.fillMaxSize(), color = Color(0xFFE5E5E5)
                ) {
                    // The sheet starts Hidden, so the first frame shows the playground screen with
                    // the sheet closed.
                    val modalBottomSheetState =
                        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    // show() and hide() are suspend functions, so they must run in a coroutine;
                    // this scope belongs to the composition and is cancelled when the composition
                    // leaves, which stops any animation still running.
                    val scope = rememberCoroutineScope()
                    // onClick gets the picked Screen. The state is written first and the hide
                    // animation is launched after it, so the new demo can recompose behind the
                    // sheet while the sheet slides away.
                    ComponentsBottomSheet(
                        state = modalBottomSheetState,
                        onClick = {

                            screen = it
                            scope.launch { modalBottomSheetState.hide() }
                        }) {

                        // Padding by the navigation bar insets keeps the floating button and the
                        // content above the system navigation bar.
                        Scaffold(
                            modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
                            bottomBar = emptyBottomBar,
                            floatingActionButton = {
                                IconButton(
                                    onClick = {
                                        scope.launch {
                                            // show() opens the sheet with the same animation that
                                            // hide() plays when it closes.
                                            modalBottomSheetState.show()
                                        }
                                    },
                                    modifier = Modifier.background(Color.Black, CircleShape),
                                    content = showSheetIcon
                                )
                            },
                            backgroundColor = Color(0xFFE5E5E5)
                        ) {

                            // Reading `screen` here subscribes this content to that state. For
                            // example, picking RatingPickerScreen in the sheet sets `screen`, this
                            // block recomposes, and only RatingPickerScreen() is called; the demo
                            // that was shown before leaves the composition and drops its own
                            // remembered state.
                            when (screen) {
                                // This is the initial value set by `remember` above, so this
                                // branch is what the user sees first.
                                Screen.PlaygroundScreen -> {
                                    PlaygroundScreen()
                                }
                                Screen.BottomBarScreen -> {
                                    BottomBarScreen()
                                }
                                Screen.TopBarScreen -> {
                                    TopBarScreen()
                                }
                                Screen.TopBarScrollScreen -> {
                                    TopBarScrollScreen()
                                }
                                Screen.ButtonScreen -> {
                                    ButtonScreen()
                                }

                                // Each branch calls one demo composable with no arguments, so
                                // every demo screen keeps its own state and knows nothing of the
                                // sheet or of the selection.
                                Screen.InputScreen -> {
                                    InputScreen()
                                }

                                Screen.CustomInputsScreen -> {
                                    CustomInputsScreen()
                                }

                                Screen.BadgeScreen -> {
                                    BadgeScreen()
                                }
                                Screen.ItemSwitchScreen -> {
                                    ItemSwitchScreen()
                                }

                                Screen.ItemTextScreen -> {
                                    ItemTextScreen()
                                }

                                Screen.ItemCheckboxScreen -> {
                                    ItemCheckboxScreen()
                                }

                                Screen.ItemRadiobuttonScreen -> {
                                    ItemRadiobuttonScreen()
                                }

                                // Adding a new demo needs a Screen value that the sheet can emit
                                // and a branch here; without the branch, the value falls to
                                // `else`.
                                Screen.ImageGalleryScreen -> {
                                    ImageGalleryScreen()
                                }

                                Screen.AvatarScreen -> {
                                    AvatarScreen()
                                }

                                Screen.UserInfoScreen -> {
                                    UserInfoScreen()
                                }

                                Screen.PrivacyPolicyScreen -> {
                                    PrivacyPolicyScreen()
                                }

                                Screen.CaptionScreen -> {
                                    CaptionScreen()
                                }

                                Screen.TagScreen -> {
                                    TagScreen()
                                }

                                Screen.InputSelectScreen -> {
                                    InputSelectScreen()
                                }

                                Screen.SelectScreen -> {
                                    SelectScreen()
                                }

                                Screen.ContainerSelectCheckboxScreen -> {
                                    ContainerSelectCheckboxScreen()
                                }

                                Screen.ContainerSelectRadiobuttonScreen -> {
                                    ContainerSelectRadiobuttonScreen()
                                }

                                // The three rating demos are separate values, so each one keeps
                                // its own state and none is shared when you switch between them.
                                Screen.RatingCircularScreen -> {
                                    RatingCircularScreen()
                                }

                                Screen.RatingLinearScreen -> {
                                    RatingLinearScreen()
                                }
                                Screen.RatingPickerScreen -> {
                                    RatingPickerScreen()
                                }
                                Screen.TooltipScreen -> {
                                    TooltipScreen()
                                }

                                Screen.TooltipDemoScreen -> {
                                    TooltipDemoScreen()
                                }

                                // The full and short skeleton demos are two branches that render
                                // separately, so picking one replaces the other rather than
                                // stacking them.
                                Screen.SkeletonFullScreen -> {
                                    SkeletonFullScreen()
                                }
                                Screen.SkeletonShortScreen -> {
                                    SkeletonShortScreen()
                                }

                                Screen.PlaceholderScreen -> {
                                    PlaceholderScreen()
                                }
                                Screen.TabsScreen -> {
                                    TabsScreen()
                                }
                                // This is the last mapped value; any Screen value with no branch
                                // of its own reaches the empty `else` below and leaves the content
                                // area blank.
                                Screen.TechnicalErrorScreen -> {
                                    TechnicalErrorScreen()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            // Passing demoContent as DomTheme's content applies the theme's composition values to
            // the sheet, the Scaffold and every demo screen at once; this lambda is the one to
            // hand to setContent.
            themedDemoContent = {

                DomTheme(demoContent)
            }
        }
    }
}
