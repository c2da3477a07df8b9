/*
 * Hosts a Compose form for leaving a new-build property request, with a main form, region, city
 * and district pickers, and two result screens. Inputs on the form replace the view model's
 * leaveRequestNewbuildParams with an edited copy. The view model's screenState value decides which
 * screen the Scaffold body draws, and toolbarTitleStringResId supplies the top bar title. onCreate
 * must run first: it opens the shared preferences that the one-time prefill reads, fills params
 * from arguments and preferences, and installs back handling that returns from pickers to the
 * form. onViewCreated sends screen events built from the arguments and shows view-model messages
 * as toasts while the fragment is started.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.Event700
import com.renvotix.common.events.Event717
import com.renvotix.common.events.Event778
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.uppercaseFirstChar
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.showToast
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputSelect
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.input.visualtransformation.ThousandDividerTransformation
import com.renvotix.dom.composesystem.element.item.LazyRadioButtonGroup
import com.renvotix.dom.composesystem.element.privacypolicy.PrivacyPolicy
import com.renvotix.dom.composesystem.element.select.ContainerSelectCheckbox
import com.renvotix.dom.composesystem.element.select.ContainerSelectRadiobutton
import com.renvotix.dom.composesystem.element.select.SelectOrientation
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestNewbuildParams
import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState
import com.renvotix.resources.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Form values, the current screen and the toolbar title all live in the view model, so they
 * outlast recreation of the fragment; the fragment itself holds only the preferences handle.
 */
class LeaveRequestNewBuildFragment : Fragment() {

	/**
	 * Scoped to this fragment through viewModels(), so one instance is kept across recreation,
	 * which the isBaseRequestParamsSet guard in onCreate depends on.
	 */
	internal val viewModel: LeaveRequestNewbuildViewModel by viewModels()

	/**
	 * Assigned at the start of onCreate, and setupBaseRequestParams reads it, so the prefill must
	 * not run before that assignment.
	 */
	private lateinit var sPrefDefault: SharedPreferences

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Opened before the prefill below, which reads user id, name, phones and web client id
		// from this preferences file.
		sPrefDefault =
			requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

		// This runs only once per view model, not on recreation with the same view model, and
		// overwrites the prefilled fields in the view model params with values from arguments and
		// preferences.
		if (!viewModel.isBaseRequestParamsSet) {
			viewModel.isBaseRequestParamsSet = true
			setupBaseRequestParams()
		}

		// Registered with this fragment as lifecycle owner, so the callback is active only while
		// the fragment is at least started and is removed when the fragment is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// The form and both result screens are top level, so back closes the whole
					// activity; from a picker screen back instead returns to the form and restores
					// its title, and an unconfirmed district choice is lost.
					if (viewModel.screenState.value == LeaveRequestScreenState.DefaultScreen || viewModel.screenState.value is LeaveRequestScreenState.RequestSuccessScreen || viewModel.screenState.value == LeaveRequestScreenState.NoItemsByParamsScreen) {
						requireActivity().finish()
					} else {
						viewModel.screenState.value = LeaveRequestScreenState.DefaultScreen
						viewModel.toolbarTitleStringResId.value = R.string.leave_request
					}
				}
			},
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The composition is disposed when the view tree's lifecycle owner is destroyed, which
		// follows the fragment's view lifecycle rather than detachment from the window.
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				LeaveRequestNewBuildUi()
			}
		}
	}

	/**
	 * Runs on each view creation, so the screen-shown events are sent again whenever the view is
	 * recreated.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setWhiteStatusBar()

		sendEventScreenShown()

		// Each message is a string resource id; collectLatest hands it to operationError, which
		// drops it unless the fragment is at least started.
		lifecycleScope.launch {
			viewModel.messagesFlow.collectLatest { message ->
				operationError(message)
			}
		}
	}

	private fun setWhiteStatusBar() {
		// Light status bar icons need API 23, so older devices keep their default bar; here the
		// bar is painted white and its icons are switched to dark so they stay visible.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val activity: Activity = requireActivity()
			@Suppress("DEPRECATION")
			activity.window.statusBarColor = Color.WHITE
			val wic = WindowInsetsControllerCompat(
				activity.window,
				activity.findViewById(R.id.container),
			)
			wic.isAppearanceLightStatusBars = true
		}
	}

	@Composable
	private fun LeaveRequestNewBuildUi() {
		// The Scaffold padding values are passed to each screen so its content sits below the top
		// bar.
		DomTheme {
			Scaffold(topBar = {
				LeaveRequestTopBar()
			}) { values ->
				if (viewModel.screenState.value is LeaveRequestScreenState.DefaultScreen) {
					DefaultScreen(values)
				} else if (viewModel.screenState.value is LeaveRequestScreenState.CitiesByStateOfUkraineScreen) {
					ShowCities(values)
				} else if (viewModel.screenState.value is LeaveRequestScreenState.StateOfUkraineScreen) {
					ShowStates(values)
				} else if (viewModel.screenState.value == LeaveRequestScreenState.AreasByCityScreen) {
					ShowAreas(values)
				} else if (viewModel.screenState.value == LeaveRequestScreenState.NoItemsByParamsScreen) {
					LeaveRequestNoItemsByParams(values)
				} else if (viewModel.screenState.value is LeaveRequestScreenState.RequestSuccessScreen) {
					LeaveRequestSuccess(values)
				}
			}
		}
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	internal fun DefaultScreen(values: PaddingValues) {
		val keyboardController = LocalSoftwareKeyboardController.current
		// Scaffold padding is applied before verticalScroll so the scroll area starts below the
		// top bar, while the inner 24/16 dp padding scrolls with the content.
		Column(
			modifier = Modifier
				.padding(paddingValues = values)
				.verticalScroll(state = rememberScrollState())
				.padding(vertical = 24.dp, horizontal = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text.TitleM(
				modifier = Modifier,
				text = stringResource(R.string.enter_paramethers_you_are_interested_in),
			)

			// Every section reads and writes leaveRequestNewbuildParams directly, so the order of
			// the calls here is only their visual order.
			LocationSection()

			EstateTypeSection()

			RoomsSection()

			PriceSection(keyboardController)

			CurrencySection()

			PricePerSection()

			AreaSection(keyboardController)

			AdditionalFeaturesSection()

			UserCommentSection(keyboardController)

			UserInfoSection(keyboardController)

			// Both the privacy policy and the send action run only when NetworkMonitor.isOnline
			// invokes its block; each class is built with this fragment and invoked at once.
			PrivacyPolicy(
				modifier = Modifier
					.padding(top = 16.dp),
				onClick = { _ ->
					NetworkMonitor.isOnline(requireContext()) {
						OpenPrivacyPolicy(this@LeaveRequestNewBuildFragment)()
					}
				},
			)

			ButtonPrimary(
				text = stringResource(R.string.leave_request),
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 16.dp),
				loading = viewModel.estateRequestLoadingStatus.value,
				onClick = {
					NetworkMonitor.isOnline(requireContext()) {
						SendEstateRequest(this@LeaveRequestNewBuildFragment)()
					}
				},
			)
		}
	}

	@Composable
	private fun LocationSection() {
		// remember keeps the same holder across recompositions, while reads of its value still see
		// each new params copy.
		val leaveRequestParamsState = remember { viewModel.leaveRequestNewbuildParams }

		// Each picker field appears only when its list from the view model is non-null, and
		// tapping it switches screenState to the matching picker screen.
		viewModel.statesOfUkraine.value?.states?.let {
			InputSelect(
				modifier = Modifier
					.padding(top = 16.dp)
					.fillMaxWidth()
					.animateContentSize(),
				text = leaveRequestParamsState.value.stateName,
				placeholder = "",
				onClick = {
					viewModel.screenState.value = LeaveRequestScreenState.StateOfUkraineScreen
				},
			)
		}

		viewModel.citiesByStateOfUkraine.value?.cities?.let {
			InputSelect(
				modifier = Modifier
					.padding(top = 16.dp)
					.fillMaxWidth()
					.animateContentSize(),
				text = leaveRequestParamsState.value.cityName,
				placeholder = stringResource(id = R.string.select_city),
				onClick = {
					viewModel.screenState.value =
						LeaveRequestScreenState.CitiesByStateOfUkraineScreen
				},
			)
		}

		viewModel.areasByCityOfUkraine.value?.let { areas ->
			areas.areas?.let {
				// Chosen districts are shown by short name with joinToString's default
				// comma-and-space separator, so two areas read as "A, B".
				InputSelect(
					modifier = Modifier
						.padding(top = 16.dp)
						.fillMaxWidth()
						.animateContentSize(),
					text = leaveRequestParamsState.value.areasByCityOfUkraine.joinToString { it.shortName },
					placeholder = stringResource(id = R.string.select_district_of_city),
					onClick = {
						viewModel.screenState.value = LeaveRequestScreenState.AreasByCityScreen
					},
				)
			}
		}
	}

	@Composable
	private fun EstateTypeSection() {
		Text.TitleM(
			modifier = Modifier
				.padding(top = 32.dp),
			text = stringResource(R.string.realty_type),
		)

		// The checked option is the first whose value equals params.estateType, and indexOfFirst
		// yields -1 when none matches; a tap copies that option's value into params by index.
		ContainerSelectRadiobutton(
			modifier = Modifier
				.padding(top = 16.dp),
			selects = viewModel.estateTypes,
			selectedIndex = viewModel.estateTypes.indexOfFirst { it.value == viewModel.leaveRequestNewbuildParams.value.estateType },
			onClick = { _, index ->
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(estateType = viewModel.estateTypes[index].value)
			},
		)
	}

	@Composable
	private fun RoomsSection() {
		Text.TitleM(
			modifier = Modifier
				.padding(top = 32.dp),
			text = stringResource(R.string.rooms),
		)

		// Room checkboxes are not toggled one by one here: onRoomItemClicked rewrites the whole
		// roomTypes list on each tap.
		ContainerSelectCheckbox(
			modifier = Modifier
				.padding(top = 16.dp),
			selects = viewModel.roomTypes.value,
			orientation = SelectOrientation.Horizontal,
		) {_, index ->
			onRoomItemClicked(index)
		}
	}

	/**
	 * Toggles one room option, then turns the selection into one continuous range from the lowest
	 * to the highest checked index and stores its end values in roomCount. With five options and
	 * indices 1..3 checked: tapping 4 gives 1..4; tapping 1 gives 2..3; tapping 2 leaves 1 and 3
	 * checked, and the rule below cuts the range to 1..2, so 2 itself ends up checked.
	 */
	private fun onRoomItemClicked(roomItemIndex: Int) {
		lifecycleScope.launch {
			// runCatching swallows any exception from the block, such as an index outside
			// roomTypes, and nothing is written in that case because the reads come first.
			runCatching {
				// toTypedArray returns a new array, so the toggle below edits a copy and roomTypes
				// changes only through the assignment further down.
				viewModel.roomTypes.value.toTypedArray().let { selectModels ->
					selectModels[roomItemIndex] = selectModels[roomItemIndex].copy(selected = !selectModels[roomItemIndex].selected)

					// -1 means no checked item was found; after the scan, first holds the lowest
					// checked index and second the highest.
					var firstSelectedItem = -1
					var secondSelectedItem = -1
					selectModels.forEachIndexed { itemIndex, selectModel ->
						if (selectModel.selected) {
							if (firstSelectedItem == -1) {
								firstSelectedItem = itemIndex
							}
							secondSelectedItem = itemIndex
						}
					}

					// Unchecking an item inside the range shrinks the range down to that item
					if (firstSelectedItem + 1 <= roomItemIndex && roomItemIndex < secondSelectedItem) {
						secondSelectedItem = roomItemIndex
					}

					// Rooms are always selected as one continuous range
					viewModel.roomTypes.value = selectModels.mapIndexed { index, selectModel ->
						selectModel.copy(selected = (index in firstSelectedItem..secondSelectedItem))
					}

					// With nothing checked the range is -1..-1, which matches no index, so every
					// item was cleared above and roomCount becomes empty; return@launch ends the
					// coroutine here.
					if (firstSelectedItem == -1) {
						viewModel.leaveRequestNewbuildParams.value =
							viewModel.leaveRequestNewbuildParams.value.copy(roomCount = emptyList())

						return@launch
					}

					val selectedFrom = selectModels[firstSelectedItem].value
					val selectedTo = selectModels[secondSelectedItem].value

					// One checked room gives a one-element list, and a range gives only its two
					// ends, so indices 1..3 give the values at 1 and 3 with nothing for 2.
					viewModel.leaveRequestNewbuildParams.value =
						viewModel.leaveRequestNewbuildParams.value.copy(
							roomCount = if (selectedFrom == selectedTo) {
								listOf(selectedFrom)
							} else {
								listOf(selectedFrom, selectedTo)
							},
						)
				}
			}
		}
	}

	@Composable
	private fun PricePerSection() {
		// Same pattern as the estate type: the checked option is matched by value against
		// params.pricePerType, and a tap stores that option's value.
		ContainerSelectRadiobutton(
			modifier = Modifier
				.padding(top = 16.dp),
			selects = viewModel.pricePerTypes,
			selectedIndex = viewModel.pricePerTypes.indexOfFirst {
				it.value == viewModel.leaveRequestNewbuildParams.value.pricePerType
			},
			onClick = { _, index ->
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(pricePerType = viewModel.pricePerTypes[index].value)
			},
		)
	}

	@Composable
	private fun CurrencySection() {
		// The checked currency is found by comparing option values with params.currencyId, and a
		// tap stores the chosen option's value there.
		ContainerSelectRadiobutton(
			modifier = Modifier
				.padding(top = 16.dp),
			selects = viewModel.currencyTypes,
			selectedIndex = viewModel.currencyTypes.indexOfFirst {
				it.value == viewModel.leaveRequestNewbuildParams.value.currencyId
			},
			onClick = { _, index ->
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(currencyId = viewModel.currencyTypes[index].value)
			},
		)
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	private fun PriceSection(keyboardController: SoftwareKeyboardController?) {
		Text.TitleM(
			modifier = Modifier
				.padding(top = 32.dp),
			text = stringResource(R.string.price),
		)

		// priceMax holds the raw typed text of at most 9 characters, and the thousand divider is a
		// visual transformation, so the grouping exists only on screen; Done hides the keyboard
		// only when a controller was passed.
		InputSingleline(
			value = viewModel.leaveRequestNewbuildParams.value.priceMax,
			onValueChange = {
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(priceMax = it)
			},
			placeholder = stringResource(R.string.price_to_text),
			modifier = Modifier
				.padding(top = 16.dp)
				.fillMaxWidth(),
			maxLength = 9,
			visualTransformation = ThousandDividerTransformation(),
			keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.Number,
				imeAction = ImeAction.Done,
			),
			keyboardActions = KeyboardActions(onDone = {
				keyboardController?.hide()
			}),
		)
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	private fun AreaSection(keyboardController: SoftwareKeyboardController?) {
		// The title is the square string with its first letter capitalised, followed by the
		// square-metre unit.
		Text.TitleM(
			modifier = Modifier
				.padding(top = 32.dp),
			text = "${stringResource(id = R.string.square).uppercaseFirstChar()}, м²",
		)

		Row(
			modifier = Modifier
				.padding(top = 16.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// Both boxes get weight 1f, so the two fields split the row width equally on either
			// side of the 8 dp spacer.
			Box(
				modifier = Modifier.weight(1f),
				contentAlignment = Alignment.TopStart,
			) {
				// The minimum field uses ImeAction.Next so the keyboard moves on to the maximum
				// field, and only the maximum field hides the keyboard on Done.
				InputSingleline(
					value = viewModel.leaveRequestNewbuildParams.value.areaMin,
					onValueChange = {
						viewModel.leaveRequestNewbuildParams.value =
							viewModel.leaveRequestNewbuildParams.value.copy(areaMin = it)
					},
					placeholder = stringResource(id = R.string.msg_search_form_from),
					maxLength = 9,
					visualTransformation = ThousandDividerTransformation(),
					keyboardOptions = KeyboardOptions(
						keyboardType = KeyboardType.Number,
						imeAction = ImeAction.Next,
					),
				)
			}

			Spacer(modifier = Modifier.width(8.dp))

			Box(
				modifier = Modifier.weight(1f),
				contentAlignment = Alignment.TopStart,
			) {
				InputSingleline(
					value = viewModel.leaveRequestNewbuildParams.value.areaMax,
					onValueChange = {
						viewModel.leaveRequestNewbuildParams.value =
							viewModel.leaveRequestNewbuildParams.value.copy(areaMax = it)
					},
					placeholder = stringResource(id = R.string.msg_search_form_to),
					maxLength = 9,
					visualTransformation = ThousandDividerTransformation(),
					keyboardOptions = KeyboardOptions(
						keyboardType = KeyboardType.Number,
						imeAction = ImeAction.Done,
					),
					keyboardActions = KeyboardActions(onDone = {
						keyboardController?.hide()
					}),
				)
			}
		}
	}

	@Composable
	private fun AdditionalFeaturesSection() {
		// The new flag is computed from the item before the list is copied, so the checkbox list
		// and params get the same value; an option whose value key is not matched by the when
		// updates only the checkbox list.
		ContainerSelectCheckbox(
			modifier = Modifier
				.padding(top = 32.dp),
			selects = viewModel.additionalFeatures.value,
			onClick = { _, index ->
				val checkBoxModel = viewModel.additionalFeatures.value[index]
				val selected = !checkBoxModel.selected
				viewModel.additionalFeatures.value = viewModel.additionalFeatures.value.toMutableList().apply {
					set(index, element = checkBoxModel.copy(selected = selected))
				}

				when (checkBoxModel.value) {
					"nearMetro" -> viewModel.leaveRequestNewbuildParams.value =
						viewModel.leaveRequestNewbuildParams.value.copy(nearMetro = selected)
					"parking" -> viewModel.leaveRequestNewbuildParams.value =
						viewModel.leaveRequestNewbuildParams.value.copy(parking = selected)
					"done" -> viewModel.leaveRequestNewbuildParams.value =
						viewModel.leaveRequestNewbuildParams.value.copy(done = selected)
					"installment" -> viewModel.leaveRequestNewbuildParams.value =
						viewModel.leaveRequestNewbuildParams.value.copy(installment = selected)
				}
			},
		)
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	private fun UserCommentSection(keyboardController: SoftwareKeyboardController?) {
		// Done only hides the keyboard; the comment text already reached params through
		// onValueChange.
		InputMultiline(
			value = viewModel.leaveRequestNewbuildParams.value.comment,
			onValueChange = {
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(comment = it)
			},
			placeholder = stringResource(id = R.string.provide_additional_information),
			modifier = Modifier
				.padding(top = 32.dp)
				.fillMaxWidth(),
			keyboardOptions = KeyboardOptions(
				imeAction = ImeAction.Done,
			),
			keyboardActions = KeyboardActions {
				keyboardController?.hide()
			},
		)
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	private fun UserInfoSection(keyboardController: SoftwareKeyboardController?) {
		// Name and phone are prefilled from preferences by setupBaseRequestParams and stay
		// editable; the name is capped at 50 characters and the phone at 15.
		InputSingleline(
			modifier = Modifier
				.padding(top = 16.dp)
				.fillMaxWidth(),
			value = viewModel.leaveRequestNewbuildParams.value.userName,
			onValueChange = { viewModel.leaveRequestNewbuildParams.value = viewModel.leaveRequestNewbuildParams.value.copy(userName = it) },
			placeholder = stringResource(R.string.your_name),
			maxLength = 50,
			keyboardOptions = KeyboardOptions(
				imeAction = ImeAction.Done,
			),
			keyboardActions = KeyboardActions {
				keyboardController?.hide()
			},
		)

		InputSingleline(
			modifier = Modifier
				.padding(top = 16.dp)
				.fillMaxWidth(),
			value = viewModel.leaveRequestNewbuildParams.value.userPhone,
			onValueChange = {
				viewModel.leaveRequestNewbuildParams.value =
					viewModel.leaveRequestNewbuildParams.value.copy(userPhone = it)
				viewModel.phoneErrorState.value = null
			},
			placeholder = stringResource(R.string.enter_phone),
			maxLength = 15,
			error = viewModel.phoneErrorState.value?.let { getString(it) },
			keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.Phone,
				imeAction = ImeAction.Done,
			),
			keyboardActions = KeyboardActions {
				keyboardController?.hide()
			},
		)
	}

	@Composable
	internal fun ShowStates(values: PaddingValues) {
		// The title is set during composition, so it changes whenever this picker is drawn; back
		// handling resets it to leave_request.
		viewModel.toolbarTitleStringResId.value = R.string.dom_region_label

		viewModel.statesOfUkraine.value?.states?.let { statesOfUkraine ->
			LazyRadioButtonGroup(
				modifier = Modifier
					.padding(values)
					.padding(top = 24.dp),
				radioOptions = statesOfUkraine.map { it.nominative },
				selectedIndex = statesOfUkraine.indexOfFirst { it.stateId == viewModel.leaveRequestNewbuildParams.value.stateId },
				onClickItem = StateSelectionHandler(statesOfUkraine, this@LeaveRequestNewBuildFragment),
			)
		}
	}

	@Composable
	internal fun ShowCities(values: PaddingValues) {
		viewModel.toolbarTitleStringResId.value = R.string.dom_city_label

		viewModel.citiesByStateOfUkraine.value?.cities?.let { city ->
			LazyRadioButtonGroup(
				modifier = Modifier
					.padding(values)
					.padding(top = 24.dp),
				radioOptions = city.map { it.nominative },
				selectedIndex = city.indexOfFirst { it.cityId == viewModel.leaveRequestNewbuildParams.value.cityId }.coerceAtLeast(0),
				onClickItem = SelectCity(city, this@LeaveRequestNewBuildFragment),
			)
		}
	}

	@Composable
	fun ShowAreas(values: PaddingValues) {
		viewModel.toolbarTitleStringResId.value = R.string.dom_district_label

		// The selection lives in local remembered state seeded from params, so checkbox taps
		// change nothing in params until the button is pressed, and leaving by back loses them.
		val selectedAreas = remember {
			mutableStateOf(viewModel.leaveRequestNewbuildParams.value.areasByCityOfUkraine.map { it.areaId })
		}
		// Computed once when the picker opens: if districts were already chosen, the button stays
		// enabled even after all are unchecked, so the user can confirm an empty selection and
		// clear the districts; otherwise at least one check is needed.
		val defaultButtonEnabled = remember { selectedAreas.value.isNotEmpty() }

		viewModel.areasByCityOfUkraine.value?.areas?.let { area ->
			Column(
				modifier = Modifier
					.padding(values)
					.padding(top = 24.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// weight(1f) lets the list take the space left above the button, which keeps the
				// button at the bottom of the column.
				LazyColumn(
					modifier = Modifier.weight(1f),
					contentPadding = PaddingValues(bottom = 8.dp),
				) {
					items(area) { areaItem ->
						Row(verticalAlignment = Alignment.CenterVertically) {
							Checkbox(
								checked = selectedAreas.value.contains(areaItem.areaId),
								onCheckedChange = { checked ->
									selectedAreas.value = if (checked) {
										selectedAreas.value + areaItem.areaId
									} else {
										selectedAreas.value - areaItem.areaId
									}
								},
							)
							Text.Body(text = areaItem.shortName)
						}
					}
				}

				ButtonPrimary(
					modifier = Modifier
						.padding(horizontal = 16.dp, vertical = 16.dp)
						.fillMaxWidth(),
					text = stringResource(R.string.make_selection),
					enabled = defaultButtonEnabled || selectedAreas.value.isNotEmpty(),
					onClick = {
						viewModel.leaveRequestNewbuildParams.value =
							viewModel.leaveRequestNewbuildParams.value
								.copy(
									areasByCityOfUkraine =
										viewModel.areasByCityOfUkraine.value?.areas?.filter { selectedAreas.value.contains(it.areaId) }
											?: listOf(),
								)

						viewModel.screenState.value = LeaveRequestScreenState.DefaultScreen
						viewModel.toolbarTitleStringResId.value = R.string.leave_request
					},
				)
			}
		}
	}

	@Composable
	fun LeaveRequestNoItemsByParams(values: PaddingValues) {
		Column(
			modifier = Modifier
				.padding(values)
				.padding(vertical = 24.dp, horizontal = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text.TitleL(stringResource(id = R.string.thanks_for_your_request))

			Text.Body(
				modifier = Modifier
					.padding(top = 16.dp),
				text = stringResource(id = R.string.no_newbuilds_at_your_request),
			)

			// Only screenState changes, so the form reappears with every parameter as the user
			// left it.
			ButtonSecondary(
				text = stringResource(id = R.string.change_parameters),
				modifier = Modifier
					.padding(top = 24.dp)
					.fillMaxWidth(),
				onClick = {
					viewModel.screenState.value = LeaveRequestScreenState.DefaultScreen
				},
			)
		}
	}

	@Composable
	fun LeaveRequestSuccess(values: PaddingValues) {
		Column(
			modifier = Modifier
				.padding(values)
				.padding(
					vertical = 24.dp,
					horizontal = 16.dp,
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text.TitleL(stringResource(id = R.string.thanks_for_your_request))

			Text.Body(
				text = buildAnnotatedString {
					append(stringResource(id = R.string.manager_will_call_you_simple_part))
					withStyle(
						style = SpanStyle(
							fontWeight = FontWeight.Bold,
						),
					) {
						append(stringResource(id = R.string.manager_will_call_you_bold_part))
					}
				},
				modifier = Modifier
					.padding(top = 16.dp),
			)
		}
	}

	@Composable
	fun LeaveRequestTopBar() {
		// The back icon always finishes the activity, even on picker screens, unlike the system
		// back handled in onCreate.
		TopBar(
			title = stringResource(viewModel.toolbarTitleStringResId.value),
			navigationIcon = {
				TopBarIconAction(R.drawable.ic_24_back) {
					requireActivity().finish()
				}
			},
			endActionText = if (viewModel.screenState.value is LeaveRequestScreenState.DefaultScreen) {
				stringResource(id = R.string.clean_params).uppercase()
			} else {
				""
			},
			endActionTextClick = {
				viewModel.leaveRequestNewbuildParams.value =
					LeaveRequestNewbuildParams(
						stateId = 10,
						cityId = 10,
						stateName = getString(R.string.default_region_name),
						cityName = getString(R.string.default_city_name),
					)
				viewModel.setDefaultParams()
			},
		)
	}

	fun operationError(@StringRes stringResourceId: Int) {
		// Messages that arrive while the fragment is below STARTED are dropped, not queued.
		if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
			requireContext().showToast(getString(stringResourceId))
		}
	}

	private fun setupBaseRequestParams() {
		// The copy keeps every field not listed here, such as estate type and room count, from the
		// current params.
		lifecycleScope.launch {
			val userId = sPrefDefault.getInt("user_id", 0)
			// A phone is prefilled only for a positive stored user id; the default 0 counts as no
			// user, and the stored phones string goes through formatUserProfilePhone.
			val phone: String = if (userId > 0) {
				sPrefDefault.getString("user_phones", "").orEmpty().formatUserProfilePhone()
			} else {
				""
			}

			viewModel.leaveRequestNewbuildParams.value =
				viewModel.leaveRequestNewbuildParams.value.copy(
					stateId = arguments?.getInt("state_id", 10) ?: 10,
					cityId = arguments?.getInt("city_id", 10) ?: 10,
					userName = sPrefDefault.getString("user_name", "").orEmpty(),
					userPhone = phone,
					webClientId = sPrefDefault.getString("webClientID", "0") ?: "0",
					areaMin = arguments?.getString("area_min", "").orEmpty(),
					priceMax = arguments?.getString("price", "").orEmpty(),
					userId = userId,
					pageUrl = arguments?.getString("page_url"),
				)
		}
	}

	private fun sendEventScreenShown() {
		// The screen-shown event is always sent, while the second event goes out only when
		// arguments exist, and Bundle.getInt yields 0 for any key that is absent.
		EventSender.send(
			Event717.Builder()
				.build(),
		)
		val args = arguments
		if (args != null) {
			EventSender.send(
				Event778.Builder()
					.setStateId(args.getInt("state_id"))
					.setCityId(args.getInt("city_id"))
					.setNewBuildId(args.getInt("newbuild_id"))
					.setHasCalls(args.getInt("has_calls"))
					.setCommercial(args.getInt("commercial"))
					.setConversionValue(args.getInt("conversion_value"))
					.setRequestType(Event700.RequestType.REQUEST_TYPE_LEAVE_REQUEST.event)
					.build(),
			)
		}
	}

	/**
	 * Sends the success event with the given request count; with no arguments nothing is sent, and
	 * ids missing from the arguments go out as 0.
	 */
	fun sendEventRequestLeftSuccess(requestsCount: Int) {
		arguments?.let { args ->

			val eventBuilder: Event700.Builder = Event700.Builder()
				.setStateId(args.getInt("state_id"))
				.setCityId(args.getInt("city_id"))
				.setNewBuildId(args.getInt("newbuild_id"))
				.setRequestType(Event700.RequestType.REQUEST_TYPE_LEAVE_REQUEST.event)
				.setConversionValue(args.getInt("conversion_value"))
				.setCount(requestsCount)

			EventSender.send(eventBuilder.build())
		}
	}
}
