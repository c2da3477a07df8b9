package com.renvotix.common.presentation.newbuildFinalPage.dialogs

import kotlin.text.Regex

/**
 * Nine digits, the first from 3 to 9; for example, 501234567 matches.
 */
val REGEX_MOBILE_PHONE = Regex("[3-9]\\d{8}")
