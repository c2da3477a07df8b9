/*
 * Shows a bottom sheet with an advert's quality rating, its id and a bulleted list of quality
 * points. `newInstance` packs the values into the fragment arguments. `onCreate` copies them into
 * fields, and `onCreateView` draws a Compose layout from those fields. Because `onCreate` runs
 * before `onCreateView`, the fields are already filled when the content is composed.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.R
import com.renvotix.dom.composesystem.element.rating.RatingCircular
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.final_page_secondary_realty_redesign.R as FinalPageR

class RealtyQualityFragment : BottomSheetDialogFragment() {

    /**
     * These defaults (empty list, 0f, 0) stay in effect when the fragment has no arguments.
     */
    private var qualityItems: List<String> = emptyList()
    private var qualityValue: Float = 0f
    private var advertId: Int = 0

    companion object {
        private const val ARG_QUALITY_ITEMS = "quality_items"
        private const val ARG_QUALITY_VALUE = "quality_value"
        private const val ARG_ADVERT_ID = "advert_id"

        /**
         * Passing values through the arguments Bundle rather than the constructor lets the
         * framework restore them when it recreates the fragment.
         */
        fun newInstance(items: List<String>, qualityValue: Float, advertId: Int): RealtyQualityFragment {
            val fragment = RealtyQualityFragment()
            fragment.arguments = bundleOf(
                ARG_QUALITY_ITEMS to items,
                ARG_QUALITY_VALUE to qualityValue,
                ARG_ADVERT_ID to advertId
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, in `onCreate`, because the dialog is built after `onCreate`
        // returns and picks up the theme then.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // A missing list falls back to empty. A missing float or int reads as 0f or 0, because
        // those are the Bundle getter defaults.
        arguments?.let {
            qualityItems = it.getStringArrayList(ARG_QUALITY_ITEMS) ?: emptyList()
            qualityValue = it.getFloat(ARG_QUALITY_VALUE)
            advertId = it.getInt(ARG_ADVERT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lives exactly as long as the fragment's view, not as long as the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DomTheme {
                    // Scoping to `DomTheme` lets `dimens` and `colors` below be used unqualified.
                    with(DomTheme) {
                        Column(
                            modifier = Modifier.padding(horizontal = dimens.spacing_xl),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(dimens.spacing_s))

                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // This is a 48×4 dp gray bar centered by the outer full-width Box.
                                // Its 2 dp corner radius is half the height, so both ends are
                                // fully rounded.
                                Box(
                                    modifier = Modifier
                                        .width(48.dp)
                                        .height(4.dp)
                                        .background(colors.gray, RoundedCornerShape(2.dp))
                                )
                            }

                            Spacer(modifier = Modifier.height(dimens.spacing_l))

                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RatingCircular(value = qualityValue) {}

                                Spacer(modifier = Modifier.width(dimens.spacing_m))

                                // `advertId` is passed as the format argument of the `advert_id`
                                // string resource.
                                Text.Body(text = stringResource(id = FinalPageR.string.advert_id, advertId))
                            }

                            Spacer(modifier = Modifier.height(dimens.spacing_m))

                            // Each item becomes one row with a dot and its text. With an empty
                            // list, only the surrounding spacers are drawn.
                            qualityItems.forEach { item ->
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // кружок-маркер
                                    Canvas(
                                        modifier = Modifier
                                            .padding(top = 8.dp)
                                            .size(4.dp)
                                    ) {
                                        // Without an explicit radius or center, the circle fills
                                        // the 4 dp canvas: a 2 dp radius, centered. The 8 dp top
                                        // padding moves the dot down from the row's top edge, and
                                        // the 12 dp spacer separates it from the text.
                                        drawCircle(color = Color.Black)
                                    }

                                    Spacer(modifier = Modifier.width(12.dp))

                                    Text.Body(text = item)
                                }

                                // This gap follows every item, including the last one. Combined
                                // with the spacer below, the final item is therefore followed by
                                // two `spacing_m` gaps.
                                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                            }

                            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                        }
                    }
                }
            }
        } // Создаем view
    }
}
