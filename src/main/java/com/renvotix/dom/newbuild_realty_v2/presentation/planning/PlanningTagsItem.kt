/*
 * Shows the planning's tags as a wrapping row of tag chips. With no tags, it draws only a spacer
 * of spacing_l height, which equals the top padding the row would have had. The item scope
 * argument is ignored.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.flowlayout.FlowRow
import com.renvotix.dom.composesystem.element.tag.Tag
import com.renvotix.dom.composesystem.element.tag.TagStyle
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

internal class PlanningTagsItem(private val planning: GeneralPlanning) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        if (planning.tags.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(
                    horizontal = DomTheme.dimens.spacing_m,
                    vertical = DomTheme.dimens.spacing_l
                ),
                mainAxisSpacing = DomTheme.dimens.spacing_s,
                crossAxisSpacing = DomTheme.dimens.spacing_s,
            ) {
                for (advantage in planning.tags) {
                    Tag(
                        text = advantage.title,
                        style = if (advantage.isSpecial) {
                            TagStyle.Primary
                        } else {
                            TagStyle.Secondary
                        }
                    )
                }
            }
        } else {
            Spacer(modifier = Modifier.height(height = DomTheme.dimens.spacing_l))
        }
    }
}
