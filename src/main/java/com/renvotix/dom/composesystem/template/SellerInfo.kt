package com.renvotix.dom.composesystem.template

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.profile.UserStatus

/**
 * imageUrl, footnote and info may be null; the status defaults to Offline.
 */
@Immutable
data class SellerInfo(
    val imageUrl: String? = null,
    val title: String = "",
    val userStatus: UserStatus = UserStatus.Offline,
    val footnote: String? = null,
    val info: String? = null
)
