/*
 * Holds the list of NewbuildsItem entries that make up one preview.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class NewbuildsPreview(val newbuilds: List<NewbuildsItem>)
