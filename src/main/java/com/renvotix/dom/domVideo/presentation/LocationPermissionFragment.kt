/*
 * Shows a Compose screen that asks for location access before a video capture step, and moves on
 * once a location fix arrives or the user skips. The screen state comes from a fragment-scoped
 * LocationPermissionViewModel, and the GPS result is written into an activity-scoped
 * VideoStateViewModel so later screens can read it. A GPSTrackerHelper subclass built in onCreate
 * calls back into the fragment to update that state, show the denied-permission alert, send
 * analytics or navigate. The alert's visibility is kept in a fragment field rather than in either
 * view model.
 */
package com.renvotix.dom.domVideo.presentation

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCaller
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.renvotix.common.events.EventSender
import com.renvotix.common.location.GPSTrackerHelper
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.alert.alertColors
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.di.DomVideoComponent
import java.util.Locale

class LocationPermissionFragment : Fragment() {

    /**
     * Scoped to the activity, so the location written here stays readable by the capture screens
     * that follow. Both view-model delegates read viewModelFactory lazily, so they must not be
     * touched before inject has run.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }
    private val viewModel: LocationPermissionViewModel by viewModels { viewModelFactory }

    /**
     * Lateinit, so any read before component.inject(this) in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var fragmentMediator: DomVideoMediator

    /**
     * Plain Compose state owned by the fragment and not saved in the Bundle, so an open alert is
     * closed again after the fragment is recreated.
     */
    private val isAlertVisibleState = mutableStateOf(false)

    private lateinit var gpsTrackerHelper: GPSTrackerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with ClassCastException unless the application implements AppWithFacade; a new
        // component is built on every onCreate.
        val component = DomVideoComponent.create((requireActivity().application as AppWithFacade).facade)
        component.inject(this)

        // Built in onCreate because the helper uses this fragment as its ActivityResultCaller, and
        // AndroidX only allows result registrations on a fragment before it reaches STARTED.
        initGpsTracker()

        // Fires on each onCreate, so a configuration change that recreates the fragment sends this
        // event again.
        viewModel.sendOpenLocationAnalytic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed with the view. The top bar's
        // back icon calls onBackPressed, which goes through this same dispatcher, so it also
        // triggers this analytic.
        dispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    viewModel.sendOnBackAnalytic(stateViewModel.videoState.value.advertId)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Releases the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    val permissionState by viewModel.videoState.collectAsState()
                    // Any state other than Default or PermissionReject renders nothing.
                    when (permissionState) {
                        LocationPermissionScreenState.Default -> DefaultScreen()
                        LocationPermissionScreenState.PermissionReject -> RejectScreen()
                        else -> {}
                    }
                }
            }
        }
    }

    @Composable
    internal fun RejectScreen() {
        Scaffold(
            topBar = {
                TopBar()
            },
            bottomBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only opens settings. This screen has no code that returns the state to
                    // Default when the user comes back.
                    ButtonPrimary(
                        text = stringResource(R.string.grant_permission_in_settings),
                        onClick = {
                            gpsTrackerHelper.openPermissionSettings()
                        },
                        modifier = Modifier
                            .padding(DomTheme.dimens.spacing_m)
                            .fillMaxWidth()
                    )
                    ButtonSecondary(
                        text = stringResource(R.string.skip),
                        onClick = {
                            openNextScreen()
                        },
                        modifier = Modifier
                            .padding(
                                start = DomTheme.dimens.spacing_m,
                                end = DomTheme.dimens.spacing_m,
                                bottom = DomTheme.dimens.spacing_m
                            )
                            .fillMaxWidth(),
                        endIcon = R.drawable.ic_16_arrow_right
                    )
                }
            },
            content = {},
            backgroundColor = DomTheme.colors.white
        )
    }

    @Composable
    fun DefaultScreen() {
        Scaffold(
            topBar = {
                TopBar()
            },
            bottomBar = {
                BottomContent()
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize().padding(horizontal = DomTheme.dimens.spacing_m),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painterResource(R.drawable.ic_video_location_info),
                        contentDescription = ""
                    )
                    Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                    Text.TitleM(
                        text = stringResource(R.string.video_location_permission_title),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                    Text.Body(
                        text = stringResource(R.string.video_location_permission_msg),
                        textAlign = TextAlign.Center
                    )
                }

                val alertShowed by remember { isAlertVisibleState }
                if (alertShowed) {
                    AlertPermissionDenied()
                    // Keyed on Unit, so the event is sent once each time the alert enters the
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.sendShowedViewPermissionDenied()
                    }
                }

            },
            backgroundColor = DomTheme.colors.white
        )
    }

    @Composable
    private fun TopBar() {
        TopBar(
            title = getString(R.string.inspect_by_video),
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = { requireActivity().onBackPressed() },
                )
            }
        )
    }

    @Composable
    private fun BottomContent() {
        // Next does not navigate by itself. It asks the helper for a location, and navigation
        // happens later in locationReceived or locationPermissionDenied.
        ButtonSecondary(
            text = stringResource(R.string.msg_onboard_next),
            onClick = {
                checkLocationExist()
                EventSender.sendAnalytic("video_geo_next_clicked")
            },
            modifier = Modifier
                .padding(DomTheme.dimens.spacing_m)
                .fillMaxWidth(),
            endIcon = R.drawable.ic_16_arrow_right
        )
    }

    @Composable
    private fun AlertPermissionDenied() {
        AlertMessage(
            title = stringResource(R.string.video_location_permission_alert_title),
            text = stringResource(R.string.video_location_permission_alert_msg),
            negativeButton = getString(R.string.cancel_v2).uppercase(Locale.ROOT),
            positiveButton = getString(R.string.open_location_settings).uppercase(Locale.ROOT),
            positiveButtonListener = {
                isAlertVisibleState.value = false
                gpsTrackerHelper.openPermissionSettings()
                viewModel.sendAlertSettingsAnalytic()
            },
            negativeButtonListener = {
                isAlertVisibleState.value = false
                viewModel.setPermissionRejectScreenState()
                viewModel.sendAlertCancelAnalytic()
            },
            alertColors = alertColors(
                negativeButtonColor = DomTheme.colors.blue,
                positiveButtonColor = DomTheme.colors.blue
            )
        )
    }

    private fun checkLocationExist() {
        gpsTrackerHelper.getMyLocation()
    }

    internal fun openNextScreen() {
        // Passes the container id and the activity's fragment manager. Skip, a received location
        // and a denied permission all lead here.
        fragmentMediator.startPreCaptureFragment(
            R.id.fragmentContainer,
            requireActivity().supportFragmentManager
        )
    }

    private fun initGpsTracker() {
        gpsTrackerHelper = object : GPSTrackerHelper(requireContext()) {
            // The same coordinates are stored as both the device location and the selected
            // location. The state is saved before navigating so the next screen reads the new
            // values.
            override fun locationReceived(currentPosition: LatLng) {
                stateViewModel.setUserLocation(currentPosition.latitude, currentPosition.longitude)
                stateViewModel.setUserSelectedLocation(currentPosition.latitude, currentPosition.longitude)
                stateViewModel.saveState()
                openNextScreen()
            }

            // Resets to Default so the Next button and the alert slot are available again while a
            // request is in progress.
            override fun locationRequestProcess() {
                viewModel.setDefaultScreenState()
            }

            override fun getSnackBarContainer(): ViewGroup {
                // requireView throws if the view is gone. The cast holds because the root is the
                // ComposeView, which is a ViewGroup.
                return requireView() as ViewGroup
            }

            override fun showRequestLocationSnackbar() {
                // Called on the helper itself, not on the fragment. The "shown" analytic is sent
                // right after it.
                requestLocationPermission()
                viewModel.sendEventShowedAlertPermission()
            }

            override fun showSnackbarGoToGeoSettings() {
                // The alert is only composed inside DefaultScreen, so raising the flag in any
                // other state would leave it pending until the screen returns to Default.
                if (viewModel.videoState.value is LocationPermissionScreenState.Default) {
                    isAlertVisibleState.value = true
                }
            }

            override fun locationPermissionDenied() {
                openNextScreen()
            }

            override fun sendAnalyticLocationPermissionDenied() {
                viewModel.sendAnalyticLocationPermissionDenied()
            }

            override fun sendAnalyticLocationPermissionGranted() {
                viewModel.sendAnalyticLocationPermissionGranted()
            }

            override fun isAccurateLocation(): Boolean {
                // Always requests accurate location from the helper.
                return true
            }

            override fun getActivityResultCaller(): ActivityResultCaller {
                return this@LocationPermissionFragment
            }

            override fun getDefaultSharedPreferences(): SharedPreferences {
                // Passes a fixed preferences file name in private mode instead of the platform
                // default preferences.
                return requireContext().getSharedPreferences("com.renvotix.dom_preferences",Context.MODE_PRIVATE)
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LocationPermissionFragment {
            return LocationPermissionFragment()
        }
    }
}
