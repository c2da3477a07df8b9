/*
 * Carries one photo identifier, which defaults to null when the constructor omits it.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class PhotosItem(val photoId: String? = null)
