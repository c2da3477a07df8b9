/*
 * Gallery photos held as four separate lists; a plain Serializable class, so equality is by
 * reference.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import java.io.Serializable

class PhotosForGallery(
    val urls: List<String>,
    val descriptions: List<String>,
    val positions: List<Int>,
    val numbersInSection: List<Int>,
) : Serializable
