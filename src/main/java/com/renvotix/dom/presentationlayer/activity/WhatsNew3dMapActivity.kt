/*
 * Shows a one-time "what's new" screen for the 3D map. It picks Russian or Ukrainian artwork by
 * language id and gives the status bar a white background. On every creation it writes a flag to
 * the shared preferences file saying the screen has been shown.
 */
package com.renvotix.dom.presentationlayer.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.resources.databinding.ActivityWhatsNew3dMapBinding

class WhatsNew3dMapActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWhatsNew3dMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsNew3dMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setWhiteStatusBar()
        // The flag is saved as soon as the screen opens, whether or not the user taps a button.
        updateSharedPreferences()
    }

    private fun initViews() {
        // The close icon and the main button both just end the activity.
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.button.setOnClickListener {
            finish()
        }

        // Language id 2 selects the Russian artwork
        binding.mainImage.setImageResource(
            if (LocaleProvider.getLangId() == 2)
                R.drawable.whats_new_map_ru
            else R.drawable.whats_new_map_ua
        )


    }

    private fun setWhiteStatusBar() {
        // Dark status bar icons on a white bar need API 23, so older devices keep the default
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, findViewById(R.id.root)).isAppearanceLightStatusBars =
                true
        }
    }

    private fun updateSharedPreferences() {
        // The file named here must match wherever the flag is read, or the flag will not be found.
        val sharedPreferences =
            getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        // apply() writes to disk in the background, so the write does not block onCreate.
        sharedPreferences.edit().putBoolean("whats_new_3d_map_shown", true).apply()
    }
}
