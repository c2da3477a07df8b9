/*
 * Gson maps the JSON "data" field onto the NewbuildsPreview payload here.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.google.gson.annotations.SerializedName

data class NewbuildsPreviewResponse(@SerializedName("data") val data: NewbuildsPreview)
