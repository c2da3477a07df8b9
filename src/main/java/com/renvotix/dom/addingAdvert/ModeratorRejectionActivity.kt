/*
 * Hosts the moderator rejection screen: on Android M and later the status bar turns white with
 * dark icons, then a ModeratorRejectionFragment is shown for the "advertId" intent extra, which is
 * 0 when the extra is absent.
 */
package com.renvotix.dom.addingAdvert

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.renvotix.dom.R
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionFragment

class ModeratorRejectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moderator_rejection)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val wic = WindowInsetsControllerCompat(window, findViewById(R.id.container))
            wic.isAppearanceLightStatusBars = true
        }

        val advertId = intent.getIntExtra("advertId", 0)
        supportFragmentManager.beginTransaction().apply {
            // Runs on every onCreate, so after recreation any restored fragment in the container
            // is replaced by a new one.
            replace(R.id.container, ModeratorRejectionFragment.newInstance(advertId))
            commit()
        }
    }
}
