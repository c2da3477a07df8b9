/*
 * Shows the building progress as a vertical timeline of stages taken from the launching intent,
 * with an optional footer for calling or requesting a consultation. onCreate reads the stage list
 * and advert params, then composes a top bar, a lazy list of Step rows and, when allowed, the
 * footer. Each row's position in the list picks a StepType, which decides whether the dotted
 * connectors above and below its check icon are visible. The connector rows join into one line
 * down the list. DotLine draws each dashed connector segment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.dom.composesystem.core.Icon24
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util.setWhiteStatusBar
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Footer
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueueItem

class BuildingStepsActivity : AppCompatActivity() {

    /**
     * Stays null when the intent carries no usable advert params. The footer click handlers use
     * safe calls, so a click then does nothing.
     */
    private var connectWithUser: ConnectWithUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar(this)

        // The list order is the on-screen order of the steps, from top to bottom.
        val entityList = intent.getSerializableExtra("QUEUE_LIST") as List<QueueItem>
        // The result is treated as nullable. When it is null, connectWithUser is not built and the
        // footer is hidden, because both show flags below fall back to false.
        val advertParams = AdvertParams.fromJsonString(intent.getStringExtra("advert_params_json"))

        advertParams?.let {
            connectWithUser = ConnectWithUser.Builder()
                .activeActivity(this)
                .advertParams(it)
                .build()
        }

        setContent {
            DomTheme {
                Column {
                    TopBar(
                        title = stringResource(R.string.building_progress),
                        navigationIcon = {
                            TopBarIconAction(R.drawable.ic_24_back) {
                                onBackPressed()
                            }
                        }
                    )

                    // weight(1f) gives the list all the height left after the top bar, which keeps
                    // the footer pinned at the bottom of the screen.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .background(DomTheme.colors.white)
                    ) {
                        itemsIndexed(entityList) { index: Int, entity: QueueItem ->
                            val type = when (index) {
                                0 -> StepType.FIRST
                                entityList.size - 1 -> StepType.LAST
                                else -> StepType.DEFAULT
                            }
                            Step(entity, type)
                        }
                    }
                    // A missing params object or newbuild item counts as false for both flags.
                    val showPhone = advertParams?.newbuildItem?.showPhone ?: false
                    val showRequest = advertParams?.newbuildItem?.showRequest ?: false
                    if (showPhone || showRequest) {
                        Footer(
                            showCall = showPhone,
                            showRequest = showRequest,
                            callClick = {
                                connectWithUser?.showNewbuildPhoneDialog(supportFragmentManager)
                            }, requestClick = {
                                connectWithUser?.startVisitConsultationActivity(true)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders one timeline row: a round icon, then the title and description, then the connector
     * column. The row that is the last active step gets the verification_light background, and
     * every other row is white.
     */
    @Composable
    fun Step(entity: QueueItem, type: StepType) {
        val bg = when {
            entity.isLastActive -> DomTheme.colors.verification_light
            else -> DomTheme.colors.white
        }
        Box(
            modifier = Modifier.background(bg),
            contentAlignment = Alignment.TopStart
        ) {
            // IntrinsicSize.Min sets the row height from its content. This lets the connector
            // column's fillMaxHeight match the text column, so the weighted bottom segment reaches
            // the row's bottom edge and meets the next row's top segment.
            Row(
                Modifier
                    .height(IntrinsicSize.Min)
                    .padding(
                        horizontal = DomTheme.dimens.spacing_m,
                        vertical = 0.dp
                    )
            ) {
                Column {
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    // Completed rows and the last active row use black, and pending rows are
                    // grayed out. The text below follows the same rule.
                    val iconColor = when {
                        entity.isCompleted || entity.isLastActive -> DomTheme.colors.black
                        else -> DomTheme.colors.gray
                    }
                    Box(
                        modifier = Modifier
                            .background(
                                color = DomTheme.colors.light, shape = CircleShape
                            )
                            .size(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon24(entity.icon, tint = iconColor)
                    }
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                }
                Column(
                    Modifier
                        .weight(1f)
                        .padding(
                            start = DomTheme.dimens.spacing_m,
                            top = DomTheme.dimens.spacing_m,
                            bottom = DomTheme.dimens.spacing_m,
                            end = DomTheme.dimens.spacing_s
                        )
                ) {
                    val textColor = when {
                        entity.isCompleted || entity.isLastActive -> DomTheme.colors.black
                        else -> DomTheme.colors.gray
                    }
                    Text.TitleS(text = entity.title, color = textColor)
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xs))
                    Text.Footnote(text = entity.description, color = textColor)
                }
                Column(modifier = Modifier.fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The top segment is black only for a completed step. It stays disabled for
                    // the last active step unless that step is also completed.
                    val topAlignColor = when {
                        entity.isCompleted -> DomTheme.colors.black
                        else -> DomTheme.colors.disabled
                    }

                    // The bottom segment is black only for a completed step that is not the last
                    // active one. So a step that is both completed and last active has a black top
                    // segment and a disabled bottom segment.
                    val bottomAlignColor = when {
                        entity.isCompleted && !entity.isLastActive -> DomTheme.colors.black
                        else -> DomTheme.colors.disabled
                    }

                    // The top segment is hidden on the first row and the bottom segment on the
                    // last row, so the line does not run past either end of the list.
                    val topAlignVisible = type != StepType.FIRST
                    val bottomAlignVisible = type != StepType.LAST

                    // The top segment has a fixed 17.dp height. The bottom segment takes whatever
                    // height remains in the row through weight(1f).
                    DotLine(lineColor = topAlignColor, modifier = Modifier.height(17.dp), show = topAlignVisible)
                    Image(
                        painter = painterResource(
                            id = if (entity.isCompleted || entity.isLastActive) {
                                R.drawable.ic_check_circle
                            } else {
                                R.drawable.ic_check_circle_disabled
                            }
                        ),
                        contentDescription = null
                    )
                    DotLine(lineColor = bottomAlignColor, modifier = Modifier.weight(1f), show = bottomAlignVisible)
                }
            }

        }
    }

    @Composable
    fun DotLine(lineColor: Color, modifier: Modifier = Modifier, show: Boolean) {
        // The dash length, the gap and the stroke width all come from the same 2dp width in
        // pixels. At density 3 that gives 6px dashes, 6px gaps and a 6px-wide stroke.
        val density = LocalDensity.current
        val lineWidth = 2f.dp
        val dashPx = with(density) { lineWidth.toPx() }
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashPx, dashPx), 0f
        )

        Canvas(
            Modifier
                .width(lineWidth)
                .alpha(
                    when {
                        show -> 1f
                        else -> 0f
                    }
                )
                .then(modifier)
        ) {
            // The line runs down the horizontal centre of the canvas from its top edge to its
            // bottom edge.
            drawLine(
                color = lineColor,
                start = Offset(size.width / 2, 0f),
                end = Offset(size.width / 2, size.height),
                strokeWidth = dashPx,
                pathEffect = pathEffect
            )
        }
    }

    /**
     * Only affects which connector segments of a row are visible.
     */
    enum class StepType() {
        FIRST, DEFAULT, LAST
    }

    companion object {

    }

}
