/*
 * Holds one selectable row: its id, label and preselected state.
 */
package com.renvotix.riachat.ui.template_msg

import com.renvotix.common.base.BaseTypeModel

data class SelectModel(
    override val id: String,
    val title: String,
    val isSelected: Boolean
) : BaseTypeModel<String>
