package com.renvotix.dom

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsFragment

/**
 * Hosts the Compose settings screen; the fragment draws its own top bar and bottom bar.
 */
class SettingsActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RiaApplication.component.inject(this)
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance())
                .commit()
        }
    }
}
