/*
 * Shows one notification in full. It reads the notification JSON, its id and push flags from the
 * launching intent, passes them to NotificationDetailViewModel, and draws a skeleton or the
 * content depending on the view model's screen state. Content shows the icon, title, HTML
 * description, date and one button per description link; generateButton picks each button's kind
 * and click route from the link's target. Promo buttons ask the view model for a URL, and the
 * answer comes back through promoWebUrlResult, which loadData watches. Injection in onCreate must
 * run before any view model access.
 */
package com.renvotix.dom.notifications.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.getJwtToken
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.common.util.showToast
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.core.toHtmlAnnotatedString
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.data.api.NotificationTarget
import com.renvotix.dom.notifications.data.entity.DescriptionLink
import com.renvotix.dom.notifications.di.NotificationsComponent
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.NotificationDetailScreenState
import com.renvotix.dom.notifications.logic.entity.PromoWebUrlState
import com.renvotix.dom.notifications.logic.helper.NotificationMapper
import com.renvotix.dom.notifications.logic.viewmodel.NotificationDetailViewModel
import com.renvotix.dom.notifications.ui.compose.SkeletonDetail
import com.renvotix.dom.notifications.ui.helper.RouteHelper
import kotlinx.coroutines.flow.collectLatest

class NotificationDetailActivity : ComponentActivity() {

    /**
     * Set by NotificationsComponent.inject in onCreate; the lazy viewModels delegate reads it on
     * first access, so touching viewModel before injection fails on the uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NotificationDetailViewModel by viewModels {
        viewModelFactory
    }

    companion object

    /**
     * Taken from the "is_from_push" extra in loadData; it decides whether back goes to the
     * notification list or to the normal back stack.
     */
    private var isFromPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContent and loadData, because both reach viewModel, whose factory is
        // only set by this injection.
        NotificationsComponent
            .create((application as AppWithFacade).facade)
            .inject(this)
        setWhiteStatusBar()
        setContent {
            DomTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Scaffold(topBar = {
                        TopBar()
                    }) { padding ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                            // Loading shows the skeleton and Success shows the entity; any other
                            // state leaves only the top spacer under the bar.
                            when (val currentState = viewModel.screenState.value) {
                                NotificationDetailScreenState.Loading -> {
                                    SkeletonDetail()
                                }

                                is NotificationDetailScreenState.Success -> {
                                    Content(paddings = padding, item = currentState.entity)
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        // Data loading and analytics run after the content is set, so the first frame uses
        // whatever state the view model starts with.
        loadData()
        initAnalytics()
    }

    override fun onBackPressed() {
        // When opened from a push, this screen may have no list below it, so it closes itself and
        // opens the notification list explicitly.
        if (isFromPush) {
            this@NotificationDetailActivity.finish()
            RouteHelper.openNotifications(this)
        } else {
            super.onBackPressed()
        }
    }

    @Composable
    fun TopBar() {
        TopBar(
            title = "",
            navigationIcon = {
                TopBarIconAction(R.drawable.ic_24_back, onClick = { onBackPressed() })
            }
        )
    }

    @Composable
    fun Content(paddings: PaddingValues, item: EntityNotification) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(horizontal = DomTheme.dimens.spacing_m)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A resource id of 0 means no icon; the gap after the icon is drawn only when the
                // icon is.
                if (item.iconRes != 0) {
                    Image(
                        painter = painterResource(id = item.iconRes),
                        contentDescription = stringResource(R.string.content_description),
                        modifier = Modifier.size(DomTheme.dimens.spacing_l)
                    )
                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))
                }
                // The HTML title is reduced to its string form before it reaches TitleM.
                Text.TitleM(
                    text = toHtmlAnnotatedString(
                        item.title,
                        DomTheme.colors.black
                    )
                        .toString(),
                    modifier = Modifier.offset(y = (-2).dp)
                )
            }
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            item.description?.let {
                Text.Body(
                    text = toHtmlAnnotatedString(
                        it,
                        DomTheme.colors.verification
                    )
                )
            }
            // The footnote shows only when date is non-null and converts to a Long; the mapper
            // then receives the raw date, not the converted value.
            item.date?.toLong()?.let {
                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                Text.Footnote(
                    text = NotificationMapper.prepareNotificationDate(
                        item.date,
                        this@NotificationDetailActivity
                    ),
                    color = DomTheme.colors.gray
                )
            }
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            // Each link gets a spacer even when generateButton draws nothing for it, so skipped
            // links still add vertical gaps.
            item.descriptionLinks?.forEach {
                generateButton(it)
                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            }
        }
    }

    @Composable
    fun generateButton(descriptionLink: DescriptionLink) {
        // language id 4 selects the Ukrainian texts and links
        val isUk = LocaleProvider.getLangId() == 4

        // Other language ids fall back to the Russian fields; a null chosen field becomes "",
        // which the checks below treat as missing.
        val buttonText = if (isUk) {
            descriptionLink.textUk
        } else {
            descriptionLink.textRu
        }.orEmpty()

        val buttonUrl = if (isUk) {
            descriptionLink.urlUk
        } else {
            descriptionLink.urlRu
        }.orEmpty()

        val data = descriptionLink.data
        val advId = data?.advId
        val target = descriptionLink.data?.target

        // With no target, a plain link button appears only when text and URL are both non-empty
        // and the URL fully matches the web URL pattern; for example, Ukrainian text "Open" with a
        // null urlUk gives buttonUrl "" and no button.
        if (TextUtils.isEmpty(target)) {
            if (!TextUtils.isEmpty(buttonText) && !TextUtils.isEmpty(buttonUrl) && isUrlValid(
                    url = buttonUrl
                )
            ) {
                ButtonPrimary(
                    text = buttonText,
                    onClick = {
                        RouteHelper.openWebView(context = this@NotificationDetailActivity, title = buttonText, url = buttonUrl)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        } else {
            // Targets are tested against the manage, web view and action sets in that order, so a
            // target in several sets takes the first match; targets in none of them draw nothing.
            if (NotificationTarget.manageAdvert.contains(target)) {
                // Every manage-advert button on the screen reads this one progress flag, so all of
                // them show loading together.
                val inProgress = viewModel.showButtonProgress.collectAsState()

                // Without an advert id there is nothing to promote, so no button is drawn.
                advId?.let {
                    ButtonPrimary(
                        text = buttonText,
                        onClick = {
                            viewModel.getPromoWebUrl(advertId = advId, jwtToken = getJwtToken(this@NotificationDetailActivity))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        loading = inProgress.value
                    )
                }
            } else if (NotificationTarget.webViewTarget.contains(target) && !TextUtils.isEmpty(buttonUrl) && isUrlValid(url = buttonUrl)) {
                ButtonElevated(
                    text = buttonText,
                    onClick = {
                        RouteHelper.openWebView(
                            context = this@NotificationDetailActivity,
                            title = buttonText,
                            url = buttonUrl
                        )
                    }, modifier = Modifier.fillMaxWidth()
                )
            } else if (NotificationTarget.actionTarget.contains(target)) {
                // Action buttons need both a target and an advert id, even for targets such as
                // "add_advert" whose handler ignores the id.
                target?.let {
                    advId?.let {
                        ButtonElevated(
                            text = buttonText,
                            onClick = {
                                onActionButtonClick(target, advId, buttonUrl, buttonText)
                            }, modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    private fun loadData() {
        // A missing flag reads as false, which keeps the normal back behaviour.
        isFromPush = intent.getBooleanExtra("is_from_push", false)

        val notification = Gson().fromJson(
            intent.getStringExtra("notification"),
            EntityNotification::class.java
        )

        // A missing id extra becomes the string "0".
        viewModel.getNotificationById(
            notification,
            intent.getLongExtra("notification_id", 0L).toString()
        )

        lifecycleScope.launchWhenStarted {
            // Each emitted value is a string resource id, turned into text and shown as a toast.
            viewModel.operationResultText.collectLatest {
                val text = getString(it)
                showToast(text)
            }
        }

        // The promo URL state is collected while the activity is at least started, so each new
        // state leads to a web view or an error toast here, once; it is then set back to None.
        lifecycleScope.launchWhenStarted { snapshotFlow { viewModel.promoWebUrlResult.value }.collectLatest { state ->
        when (state) {
            is PromoWebUrlState.OpenNativePaymentWebUrl -> {
                RouteHelper.openWebView(this@NotificationDetailActivity, getString(R.string.promotion_title_simple), state.url)
                // "v3" is checked first, so a URL containing both "v3" and "v4" is logged as v3; a
                // URL with neither opens without an event.
                if (state.url.contains("v3")) {
                    EventSender.sendAnalytic("web_view_promote_advert_v3")
                } else if (state.url.contains("v4")) {
                    EventSender.sendAnalytic("web_view_promote_advert_v4")
                }
            }

            PromoWebUrlState.Error -> {
                val errorText = getString(R.string.operation_error)
                showToast(errorText)
            }

            PromoWebUrlState.None -> Unit

            else -> Unit
        }
        // Writing None makes snapshotFlow emit None if the value changed, and that lands in the
        // no-op branch, so the same result is not handled twice.
        viewModel.promoWebUrlResult.value = PromoWebUrlState.None
        } }
    }

    private fun initAnalytics() {
        // The click event is sent only when the intent carries this extra, which push-started
        // launches are expected to have.
        if (intent.hasExtra("push_notification_click_event"))
            sendPushNotificationClickEvent(intent)
        if (intent.hasExtra("push_notification_r_metric")) {
            val rmetricCode = intent.getStringExtra("push_notification_r_metric")
            // If the extra is present but holds no string, an empty code is sent.
            viewModel.sendPushNotificationRMetric(rmetricCode ?: "")
        }
        // Sent on every onCreate, so a recreated activity logs the view again.
        EventSender.sendAnalytic("view_notification")
    }

    private fun onActionButtonClick(target: String, advId: Int, url: String, text: String) {
        when (target) {
            "view_advert" -> {
                // An advert id of 0 or below falls back to the web view, which opens only for a
                // non-empty URL matching the web pattern.
                if (advId > 0) {
                    RouteHelper.openAdvertView(this, advId)
                } else if (!TextUtils.isEmpty(url) && isUrlValid(url = url)) {
                    RouteHelper.openWebView(context = this@NotificationDetailActivity, title = text, url = url)
                }
            }

            "view_in_notepad" -> {
                RouteHelper.openNotepad(this@NotificationDetailActivity)
            }

            "add_advert" -> {
                RouteHelper.openAddAdvert(this@NotificationDetailActivity)
            }


            "open_my_active_adverts" -> {
                // The second argument selects the list: 0 for the active case here, 1 for the
                // archived case below.
                RouteHelper.openMyAdverts(this, 0)
            }

            "open_my_archived_adverts" -> {
                RouteHelper.openMyAdverts(this, 1)
            }
        }
    }

    private fun isUrlValid(url: String?): Boolean {
        // matches() requires the whole string to fit the web URL pattern, not just a part of it.
        return Patterns.WEB_URL.matcher(url).matches()
    }

    fun setWhiteStatusBar() {
        // Only on API 23 and above; below that the status bar colour and icon style are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window.statusBarColor = Color.WHITE
            val rootView = findViewById<View>(R.id.root)
            val wic = WindowInsetsControllerCompat(window, rootView)
            // Light appearance gives dark status bar icons, so they stay visible on the white bar.
            wic.isAppearanceLightStatusBars = true
        }
    }
}
