/*
 * Describes one characteristic through title, text and id, all optional, mutable and null by
 * default.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class NewbuildCharacteristics(
    var title: String? = null,
    var text: String? = null,
    var id: String? = null
)
