/*
 * Renders a purchase-terms section as a themed column with a heading, an optional description,
 * tabs when there is more than one term group, and a horizontal row of cards for the chosen group.
 * PurchaseTerms keeps the chosen tab index in remembered state. Tab clicks write that index, and
 * the row reads items[index].items to build PurchaseTermItem cards. Every card gets the same
 * caller-supplied onClick. The private color and shape getters read the theme, so they can only be
 * read during composition.
 */
package com.renvotix.dom.composesystem.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.tabs.ScrollableTabs
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun PurchaseTerms(
    items: List<PurchaseTerm>,
    modifier: Modifier = Modifier,
    description: String? = null,
    onClick: () -> Unit,
) {

    Column(
        modifier
            .background(DomTheme.colors.accent)
            .fillMaxWidth()
    ) {

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))

        Text.TitleM(
            text = stringResource(R.string.terms_of_purchase),
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
        )

        // A null, empty or whitespace-only description is skipped together with its spacer.
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Text.Body(
                text = description,
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
            )
        }

        // The index starts at 0 and, being remembered without keys, keeps the chosen tab across
        // recompositions.
        val selectedIndex = remember {
            mutableStateOf(0)
        }
        // With a single group no tabs are drawn and the index stays 0, so that group is shown.
        if (items.size > 1) {
            ScrollableTabs(
                titles = items.map { it.title },
                state = selectedIndex,
                modifier = Modifier.padding(top = DomTheme.dimens.spacing_m),
                edgePadding = 16.dp,
                onTabClick = { selectedIndex.value = it },
            )
        }

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))

        // Reading the state here means a tab click recomposes the row with the new group. Index 0
        // is read first, so items needs at least one entry.
        val selectedItems = items[selectedIndex.value].items
        // One background modifier is built here and shared by every card.
        val itemModifier = Modifier.background(
            color = color,
            shape = shape,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m),
            contentPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m),
        ) {
            // This items is the LazyListScope extension over selectedItems, not the items
            // parameter.
            items(selectedItems) { item ->
                PurchaseTermItem(
                    item = item,
                    modifier = itemModifier.then(
                        if (selectedItems.size > 1) {
                            Modifier.width(280.dp)
                        } else {
                            Modifier.fillParentMaxWidth()
                        }
                    ),
                    onClick = onClick
                )
            }
        }

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    }
}

/**
 * Padding is chained after the caller's modifier, so the card background from PurchaseTerms also
 * covers the padded area.
 */
@Composable
fun PurchaseTermItem(
    item: PurchaseTermItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    Column(
        modifier.padding(horizontal = DomTheme.dimens.spacing_m)
    ) {

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))

        Text.TitleS(text = item.title)

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))

        Text.Body(text = item.description)

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))

        // The trailing spacer sits inside the condition, so a card without the button ends after
        // the body's spacer.
        if (item.hasConsultation) {
            ButtonSecondary(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                text = stringResource(R.string.specify_conditions)
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
        }
    }
}

/**
 * These getters are composable because they read DomTheme. The shape getter builds a new
 * RoundedCornerShape on each read.
 */
private val color: Color
    @Composable
    get() = DomTheme.colors.accent_light

private val shape: Shape
    @Composable
    get() = RoundedCornerShape(DomTheme.dimens.spacing_s)
