/*
 * Shows a bottom sheet telling the user the map is unavailable, with an image and a centred
 * message drawn in Compose inside the app theme. onCreate picks the sheet style, onCreateDialog
 * opens the sheet fully expanded, and onCreateView supplies the Compose content.
 */
package com.renvotix.dom.maps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

class MapNotAvailableFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the dialog is not a BottomSheetDialog, the safe cast yields null and the dialog is
        // returned unchanged.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapsing skipped, dragging the sheet down dismisses it instead of stopping at
            // a peek height.
            behavior.skipCollapsed = true
            // Dismissal slides the sheet down instead of only fading the dialog.
            dismissWithAnimation = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than when the
            // view detaches, so a recreated view gets fresh content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                DomTheme {
                    // The scroll state is remembered so the scroll position survives
                    // recomposition, and scrolling lets the content fit on short screens.
                    val scrollState = rememberScrollState()
                    // Vertical padding is zero because the spacers set the top, middle and bottom
                    // gaps.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = DomTheme.dimens.spacing_m,
                                vertical = 0.dp
                            )
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xxl))

                        // With no content description, the image is decorative to accessibility
                        // services, and the text below carries the message.
                        Image(
                            painter = painterResource(id = R.drawable.map_not_available),
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xxl))

                        Text.Body(
                            text = stringResource(id = R.string.map_not_available_text),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xxl))
                    }
                }
            }
        }
    }
}
