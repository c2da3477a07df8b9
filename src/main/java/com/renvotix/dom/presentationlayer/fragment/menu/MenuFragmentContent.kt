/*
 * Builds the Compose layout of the menu screen: a scaffold with a bottom bar and a vertically
 * scrolling column made of a header, menu rows and two spacers. Each row reads counters or the
 * logged flag from the shared screen state and sends its click either to a fragment method or to a
 * handler object built from the fragment, the state, the coroutine scope or the bottom-sheet
 * state. The class only stores these dependencies, and its invoke operator holds the composable
 * body, so callers create it and then call it as a function inside composition.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.data.Image
import com.renvotix.dom.composesystem.element.badge.BadgeStyle
import com.renvotix.dom.composesystem.element.item.ItemText
import com.renvotix.dom.composesystem.theme.DomTheme

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the collaborators the menu needs: the fragment that performs navigation, the observed
 * screen state, and the scope and sheet state used by the help action. It keeps no state of its
 * own, so recomposition redraws the rows from screenState alone.
 */
internal class MenuFragmentContent(
    private val fragment: MenuFragment,
    private val screenState: State<MenuScreenState>,
    private val scope: CoroutineScope,
    private val stateBottomSheet: ModalBottomSheetState,
    private val thisApply: ComposeView,
) {

    /**
     * Declared as operator invoke so an instance can be called like a composable function, for
     * example MenuFragmentContent(...)() from the fragment's compose content.
     */
    @Composable
    operator fun invoke() {
        // The content padding that Scaffold passes in is applied to the column so that the last
        // rows are not hidden behind the bottom bar.
        Scaffold(
            bottomBar = { MenuFragmentBottomBar(fragment)() },
            backgroundColor = DomTheme.colors.light,
            content = { contentPadding ->
                Column(
                    modifier = Modifier
                        .padding(contentPadding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Reading screenState.value during composition subscribes this body to the
                    // state, so any change to counters or login status recomposes the whole menu.
                    fragment.Header(screenState.value)

                    // The profile click goes through a handler object built with the fragment and
                    // the state holder rather than a snapshot value.
                    ItemText(
                        title = stringResource(R.string.own_cabinet),
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_user),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = MenuFragmentOpenProfile(fragment, screenState)
                    )

                    // The search handler needs only the fragment, because it does not depend on
                    // the screen state.
                    ItemText(
                        title = stringResource(R.string.action_search),
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_search),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = MenuFragmentOpenSearchAction(fragment)
                    )

                    // This row alone uses the brand colour as its background, which sets it apart
                    // from the white rows around it.
                    ItemText(
                        title = stringResource(R.string.add_adverts),
                        modifier = Modifier.background(color = DomTheme.colors.brand),
                        iconStart = Image(iconId = R.drawable.ic_24_add),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = MenuFragmentAddAdverts(fragment, screenState)
                    )

                    // The click lambda reads screenState.value.logged when the tap happens, not
                    // during composition, so it uses the login status current at tap time; the
                    // same holds for the notifications and chat rows below.
                    ItemText(
                        title = stringResource(R.string.my_adverts),
                        badgeCounter = screenState.value.myAdvertsCounter,
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        badgeStyle = BadgeStyle.Secondary,
                        iconStart = Image(iconId = R.drawable.ic_24_listing),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        )
                    ) {
                        fragment.openMyAdverts(screenState.value.logged)
                    }

                    // The badge shows notificationsCounter with the default badge style, unlike
                    // the my-adverts and favourites rows, which pass BadgeStyle.Secondary.
                    ItemText(
                        title = stringResource(R.string.notifications_title),
                        badgeCounter = screenState.value.notificationsCounter,
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_bell),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = {
                            fragment.openNotifications(screenState.value.logged)
                        }
                    )

                    // The badge counter is unreadChatMessageCount, so it refreshes whenever the
                    // state publishes a new count.
                    ItemText(
                        title = stringResource(R.string.chat),
                        badgeCounter = screenState.value.unreadChatMessageCount,
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_chat),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = {
                            fragment.openChat(screenState.value.logged)
                        }
                    )

                    // Unlike the rows above, this click calls openSubscribes with no logged
                    // argument.
                    ItemText(
                        title = stringResource(R.string.subscribes),
                        badgeCounter = screenState.value.subscribeAdvertsCounter,
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_heart),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = {
                            fragment.openSubscribes()
                        }
                    )

                    // The favourites row opens the notepad screen through openNotepad and shares
                    // the heart icon with the subscriptions row above.
                    ItemText(
                        title = stringResource(R.string.favourites),
                        badgeCounter = screenState.value.favouritesCounter,
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        badgeStyle = BadgeStyle.Secondary,
                        iconStart = Image(iconId = R.drawable.ic_24_heart),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = {
                            fragment.openNotepad()
                        }
                    )

                    // A 24 dp gap in the scaffold's light background colour divides the content
                    // rows from the settings and help group.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .background(color = DomTheme.colors.light)
                    )

                    // The settings row sends its click to openSettings without reading any screen
                    // state.
                    ItemText(
                        title = stringResource(R.string.open_location_settings),
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_settings),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = {
                            fragment.openSettings()
                        }
                    )

                    // The help handler receives the coroutine scope and the modal sheet state,
                    // since changing a ModalBottomSheetState is done through suspend calls that
                    // need a scope.
                    ItemText(
                        title = stringResource(R.string.need_help),
                        modifier = Modifier.background(color = DomTheme.colors.white),
                        iconStart = Image(iconId = R.drawable.ic_24_help),
                        iconEnd = Image(
                            iconId = R.drawable.ic_16_arrow_right,
                            tint = DomTheme.colors.gray
                        ),
                        onClick = MenuFragmentNeedHelpClickAction(scope, stateBottomSheet)
                    )

                    // A trailing 24 dp gap leaves light-coloured space below the help row at the
                    // end of the scrolling column.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .background(color = DomTheme.colors.light)
                    )
                }
            }
        )
    }
}
