package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.getRemainingCountOfDays
import com.renvotix.common.util.logE
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.rating.RatingCircular
import com.renvotix.dom.composesystem.element.text.Action
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import java.util.Calendar
import org.json.JSONObject

/**
 * Final page for the owner's own secondary-market listing. Also serves as the viewed-list mediator
 * and the target for user-validation results.
 */
class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    companion object {
        @JvmStatic
        fun newInstance() = FinalPageSecondaryRealtyFragment()
    }

    /**
     * Used as the key into the position JSON and shown as the listing ID. Stays 0 until set.
     */
    private var realtyId: Int = 0

    private var secondaryRealty: RealtyData? = null

    /**
     * Builds the owner block from per-listing stats in positionObject, keyed by the realtyId
     * string. Everything below the position title needs secondaryRealty to be set.
     */
    @Composable
    fun MyAdvertBlock(positionObject: JSONObject) {
        // Taken once per composition so every "days remaining" count below uses the same reference
        // moment.
        val time = Calendar.getInstance().time
        var position = 0
        var viewsCount = 0
        var notepadCount = 0
        var phonesCount = 0
        // If there is no entry for realtyId, getJSONObject throws. The exception is logged and all
        // four counters stay 0. optInt also yields 0 for any missing field.
        try {
            val json = positionObject.getJSONObject(realtyId.toString())
            position = json.optInt("position")
            viewsCount = json.optInt("viewsCount")
            notepadCount = json.optInt("notepadCount")
            phonesCount = json.optInt("phonesCount")
        } catch (e: Exception) {
            logE(TAG, e.toString())
        }

        DomTheme {
            Column(
                modifier = Modifier
                    .background(color = DomTheme.colors.light)
                    .padding(horizontal = DomTheme.dimens.spacing_m)
            ) {
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))

                Text.TitleL(
                    text = getString(
                        R.string.position_on_search_secondary_realty_v2,
                        position
                    ),
                )
                // With no realty loaded, the block ends after the position title, which may read 0
                // if the lookup failed.
                val realty = secondaryRealty?.realty ?: return@Column
                Spacer(Modifier.height(DomTheme.dimens.spacing_xs))
                Text.Footnote(
                    text = realty.maincharsTitle + ", " + realty.cityName,
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
                Text.Action(
                    text = "ID $realtyId",
                    modifier = Modifier.clickable { openRealtyLinkSecondary(realtyId) }
                )
                Spacer(Modifier.height(20.dp))
                Row {
                    Link(
                        title = viewsCount.toString(),
                        iconRes = R.drawable.ic_visibility,
                        onClick = { Unit }
                    )
                    // The equal weights, including the one after the last link, split free space
                    // evenly. Three counters get four equal gaps.
                    Spacer(modifier = Modifier.weight(1f))
                    Link(
                        title = phonesCount.toString(),
                        iconRes = R.drawable.ic_24_phone,
                        onClick = { Unit }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Link(
                        title = notepadCount.toString(),
                        iconRes = R.drawable.ic_24_heart,
                        onClick = { Unit }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))

                Text.TitleL(
                    text = stringResource(R.string.forecasted_position_on_search_secondary_realty_v2),
                )
                // Null only when both dates are null or empty. Otherwise inspectedTill is taken
                // whenever it is non-null.
                val validDate1 =
                    if (!realty.inspectedTill.isNullOrEmpty() || !realty.videoInspectedTill.isNullOrEmpty()) {
                        realty.inspectedTill ?: realty.videoInspectedTill
                    } else {
                        null
                    }
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Text.Body(
                    text = validDate1?.let {
                        buildAnnotatedString {
                            append(
                                getString(
                                    R.string.inspected_till,
                                    formatDateOfInspection(it)
                                )
                            )
                            // Shows the date text first, then the bold remaining-days count in
                            // brackets. This pattern repeats for the top and publication dates.
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        it,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    }
                        ?: buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(
                                    getString(
                                        R.string.position,
                                        realty.levelsInspectionPosition
                                    )
                                )
                            }
                            append(" ")
                            append(getString(R.string.inspection_position))
                        }
                )
                if (realty.isInspectionAvailable) {
                    Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                    // Window position of the check button, used to anchor the inspection popup
                    var buttonWidth = 0F
                    // Receives boundsInWindow().bottom, so it holds the bottom edge in window
                    // pixels, not a height.
                    var buttonHeight = 0F
                    Box(contentAlignment = Alignment.TopStart) {
                        // Remembered flag, so the tooltip check runs on the first qualifying
                        // layout only. Later layout passes cannot reopen a dismissed tooltip.
                        val isButtonPositioned = remember { mutableStateOf(false) }
                        val isTooltipVisible = remember { mutableStateOf(false) }
                        // Converted to pixels to compare against boundsInWindow, which reports
                        // pixels.
                        val screenHeight = LocalConfiguration.current.screenHeightDp.toPx
                        ButtonPrimary(
                            title = stringResource(R.string.check),
                            iconRes = R.drawable.ic_i16_checked_realty_dark,
                            onClick = {
                                openInspectionCheckPopup(
                                    buttonWidth,
                                    buttonHeight
                                )
                            },
                            modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                                buttonWidth = coordinates.boundsInWindow().left
                                buttonHeight = coordinates.boundsInWindow().bottom
                                // The tooltip is offered only once the button's bottom edge is
                                // above the screen height, meaning it is on screen. It is also
                                // withheld if the fragment is not resumed at that moment, and is
                                // not retried because the flag is already set.
                                if (!isButtonPositioned.value && buttonHeight < screenHeight) {
                                    isButtonPositioned.value = true
                                    isTooltipVisible.value = isResumed
                                }
                            },
                        )
                        AnimatedTooltip(
                            visible = isTooltipVisible.value,
                            text = stringResource(R.string.video_tooltip),
                            anchorEdge = AnchorEdge.Bottom,
                            onDismiss = {
                                isTooltipVisible.value = false
                                viewModel.videoTooltipShown()
                            }
                        )
                    }
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Text.Body(
                    text = if (!realty.levelsExpired.isNullOrEmpty() && realty.levels > 0) {
                        buildAnnotatedString {
                            append(
                                getString(
                                    R.string.top_till,
                                    realty.levels,
                                    formatDateOfInspection(
                                        realty.levelsExpired ?: ""
                                    )
                                )
                            )
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        realty.levelsExpired,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    } else {
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(
                                    getString(
                                        R.string.position,
                                        realty.levels15TopPosition
                                    )
                                )
                            }
                            append(" ")
                            append(getString(R.string.by_top_15))
                        }
                    }
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                ButtonPrimary(
                    title = stringResource(R.string.up_to_top),
                    onClick = { secondaryRealty?.realty?.let { openPaymentV2(32, it.operationId) } },
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RatingCircular(
                        progress = realty.quality.toFloat().div(100)
                    ) { Text.Body(text = it) }
                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_m))
                    Link(
                        title = stringResource(R.string.filling_quality),
                        trailingIconRes = R.drawable.ic_16_arrow_right,
                        onClick = ::openAdvertQualityActivity
                    )
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                ButtonSecondary(
                    title = stringResource(R.string.msg_edit),
                    onClick = { secondaryRealty?.realty?.let { openSecondaryEdit(it) } },
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                // Copied into a local so the blank check smart-casts it to non-null for the calls
                // below.
                val dateEnd = realty.dateEnd
                // The publication date and the republish button appear only when dateEnd is
                // non-blank.
                if (!dateEnd.isNullOrBlank()) {
                    Text.Body(
                        text = buildAnnotatedString {
                            append(
                                getString(
                                    R.string.published_till,
                                    formatDateOfInspection(dateEnd)
                                )
                            )
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        dateEnd,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    )


                    Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                    ButtonSecondary(
                        title = stringResource(R.string.republish),
                        onClick = { secondaryRealty?.realty?.let { republish(it) } },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Spacer(Modifier.height(20.dp))
                Link(
                    title = stringResource(if (realty.advertTypeId == 1) R.string.report_sale else R.string.report_rental),
                    trailingIconRes = R.drawable.ic_16_arrow_right,
                    onClick = ::openReport
                )
                Link(
                    title = stringResource(R.string.add_to_archive),
                    trailingIconRes = R.drawable.ic_16_arrow_right,
                    onClick = { if (!viewModel.openUserValidation(UserValidationType.ADD_TO_ARCHIVE)) showArchiveDialog() }
                )
                Link(
                    title = stringResource(R.string.change_price),
                    trailingIconRes = R.drawable.ic_16_arrow_right,
                    onClick = { if (!viewModel.openUserValidation(UserValidationType.CHANGE_PRICE)) showChangePriceDialog() }
                )
                Link(
                    title = stringResource(R.string.change_phone_number),
                    trailingIconRes = R.drawable.ic_16_arrow_right,
                    onClick = ::openUpdatePhoneActivity
                )
            }
        }
    }
}
