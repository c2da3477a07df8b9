/*
 * Carries a new-build's contact details: its links, phone list, developer data and flags that
 * control which contact options are shown. Several flags are plain Ints, and the links, address,
 * developer data, conversion value and phones can be null, so callers must handle each absent
 * case.
 */
package com.renvotix.common.dto

import com.renvotix.common.connectWithUser.dto.DeveloperAddress

data class NewbuildContactInfo(val name: String,
                               val newbuildId: String,
                               val newbuildUrl: String,
                               val newbuildUrlRequest: String?,
                               val hasCallback: Int,
                               val trafficSiteUrl: String,
                               val plansUrl: String?,
                               val calls: Int,
                               val commercial: Int,
                               val exclusiveAgency: Int,
                               val hasConsultation: Int,
                               val userId: Int,
                               val developerAddress: DeveloperAddress?,
                               val developerFinal: DeveloperFinal?,
                               val callConversionValue: Float?,
                               val showPhone: Boolean,
                               val showDynamic: Boolean,
                               val showRequest: Boolean,
                               val phones: List<String>?)
