/*
 * Result of asking for a publish address: a failure, or a URL to open in a web view.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.model

sealed class PublishAdvertStatus {
    object Error : PublishAdvertStatus()
    class WebView(val url: String) : PublishAdvertStatus()
}
