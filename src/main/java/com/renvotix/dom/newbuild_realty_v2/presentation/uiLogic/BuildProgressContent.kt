/*
 * Draws the construction-progress block for one new build from a NewbuildsItem, top to bottom: a
 * title row with an optional inspection badge, an optional inspection date, a checklist of
 * progress entries, the manager's details section, and a button to the full progress screen. The
 * manager is used twice: to draw DetailsAboutSection, and, through its fragment, for the offline
 * check, the context, the build id and the activity launch when the button is tapped.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.EventSender
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity

@Composable
internal inline fun BuildProgressContent(newbuildItem: NewbuildsItem, manager: NewbuildUIManager) {
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val inspectedConstructionProgressDate = newbuildItem.inspectedConstructionProgressDate
        // isCheck is true only for a non-null, non-empty date, and it controls both the badge and
        // the date line. A null or "" date hides both, leaving just the title.
        val isCheck = !inspectedConstructionProgressDate.isNullOrEmpty()
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (isCheck) {
                // The badge is a 60dp circle with 18dp padding on each side, so the tinted icon
                // gets 60 − 2×18 = 24dp.
                Image(
                    painterResource(R.drawable.ic_i24_checked_realty_design_v2_stroke),
                    contentDescription = "",
                    modifier = Modifier
                        .background(colorResource(R.color.info), CircleShape)
                        .size(60.dp)
                        .padding(18.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.contrast_primary)),
                )
                Spacer(Modifier.width(16.dp))
            }
            // A null name becomes an empty format argument, so the title string still renders.
            Text.TitleM(
                stringResource(R.string.construction_progress, if (newbuildItem.name == null) "" else newbuildItem.name!!),
                Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterVertically)
            )
        }
        if(isCheck){
            Spacer(Modifier.height(16.dp))
            // The null check lives in isCheck, not in this condition, so the compiler doesn't
            // narrow the type and the elvis is still needed.
            Text.Body(
                inspectedConstructionProgressDate ?: "",
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }
        val buildProgressList = newbuildItem.buildProgressList
        // A null or empty list adds nothing, not even the 8dp spacer.
        if (!buildProgressList.isNullOrEmpty()) {
            Spacer(Modifier.height(8.dp))
            // Each entry gets a 16dp gap above it, so the first one sits 8 + 16 = 24dp below the
            // content before it.
            buildProgressList.forEach { text ->
                Spacer(Modifier.height(16.dp))
                // This row has no padding of its own. The icon's 16dp start padding and the text's
                // 16dp end padding give the same side margins as the other rows.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painterResource(R.drawable.ic_i16_check_black),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 8.dp)
                    )
                    Text.Body(
                        text,
                        Modifier
                            .padding(end = 16.dp)
                            .fillMaxSize()
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
        // DetailsAboutSection is called as a member extension of NewbuildUIManager, so
        // with(manager) brings it into scope.
        with(manager) { DetailsAboutSection(newbuildItem) }
        Spacer(Modifier.height(24.dp))
        val moreAboutConstructionProgress = stringResource(R.string.more_about_construction_progress)
        ButtonSecondary(
            onClick = {
                manager.fragment.apply {
                    // In offline-data mode the tap only shows a toast and skips the network check.
                    // Otherwise the analytics-and-navigation block is passed to
                    // NetworkMonitor.isOnline with the fragment's context.
                    if (workWithOfflineData) {
                        showToastOfflineMode()
                    } else {
                        NetworkMonitor.isOnline(requireContext()) {
                            EventSender.sendAnalytic("new_build_construction_progres_not_check")
                            val intent = Intent(context, BuildingProgressActivity::class.java)
                            // The build id is passed to BuildingProgressActivity under the extra
                            // key "newbuild_id".
                            intent.putExtra("newbuild_id", newbuildId)
                            startActivity(intent)
                        }
                    }
                }
            },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = moreAboutConstructionProgress,
        )
    }
}
