package com.renvotix.dom.final_page_secondary_realty_redesign.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key filePath is read into globalFilePath.
 */
data class ScreenshotUploadResponse(
    @SerializedName("filePath")
    val globalFilePath: String
)
