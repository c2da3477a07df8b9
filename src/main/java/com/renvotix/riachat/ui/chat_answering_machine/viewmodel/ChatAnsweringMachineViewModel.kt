/*
 * Holds the answering-machine form state that the layout bindings read. Bindable setters call
 * notifyPropertyChanged so the layout re-reads the value. formAble backs three bindings at once,
 * and each change-flag setter also announces saveButtonVisibility.
 */
package com.renvotix.riachat.ui.chat_answering_machine.viewmodel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.renvotix.riachat.core.ViewModel

import java.util.ArrayList

class ChatAnsweringMachineViewModel : BaseObservable(), ViewModel{

	var checkedDay = 0

	var workTime: Int = 0

	var days: ArrayList<String> = arrayListOf()

	var autoAnswerInfo: AutoAnswerInfo = AutoAnswerInfo()

	/**
	 * Exposed two ways: as a View visibility through getFormAble and as a Boolean through
	 * isSwitchChecked.
	 */
	private var formAble = false

	private var daysChanged = false

	private var timeToChanged = false

	private var timeFromChanged = false

	private var messageChanged = false

	private var switchChanged = false

	private var workTimeText = ""

	@get:Bindable
	var timeFrom = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.timeFrom)
		}

	@get:Bindable
	var timeTo: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.timeTo)
		}

	@Bindable
	fun getFormAble(): Int = if (formAble) View.VISIBLE else View.GONE

	@Bindable
	fun isSwitchChecked() = formAble

	fun setFormAble(value: Boolean) {
		formAble = value
		notifyPropertyChanged(BR.formAble)
		// All three derived bindings are notified because each of them depends on formAble.
		notifyPropertyChanged(BR.saveButtonVisibility)
		notifyPropertyChanged(BR.switchChecked)
	}

	@Bindable
	fun getWorkTimeText() = workTimeText

	/**
	 * Only the label text changes here; the caller sets the numeric workTime field separately.
	 */
	fun setWorkTime(value: String) {
		workTimeText = value
		notifyPropertyChanged(BR.workTimeText)
	}

	@get:Bindable
	var message = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.message)
		}

	fun setSwitchChanges(value: Boolean) {
		switchChanged = value
		notifyPropertyChanged(BR.saveButtonVisibility)
	}

	fun setTimeToChanged(value: Boolean) {
		timeToChanged = value
		notifyPropertyChanged(BR.saveButtonVisibility)
	}

	fun setTimeFromChanged(value: Boolean) {
		timeFromChanged = value
		notifyPropertyChanged(BR.saveButtonVisibility)
	}

	fun setWorkTimeChanged(value: Boolean) {
		daysChanged = value
		notifyPropertyChanged(BR.saveButtonVisibility)
	}

	fun setMessageChanged(value: Boolean) {
		messageChanged = value
		notifyPropertyChanged(BR.saveButtonVisibility)
	}
}
