/*
 * Shows a form where the user requests an inspection of one of their adverts, and sends that
 * request. The activity injects its dependencies, then seeds InspectViewModel with advert data
 * from the launching intent and the user's saved name, phone and id. After that it renders a
 * Compose screen driven by the view model's inspectState. Text edits go straight back through the
 * view model's change methods. The activity listens to two flows: orderResult, which shows a
 * message and closes the screen after a successful order, and toastFlow, which shows plain toasts.
 */
package com.renvotix.dom.myAdvertsV2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.getJwtToken
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.R
import com.renvotix.dom.WebActivity
import com.renvotix.dom.composesystem.core.Icon24
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.myAdvertsV2.di.MyAdvertsActivityComponent
import com.renvotix.dom.myAdvertsV2.inspectData.Inspect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.activity.ComponentActivity
import javax.inject.Inject

class InspectMyAdvertActivity : ComponentActivity() {

    /**
     * Set by the inject call in onCreate. It must be filled before viewModel is first read,
     * because the viewModels delegate builds the view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: InspectViewModel by viewModels { viewModelFactory }

    /**
     * Read lazily on first use, in setupVariables. The user_id, user_phones and user_name keys are
     * read from this private preferences file.
     */
    private val sPref: SharedPreferences by lazy {
        getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any viewModel access, so the lateinit factory is
        // set when the lazy delegate first needs it. Without it, reading viewModel would throw for
        // an uninitialised lateinit property.
        MyAdvertsActivityComponent.create((application as AppWithFacade).facade).inject(this)
        super.onCreate(savedInstanceState)
        // Seeds the view model before setContent, so the first composition already shows the
        // prefilled name and phone.
        setupVariables()
        setupObservables()
        setWhiteStatusBar()
        viewModel.sendOpenScreenAnalytics()
        // Requests the user's package count with the stored JWT as soon as the screen opens,
        // alongside the open-screen analytics call above.
        viewModel.getUserPackageCount(getJwtToken(this))
        setContent {
            InspectContent()
        }
    }

    override fun onBackPressed() {
        // Logs the close event before super finishes the activity.
        viewModel.sendCloseAnalytics()
        super.onBackPressed()
    }

    @Composable
    private fun InspectContent() {
        DomTheme {
            Scaffold(
                topBar = {
                    TopBar(R.string.order_inspect_title)
                }
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = DomTheme.dimens.spacing_m,
                            top = DomTheme.dimens.spacing_l,
                            end = DomTheme.dimens.spacing_m,
                            bottom = DomTheme.dimens.spacing_m
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HeaderTitle()
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                    // collectAsState recomposes this column whenever inspectState emits, so each
                    // field reflects the view model's copy. Edits flow back through the change
                    // methods and return here as new state.
                    val state by viewModel.inspectState.collectAsState()
                    InputSingleline(
                        value = state.name,
                        placeholder = stringResource(id = R.string.placeholder_name),
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(),
                        onValueChange = viewModel::changeName
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    InputPhone(
                        value = state.phone,
                        modifier = Modifier.fillMaxWidth(),
                        imeAction = ImeAction.Next,
                        onValueChange = viewModel::changePhone
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    InputMultiline(
                        value = state.comment,
                        placeholder = stringResource(id = R.string.placeholder_comment),
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = viewModel::changeComment
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                    // A null price hides the whole price row and its trailing spacer. A non-null
                    // price always produces a row, either paid or free.
                    state.price?.run {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Inside run, this@run is the price string. For example, "350" shows
                            // the price label plus "350" followed by the currency string, while
                            // "", "  " or "0" all fall to the free-inspection text.
                            if (!isNullOrBlank() && this@run != "0") {
                                Text.Body(
                                    text = stringResource(R.string.price_inspect)
                                )
                                Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_xs))
                                // getString reads from the activity's resources directly, unlike
                                // the stringResource calls around it; the amount is printed
                                // exactly as the string holds it.
                                Text.TitleS(
                                    text = "${this@run} ${getString(R.string.currency_uah)}"
                                )
                            } else {
                                Text.Body(
                                    text = stringResource(R.string.free_inspect)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    }
                    // The button shows a loading state from state.isLoading.
                    ButtonPrimary(
                        text = stringResource(id = R.string.send_inspect_request_btn),
                        modifier = Modifier.fillMaxWidth(),
                        loading = state.isLoading,
                        onClick = {
                            NetworkMonitor.isOnline(this@InspectMyAdvertActivity) {
                                // Passed as the callback to NetworkMonitor.isOnline, so the order
                                // is sent only when that helper invokes it.
                                viewModel.sendOrderOnInspect()
                            }
                        })
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    Text.Footnote(
                        text = stringResource(id = R.string.info_inspect_request),
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))
                    // Records the detail-info analytics event first, then opens the fixed page in
                    // WebActivity, titled with the detail string.
                    Link(
                        text = stringResource(id = R.string.inspect_detail_title),
                        endIcon = R.drawable.ic_16_arrow_right,
                        onClick = {
                            viewModel.sendDetailInfoAnalytics()
                            openWebView("https://inspect.example/ru/perevireni-dla-pokupciv/",
                                getString(R.string.detail))
                        }
                    )
                }
            }
        }
    }

    /**
     * Draws a 60 dp circle holding the verified icon, and next to it a title plus a two-part body
     * text.
     */
    @Composable
    private fun HeaderTitle() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(DomTheme.colors.verification_light_0d7, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon24(
                    iconId = R.drawable.ic_24_dom_verified
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text.TitleS(text = stringResource(id = R.string.inspect_advert_attract_title))
                // Joins the two text parts with a single space. Only the second part gets the
                // title_s style, converted to a span style, so it stands out inside one Body text.
                val annotatedString = buildAnnotatedString {
                    append(stringResource(id = R.string.inspect_advert_attract_first_part))
                    append(" ")
                    withStyle(style = DomTheme.typography.title_s.toSpanStyle()) {
                        append(stringResource(id = R.string.inspect_advert_attract_second_part))
                    }
                }
                Text.Body(text = annotatedString)
            }
        }
    }

    private fun setupVariables() {
        // Hands the launching intent to the view model along with the stored user_id, which is 0
        // when the key is absent.
        viewModel.setAdvertInformation(intent, sPref.getInt("user_id", 0))
        // The elvis operator turns a nullable preferences result into an empty string, so
        // formatUserProfilePhone always receives a non-null value.
        viewModel.changePhone(formatUserProfilePhone(sPref.getString("user_phones", "") ?: ""))
        viewModel.changeName(sPref.getString("user_name", "") ?: "")
    }

    private fun setupObservables() {
        // Collected only while the activity is at least RESUMED; the collection is cancelled when
        // it drops below that and restarted on resume. Null results are dropped before the check.
        viewModel.orderResult.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { model ->
                if (model.status && model.messageIntRes != null) {
                    // Uses applicationContext because finish() closes this activity right after
                    // the toast is shown.
                    Toast.makeText(applicationContext,
                        getString(model.messageIntRes),
                        Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            .launchIn(lifecycleScope)
        // Collected from CREATED onward, so toasts are still shown while the activity is stopped,
        // up until it is destroyed.
        viewModel.toastFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { toast -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show() }
            .launchIn(lifecycleScope)
    }

    private fun setWhiteStatusBar() {
        // Below API 23 nothing changes and the status bar keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val windowInsetsControllerCompat =
                WindowInsetsControllerCompat(window, window.decorView.rootView)
            // Light appearance switches the status bar icons to a dark tint, so they stay visible
            // on the white bar set above.
            windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        }
    }

    /**
     * Starts WebActivity with the URL and title under the request_url and window_title extras. The
     * start is passed as the callback to NetworkMonitor.isOnline, so it happens only when that
     * helper invokes it.
     */
    internal fun openWebView(url: String, title: String) {
        NetworkMonitor.isOnline(this) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("request_url", url)
            intent.putExtra("window_title", title)
            startActivity(intent)
        }
    }
}
