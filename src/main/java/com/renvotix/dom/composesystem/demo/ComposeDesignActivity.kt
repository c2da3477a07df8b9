package com.renvotix.dom.composesystem.demo

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.renvotix.resources.R

class ComposeDesignActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // A light status bar appearance draws dark icons, so they stay visible on the white bar
        // set above.
        WindowCompat.getInsetsController(window, findViewById<View>(android.R.id.content)).isAppearanceLightStatusBars = true

        setContent {
            ComposeSystemDemo()
        }
    }
}
