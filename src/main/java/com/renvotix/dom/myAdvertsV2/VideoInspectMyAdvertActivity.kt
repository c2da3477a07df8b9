/*
 * Screen where an advert owner orders an inspection by video call. onCreate injects the factory,
 * seeds the view model with the advert from the intent and the stored user id, phone and name,
 * then starts observers and sets the Compose content. The form reads inspectState and sends each
 * edit back to the view model, and the button triggers the order request. orderResult closes the
 * screen with a toast on success, and toastFlow shows other messages.
 */
package com.renvotix.dom.myAdvertsV2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.myAdvertsV2.di.MyAdvertsActivityComponent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Order of an inspection by video call (VIDEO_INSPECT_MY_ADVERT_DOM_RIA from InspectPopup).
 */
class VideoInspectMyAdvertActivity : ComponentActivity() {

    /**
     * Filled by the component in onCreate, so viewModel must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access with the injected factory.
     */
    private val viewModel: VideoInspectViewModel by viewModels { viewModelFactory }

    /**
     * Lazy, so the preferences are opened only when onCreate first reads them.
     */
    private val sPref: SharedPreferences by lazy {
        getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is ready if a saved view model is
        // restored.
        MyAdvertsActivityComponent.create((application as AppWithFacade).facade).inject(this)
        super.onCreate(savedInstanceState)
        // A missing user_id gives 0.
        viewModel.setAdvertInformation(intent, sPref.getInt("user_id", 0))
        // A missing or null phone is passed as an empty string through the formatter.
        viewModel.changePhone(formatUserProfilePhone(sPref.getString("user_phones", "") ?: ""))
        viewModel.changeName(sPref.getString("user_name", "") ?: "")
        setupObservables()
        // White status bar with dark icons, so the icons stay visible on it.
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView.rootView).isAppearanceLightStatusBars = true
        // Sent once per onCreate, so a recreation such as rotation sends it again.
        viewModel.sendOpenScreenAnalytics()
        setContent {
            VideoInspectContent()
        }
    }

    /**
     * Close analytics are sent only on the back press, not when the screen finishes after a
     * successful order.
     */
    override fun onBackPressed() {
        viewModel.sendCloseAnalytics()
        super.onBackPressed()
    }

    @Composable
    private fun VideoInspectContent() {
        DomTheme {
            // The scaffold padding comes first and the theme spacing after it, so the form clears
            // the top bar and the scroll stays inside the bar's bounds.
            Scaffold(topBar = { TopBar(R.string.inspect_by_video) }) { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(DomTheme.dimens.spacing_m),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text.Body(text = stringResource(id = R.string.video_inspect_info))
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                    // Collected inside the column, so each state change recomposes the fields and
                    // the button's loading flag.
                    val state by viewModel.inspectState.collectAsState()
                    // Fields are controlled: the shown text is always state.name, so typing has no
                    // effect until the view model updates the state.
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
                    // state.isLoading shows the button's loading state while the order is in
                    // progress.
                    ButtonPrimary(
                        text = stringResource(id = R.string.send_inspect_request_btn),
                        modifier = Modifier.fillMaxWidth(),
                        loading = state.isLoading,
                        onClick = {
                            NetworkMonitor.isOnline(this@VideoInspectMyAdvertActivity) {
                                // The order is sent only from the callback passed to
                                // NetworkMonitor.isOnline, not directly on click.
                                viewModel.sendOrderOnInspect()
                            }
                        })
                }
            }
        }
    }

    private fun setupObservables() {
        // Collected only while resumed; null values are dropped by filterNotNull.
        viewModel.orderResult.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { model ->
                if (model.status && model.messageIntRes != null) {
                    // Built on the application context, so the toast does not rely on the activity
                    // that finishes on the next line.
                    Toast.makeText(applicationContext, getString(model.messageIntRes), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            .launchIn(lifecycleScope)
        // CREATED keeps toasts collected from onCreate until onDestroy, including while the screen
        // is paused.
        viewModel.toastFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { toast -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show() }
            .launchIn(lifecycleScope)
    }
}
