/*
 * Hosts one GeneralPlanningNewbuildFragment built from four Intent extras, with a white status bar
 * and a locale-updated base context. The companion's openGeneralPlanningNewbuild writes those
 * extras under the same string keys that onCreate reads, so the two must change together. Back
 * presses pop the fragment back stack while more than one entry remains, and otherwise fall
 * through to the default handling.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

import com.renvotix.core.LocaleProvider
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.databinding.ActivityGeneralPlanningNewbuildBinding

class GeneralPlanningNewbuildActivity: AppCompatActivity() {

    private lateinit var binding: ActivityGeneralPlanningNewbuildBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGeneralPlanningNewbuildBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setWhiteStatusBar()

        // A missing id reads as 0, and missing string extras read as null and are passed to the
        // fragment unchanged.
        val newbuildId = intent.getIntExtra("newbuild_id", 0)
        val sectionValue = intent.getStringExtra("section_value")
        val releaseValue = intent.getStringExtra("release_value")
        val roomValue = intent.getStringExtra("room_value")

        // This first fragment is not added to the back stack, so it does not count toward the
        // check in onBackPressed.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                GeneralPlanningNewbuildFragment.newInstance(newbuildId, sectionValue, releaseValue, roomValue)
            )
            commit()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onBackPressed() {
        // мне необходимо не закрывать экран полностью, а возвращать на предыдущий открытыйй (BackStack)
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setWhiteStatusBar() {
        // The colour and icon appearance are applied only on API 23 and above. Older devices keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            // Dark status bar icons stay visible against the white background.
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        }
    }

    companion object {

        /**
         * The keys here must match those read in onCreate. Omitted optional values are stored as
         * null extras.
         */
        fun openGeneralPlanningNewbuild(
            context: Context,
            newbuildId: Int,
            sectionValue: String? = null,
            releaseValue: String? = null,
            roomValue: String? = null
        ) {
            val intent = Intent(context, GeneralPlanningNewbuildActivity::class.java).apply {
                putExtra("newbuild_id", newbuildId)
                putExtra("section_value", sectionValue)
                putExtra("release_value", releaseValue)
                putExtra("room_value", roomValue)
            }
            context.startActivity(intent)
        }
    }
}
