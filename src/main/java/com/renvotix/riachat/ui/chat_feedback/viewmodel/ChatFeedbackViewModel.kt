package com.renvotix.riachat.ui.chat_feedback.viewmodel

import androidx.databinding.BaseObservable
import com.renvotix.riachat.core.ViewModel

/**
 * The feedback screen keeps its state in the views and the presenter, so this holds nothing.
 */
class ChatFeedbackViewModel : BaseObservable(), ViewModel
