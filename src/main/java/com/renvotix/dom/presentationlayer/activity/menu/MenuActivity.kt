/*
 * Hosts the menu screen. On creation it listens for a refresh broadcast that only this app can
 * send, reads whether the help section was asked for, and puts a MenuFragment in the container.
 * When the broadcast arrives, the activity restarts itself. The receiver is registered in onCreate
 * and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.renvotix.dom.presentationlayer.activity.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.presentationlayer.fragment.menu.MenuFragment

class MenuActivity : AppCompatActivity(R.layout.activity_menu) {

    companion object {
        /**
         * Builds the launch intent that makes onCreate pass true to MenuFragment.newInstance.
         * Without this extra the value falls back to false.
         */
        fun createIntentForNeedHelp(context: Context): Intent {
            return Intent(context, MenuActivity::class.java).apply {
                putExtra("show_need_help", true)
            }
        }
    }

    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Finishing and relaunching with the same intent rebuilds the screen, so
            // attachBaseContext runs again and the show_need_help extra is kept.
            finish()
            startActivity(getIntent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.registerReceiver(
            this,
            refreshReceiver,
            IntentFilter("com.renvotix.dom.ACTION_REFRESH"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        val needHelp: Boolean = intent.extras?.getBoolean("show_need_help", false) ?: false
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                MenuFragment.newInstance(needHelp),
            )
            .commit()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onResume() {
        super.onResume()
        //отказ от анимации
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }
}
