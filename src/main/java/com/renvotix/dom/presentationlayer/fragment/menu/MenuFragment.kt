package com.renvotix.dom.presentationlayer.fragment.menu

/**
 * Key text for the need-help flag. It is visible only within this file.
 */
private const val SHOW_NEED_HELP = "show_need_help"
