/*
 * Hosts the component demo in a Compose activity and provides the sheet used to pick which
 * component screen to show. onCreate styles the status bar, then hands the window's content to
 * ComposeSystemDemo. ComponentsBottomSheet pairs each visible label with a Screen object and
 * reports the chosen Screen through its onClick callback, so the caller decides how to navigate.
 * The sheet's list and the Screen hierarchy must be kept in step by hand.
 */
package com.renvotix.dom.composesystem.demo

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.renvotix.resources.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.sheet.BottomSheet

class ComposeDesignActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bar is set to the white resource first, so it needs the light-appearance flag on the
        // next line for its icons to stay readable.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // With isAppearanceLightStatusBars true, status bar icons are drawn dark so they contrast
        // with the white bar; the content view is passed so the controller is tied to this
        // window's root.
        WindowCompat.getInsetsController(window, findViewById<View>(android.R.id.content)).isAppearanceLightStatusBars = true

        // The view tree is built only once the status bar styling is in place.
        setContent {
            ComposeSystemDemo()
        }
    }
}

/**
 * The whole demo: DomTheme around the screen picker and the components sheet.
 */
@Composable
fun ComposeSystemDemo() {
    // All rendering is delegated to the holder's themedDemoContent; this function adds nothing of
    // its own.
    ComposableSingletonsHolder.ComposeDesignActivityContent.themedDemoContent()
}

@Composable
internal fun PlaygroundScreen() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
    }
}


/**
 * The sheet state is owned by the caller, which opens and closes the sheet; this function only
 * reads it and forwards it to BottomSheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ComponentsBottomSheet(
    state: ModalBottomSheetState,
    onClick: (destination: Screen) -> Unit,
    content: @Composable () -> Unit
) {
    // The first lambda is the sheet's body with the title and the entry list, and content is
    // passed through unchanged as the screen behind the sheet.
    BottomSheet(
        {
            TopBar(title = "Components")
            // Demo entries: label shown in the list and the screen it opens
            val components = listOf(
                Pair("BottomBar", Screen.BottomBarScreen),
                Pair("TopBar", Screen.TopBarScreen),
                Pair("TopBar Scroll Demo", Screen.TopBarScrollScreen),
                Pair("Buttons", Screen.ButtonScreen),
                Pair("Inputs", Screen.InputScreen),
                Pair("CustomInputs", Screen.CustomInputsScreen),
                Pair("Badge", Screen.BadgeScreen),
                Pair("ItemSwitch", Screen.ItemSwitchScreen),
                Pair("ItemText", Screen.ItemTextScreen),
                Pair("ItemCheckbox", Screen.ItemCheckboxScreen),
                Pair("ItemRadiobutton", Screen.ItemRadiobuttonScreen),
                Pair("ImageGallery", Screen.ImageGalleryScreen),
                Pair("Avatar", Screen.AvatarScreen),
                Pair("UserInfo", Screen.UserInfoScreen),
                Pair("PrivacyPolicy", Screen.PrivacyPolicyScreen),
                Pair("Caption", Screen.CaptionScreen),
                Pair("Tag", Screen.TagScreen),
                Pair("InputSelect", Screen.InputSelectScreen),
                Pair("Select", Screen.SelectScreen),
                Pair("ContainerSelectCheckbox", Screen.ContainerSelectCheckboxScreen),
                Pair("ContainerSelectRadiobutton", Screen.ContainerSelectRadiobuttonScreen),
                Pair("RatingCircularScreen", Screen.RatingCircularScreen),
                Pair("RatingLinearScreen", Screen.RatingLinearScreen),
                Pair("RatingPickerScreen", Screen.RatingPickerScreen),
                Pair("TooltipScreen", Screen.TooltipScreen),
                Pair("TooltipDemoScreen", Screen.TooltipDemoScreen),
                Pair("SkeletonFullScreen", Screen.SkeletonFullScreen),
                Pair("SkeletonShortScreen", Screen.SkeletonShortScreen),
                Pair("PlaceholderScreen", Screen.PlaceholderScreen),
                Pair("TabsScreen", Screen.TabsScreen),
                Pair("TechnicalErrorScreen", Screen.TechnicalErrorScreen),
            )
            // The entries scroll through this LazyColumn; scrollable is false on the sheet itself.
            LazyColumn {
                // Rows keep the list's order, and each item is one label/destination pair.
                // Screen.PlaygroundScreen has no pair here, so it cannot be chosen from this
                // sheet.
                items(components) {
                    // The remembered interaction source belongs to this row and survives
                    // recomposition. A tap shows a ripple and passes only the pair's Screen to
                    // onClick, so tapping "Tag" calls onClick(Screen.TagScreen).
                    ListItem(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onClick(it.second) },
                        )
                    ) {
                        Text(it.first)
                    }
                }
            }
        },
        sheetState = state,
        scrollable = false,
        content = content,
    )
}
