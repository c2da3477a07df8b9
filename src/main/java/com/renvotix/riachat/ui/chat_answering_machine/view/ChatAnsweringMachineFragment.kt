/*
 * Drives the answering-machine settings screen over a data-binding layout. onCreateView inflates
 * the binding, attaches this fragment to the presenter and hands the presenter to the layout. The
 * presenter's viewModel is state shared by the pickers here and by the layout. The time pickers
 * and the days dialog report each choice to the presenter and then write display text into that
 * viewModel. onStop forwards the editor text only when the activity is finishing.
 */
package com.renvotix.riachat.ui.chat_answering_machine.view

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvotix.riachat.BR
import com.renvotix.riachat.R
import com.renvotix.riachat.core.CoreFragment
import com.renvotix.riachat.databinding.ChatAnsweringMachineBinding
import com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter

import java.util.Calendar

abstract class ChatAnsweringMachineFragment : CoreFragment<ChatAnsweringMachinePresenter>(), ChatAnsweringMachineView {

	/**
	 * Assigned in onCreateView; setViewModel and prepareMessage throw
	 * UninitializedPropertyAccessException if they run before that.
	 */
	lateinit var binding: ChatAnsweringMachineBinding

	override fun getLayoutId(): Int = R.layout.chat_answering_machine

	override fun getViewModelId(): Int = BR.viewModel

	override fun setViewModel(viewModelId: Int, viewModel: Any?) {
		binding.setVariable(viewModelId, viewModel)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflated with attachToParent false because the fragment returns the root itself rather
		// than adding it to the container.
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
		presenter.attachView(this)
		binding.textDays.requestFocus()
		binding.presenter = presenter
		setHasOptionsMenu(true)
		return binding.root
	}

	override fun onStop() {
		// This pushes the typed message to the presenter when the screen stops because it is closing
		// (back or up), so leaving the screen does not drop the text in the editor. A stop that keeps
		// the screen (another app, the lock screen, a page opened from here) saves nothing.
		if (requireActivity().isFinishing) prepareMessage()
		super.onStop()
	}

	override fun onTimeFromClick() {
		val calendar = Calendar.getInstance()
		val hour = calendar.get(Calendar.HOUR_OF_DAY)
		val minute = calendar.get(Calendar.MINUTE)

		// Opens a 24-hour picker seeded with the current time; the presenter receives the minute
		// first, then the hour.
		TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
			presenter.onTimeFromChanged(minuteOfHour, hourOfDay)

			// Zero-pads both parts, so hour 9 and minute 5 become "09:05".
			val hourString = String.format("%02d", hourOfDay)
			val minuteString = String.format("%02d", minuteOfHour)

			presenter.viewModel.timeFrom = "$hourString:$minuteString"

		}, hour, minute, true).show()
	}

	override fun onTimeToClick() {
		val calendar = Calendar.getInstance()
		val hour = calendar.get(Calendar.HOUR_OF_DAY)
		val minute = calendar.get(Calendar.MINUTE)

		TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
			presenter.onTimeToChanged(minuteOfHour, hourOfDay)

			val hourString = String.format("%02d", hourOfDay)
			val minuteString = String.format("%02d", minuteOfHour)

			presenter.viewModel.timeTo = "$hourString:$minuteString"

		}, hour, minute, true).show()
	}

	override fun onDaysClick() {
		context?.let {
			val alertBuilder = MaterialAlertDialogBuilder(it)
			// The three labels go to the presenter, which builds the list shown; the item checked
			// when the dialog opens is the last one picked.
			val info: Array<CharSequence> = presenter.prepareInfoForDays(
					getString(R.string.monday_to_friday),
					getString(R.string.monday_to_saturday),
					getString(R.string.any_day_of_week)
			) as Array<CharSequence>
			val checkedItem = presenter.viewModel.checkedDay

			alertBuilder.setTitle(getString(R.string.answering_machine_chat_days))
			alertBuilder.setSingleChoiceItems(info, checkedItem) { dialog, which ->
				presenter.viewModel.workTime = which + 1
				presenter.onWorkTimeChanged()
				presenter.viewModel.setWorkTime(presenter.viewModel.days[which])
				presenter.viewModel.checkedDay = which
				dialog.dismiss()
			}
			alertBuilder.show()
		}
	}

	override fun prepareMessage() {
		val text = binding.messageEditor.text.toString()
		presenter.preparePayload(text)
	}
}
