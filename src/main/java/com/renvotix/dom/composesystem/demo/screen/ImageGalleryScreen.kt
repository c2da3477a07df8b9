/*
 * A scrollable demo screen that lets the user pick images from device content and shows them
 * through ContainerImages, with maxImages set to 4. Each picked URI is appended to a remembered
 * list, and each delete removes the entry at the given position. Both paths assign a new list to
 * the state, which makes Compose redraw the container.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.galery.ContainerImages
import com.renvotix.dom.composesystem.element.galery.GalleryItem

@Composable
fun ImageGalleryScreen() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ){

        // The list is kept across recompositions, and it is always replaced rather than mutated in
        // place.
        val list = remember { mutableStateOf(emptyList<GalleryItem.Image>()) }

        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                if (uri == null) return@rememberLauncherForActivityResult
                list.value = list.value.plus(GalleryItem.Image(uri))
            }
        )
        ContainerImages (
            images = list.value,
            maxImages = 4,
            onAddImageClick = { launcher.launch("image/*")},
            onDeleteImage = { image, position ->
                val newList = list.value.toMutableList()
                newList.removeAt(position)
                list.value = newList
            }
        )
    }
}
