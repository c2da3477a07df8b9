/*
 * A settings screen whose UI is entirely a Compose view, including a modal bottom sheet whose body
 * is chosen from the view model's bottomSheetContent state. onAttach must inject the dependencies
 * before anything reads viewModel, because the view model factory is a lateinit field. Once the
 * view exists, a removal-status observer either logs out and navigates back on success, or writes
 * a message into removeAccountErrorText for the UI to show. Each onResume asks the view model to
 * refresh the screen state.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.LogoutHelper
import com.renvotix.dom.R
import com.renvotix.dom.WebActivity
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.item.RadioButtonGroup
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.presentationlayer.fragment.settings.di.SettingsComponent
import com.renvotix.riachat.ChatPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {

    @Inject
    lateinit var activeHistoryDao: ActiveHistoryDao

    @Inject
    lateinit var chatPreferencesManager: ChatPreferencesManager

    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs lazily on first access, so reading viewModel before onAttach has
     * injected viewModelFactory throws UninitializedPropertyAccessException.
     */
    internal val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Compose-observable error text that starts empty and is set only when a remove-account
     * attempt fails.
     */
    internal val removeAccountErrorText = mutableStateOf("")

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement AppWithFacade, or this cast throws
        // ClassCastException; the component built from its facade fills every @Inject field above.
        SettingsComponent
            .create(
                (context.applicationContext as AppWithFacade)
                    .getFacade()
            )
            .inject(this)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view tree's lifecycle, so it is disposed with the
            // fragment's view rather than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    // The sheet starts hidden until content is requested; the top bar, the list and
                    // the bottom bar are the sheet's content.
                    SettingsBottomSheetContent(this@SettingsFragment)()
                }
            }
        }
    }

    /**
     * Shares its layout with BottomSheetPictureQuality, differing only in the title; selectedIndex
     * defaults to the first option.
     */
    @Composable
    fun BottomSheetLanguage(
        selectedIndex: Int = 0,
        options: List<String>,
        onClickItem: (String, Int) -> Unit,
    ) {
        Text.TitleM(stringResource(R.string.inteface_language), Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
        RadioButtonGroup(options, selectedIndex, onClickItem = onClickItem)
        Spacer(Modifier.height(16.dp))
    }

    @Composable
    fun BottomSheetPictureQuality(
        selectedIndex: Int = 0,
        options: List<String>,
        onClickItem: (String, Int) -> Unit,
    ) {
        Text.TitleM(stringResource(R.string.picture_quality), Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
        RadioButtonGroup(options, selectedIndex, onClickItem = onClickItem)
        Spacer(Modifier.height(16.dp))
    }

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // status is delivered to a dead view.
        viewModel.getRemoveAccountStatus().observe(viewLifecycleOwner) { status ->
            if (status.isSuccess) {
                // The activity reference may be null here if the fragment has already been
                // detached.
                LogoutHelper().logout(
                    viewModel.preferenceManager.defaultPreferences,
                    activity,
                    chatPreferencesManager,
                    viewModel.apiEndpoint,
                    activeHistoryDao,
                    historyDao)

                activity?.onBackPressed()
            }
            else {
                // The message falls back to the generic error for both null and blank input: null
                // goes through the elvis branch, while "  " goes through ifBlank.
                removeAccountErrorText.value = status.errorMessage?.ifBlank { getString(R.string.operation_error) }
                    ?: getString(R.string.operation_error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the web screen opened by openWebView.
        viewModel.refreshScreenState()
    }

    /**
     * Produces the localized version label followed by a fixed version string, e.g. "<label> 7.3.0
     * (520)".
     */
    internal fun getAppVersion():String = "${ getString(R.string.version) } 7.3.0 (520)"

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetContent(
        vm: SettingsViewModel,
        state: ModalBottomSheetState,
        scope: CoroutineScope,
    ) {
        val bottomSheetContent = vm.bottomSheetContent.collectAsState()
        // Empty renders nothing, so the sheet has no body until the content type changes.
        when (bottomSheetContent.value.contentType) {
            BottomSheetTypeContent.PhotoQuality -> {
                // The options are resource ids, resolved to strings during composition.
                // PhotoQualitySelected receives the sheet state and scope and is used as the
                // item-click callback.
                BottomSheetPictureQuality(
                    bottomSheetContent.value.selectedIndex,
                    bottomSheetContent.value.options.map { stringResource(it) },
                    PhotoQualitySelected(vm, scope, state),
                )
            }
            BottomSheetTypeContent.Empty -> {}
        }
    }

    @Composable
    internal fun TopBar() {
        // The back icon performs the same back navigation as the activity's back press.
        TopBar(
            requireContext().getString(R.string.action_settings),
            navigationIcon = {
                TopBarIconAction(R.drawable.ic_24_back) {
                    activity?.onBackPressed()
                }
            },
        )
    }

    /**
     * The activity start is passed as the trailing lambda to NetworkMonitor.isOnline instead of
     * being called directly.
     */
    internal fun openWebView(
        url : String,
        title : String,
    ) = NetworkMonitor.isOnline(requireContext()) {
        startActivity(
            Intent(requireContext(), WebActivity::class.java).apply {
                // The extra keys are plain string literals, so renaming one here must be matched
                // wherever the extras are read.
                putExtra("request_url", url)
                putExtra("window_title", title)
            })
    }
}
