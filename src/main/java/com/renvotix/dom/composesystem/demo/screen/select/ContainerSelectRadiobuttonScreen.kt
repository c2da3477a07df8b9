/*
 * Builds a demo screen that shows the same eight-item option list twice through
 * ContainerSelectRadiobutton, first with its default orientation and then with
 * SelectOrientation.Horizontal, each under a TitleM heading. Both containers receive one shared
 * list and the same second argument, and their click callbacks do nothing, so the screen only
 * displays the component.
 */
package com.renvotix.dom.composesystem.demo.screen.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.select.ContainerSelectRadiobutton
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.element.select.SelectOrientation
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.resources.R

@Composable
fun ContainerSelectRadiobuttonScreen() {
    // The modifier order matters: the background is applied before verticalScroll, so the grey
    // rounded panel stays fixed while the content scrolls, and the 48dp padding comes after it, so
    // it scrolls with the content. spacedBy puts 24dp between each of the four children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFEDEDED), RoundedCornerShape(16.dp))
            .verticalScroll(rememberScrollState())
            .padding(vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Every entry uses the same icon and the same trailing values and differs only in its
        // label.
        val list = listOf(
            SelectModel("Цегла", R.drawable.ic_16_heart, false, 0),
            SelectModel("Каркасний", R.drawable.ic_16_heart, false, 0),
            SelectModel("Панель", R.drawable.ic_16_heart, false, 0),
            SelectModel("Силікатна цегла", R.drawable.ic_16_heart, false, 0),
            SelectModel("Піноблок", R.drawable.ic_16_heart, false, 0),
            SelectModel("Моноліт", R.drawable.ic_16_heart, false, 0),
            SelectModel("Ракушняк", R.drawable.ic_16_heart, false, 0),
            SelectModel("Залізобетон", R.drawable.ic_16_heart, false, 0),
        )

        Text.TitleM(
            "Scroll (Vertical)"
        )

        ContainerSelectRadiobutton(
            list,
            0,
            onClick = { title: String, i: Int ->

            }
        )

        Text.TitleM(
            "Scroll (Horisontal)"
        )

        // Unlike the first container, this call passes an explicit orientation.
        ContainerSelectRadiobutton(
            list,
            0,
            orientation = SelectOrientation.Horizontal,
            onClick = { title: String, i: Int ->

            }
        )

    }
}
