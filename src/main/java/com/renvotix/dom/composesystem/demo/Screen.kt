/*
 * Lists each demo destination as a singleton object under one sealed parent. A value of Screen can
 * therefore only be one of these objects, each compares by identity, and a when over Screen can be
 * checked for exhaustiveness.
 */
package com.renvotix.dom.composesystem.demo

/**
 * A new destination only shows up in the components sheet once a label pair for it is added there.
 * Any exhaustive when over Screen must also handle it.
 */
sealed class Screen {
    object PlaygroundScreen: Screen()
    object BottomBarScreen: Screen()
    object TopBarScreen: Screen()
    object TopBarScrollScreen: Screen()
    object BadgeScreen: Screen()

    object ButtonScreen: Screen()
    object InputScreen: Screen()
    object CustomInputsScreen: Screen()
    object ItemSwitchScreen: Screen()
    object ItemTextScreen: Screen()
    object ItemCheckboxScreen: Screen()
    object ItemRadiobuttonScreen: Screen()
    object ImageGalleryScreen: Screen()

    object AvatarScreen: Screen()
    object UserInfoScreen: Screen()
    object PrivacyPolicyScreen: Screen()
    object CaptionScreen: Screen()
    object TagScreen: Screen()
    object InputSelectScreen: Screen()
    object SelectScreen: Screen()
    object ContainerSelectCheckboxScreen: Screen()
    object ContainerSelectRadiobuttonScreen: Screen()
    object RatingCircularScreen: Screen()
    object RatingLinearScreen: Screen()
    object RatingPickerScreen: Screen()

    object TooltipScreen: Screen()
    object TooltipDemoScreen: Screen()
    object SkeletonFullScreen: Screen()
    object SkeletonShortScreen: Screen()
    object PlaceholderScreen: Screen()
    object TabsScreen: Screen()
    object TechnicalErrorScreen: Screen()
}
