/*
 * Hosts the notification settings screen: onCreate inflates the layout, gives the status bar a
 * white background and puts a NotificationSettingsFragment in the container, and the action bar's
 * home arrow closes the activity.
 */
package com.renvotix.dom.presentationlayer.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.renvotix.dom.R
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.view.NotificationSettingsFragment
import com.renvotix.resources.databinding.ActivityNotificationSettingsBinding

class NotificationSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        // The fragment is replaced on every onCreate, including when the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                NotificationSettingsFragment()
            ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow in the action bar, so tapping it ends this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setWhiteStatusBar() {
        // Dark status bar icons can only be requested from API 23, so older devices keep the
        // default bar colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            // Asking for light-bar appearance turns the status bar icons dark so they stay visible
            // on white.
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        }
    }

}
