/*
 * Offline screen that offers two ways out: a button to the notepad, labelled with the total number
 * of saved listings, and a refresh button. The three injected DAOs supply the counts, which are
 * reloaded on every resume so the label stays current after visiting the notepad. Once the network
 * is back, refresh posts an event asking the main screen to recreate itself, then closes this
 * activity.
 */
package com.renvotix.dom

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.EventSender
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.resources.databinding.ActivityNoInternetBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class NoInternetActivity : AppCompatActivity() {

	private lateinit var binding: ActivityNoInternetBinding
	@Inject
	lateinit var secondaryRealtyDao: SecondaryRealtyDao
	@Inject
	lateinit var newbuildDao: NewbuildDao
	@Inject
	lateinit var newbuildPlanDao: NewbuildPlanDao

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Injection has to run before onResume, because that method reads the lateinit DAOs and
		// would throw if they were unset.
		MainActivityComponent.create((application as AppWithFacade).facade)
			.inject(this)

		binding = ActivityNoInternetBinding.inflate(layoutInflater)
		setContentView(binding.root)

		EventSender.sendScreenName("offline_page")

		setWhiteStatusBar()

		setupGoToNotepadListener()

		setupNetworkRefreshListener()
	}

	override fun onResume() {
		super.onResume()
		// The lifecycle-bound coroutine is cancelled if the activity is destroyed before the
		// counts arrive.
		lifecycleScope.launch {
			val count = getNotepadCount()
			binding.btnGoToNotepad.text =
				resources.getQuantityString(
					R.plurals.show_notepad_proposal,
					count,
					count
				)
			// With no saved items at all (0 + 0 + 0) the button is hidden.
			binding.btnGoToNotepad.visibility = if (count > 0) View.VISIBLE else View.GONE
		}
	}

	/**
	 * The three DAO counts are queried concurrently on the IO dispatcher and summed; for example 2
	 * + 1 + 0 gives 3, which picks the plural label.
	 */
	suspend fun getNotepadCount(): Int = withContext(Dispatchers.IO) {
		val secondaryRealtyCount = async {
			secondaryRealtyDao.getSecondaryRealtyCount()
		}
		val newbuildCount  = async{
			newbuildDao.getNewbuildCount()
		}
		val newbuildPlanCount = async{
			newbuildPlanDao.getNewbuildPlanCount()
		}

		secondaryRealtyCount.await() + newbuildCount.await() + newbuildPlanCount.await()
	}

	override fun onBackPressed() {
		//Back Press is disabled on this screen
	}

	private fun setWhiteStatusBar() {
		// Below API 23 the status bar keeps its default colour and icon style.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val windowInsetsController =
				WindowInsetsControllerCompat(window, binding.root)
			window.statusBarColor = Color.WHITE
			windowInsetsController.isAppearanceLightStatusBars = true
		}
	}

	private fun setupNetworkRefreshListener() {
		binding.btnRefreshConnection.setOnClickListener {
			EventSender.sendAnalytic("offline_page_refresh")
			// While still offline, a click only logs the analytic event and the screen stays open.
			if (NetworkMonitor.isOnline()) {
				EventBus.getDefault().post(
					PublishEvent.builder()
						.setMessageType("recreate_main_screen")
						.build()
				)
				finish()
			}
		}
	}

	private fun setupGoToNotepadListener() {
		binding.btnGoToNotepad.setOnClickListener {
			EventSender.sendAnalytic("offline_page_to_notepad")
			DeviceParams.openNotepad(this)
		}
	}
}
