/*
 * Hosts one fragment, whose class name comes from the launching intent's "fragment_name" extra and
 * whose arguments are that intent's extras. On first creation the fragment is built and placed in
 * the container view. On recreation the fragment manager's restored fragment is kept.
 */
package com.renvotix.riachat.core

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renvotix.riachat.R

class ChatVideoCallSingleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_video_call_single)
        Log.w("VideoCallSingleActivity", "onCreate")
        // Returning here on restored state keeps a second copy from replacing the fragment the
        // manager has already restored.
        if (savedInstanceState != null) return
        val fragment = Fragment.instantiate(this, intent.extras?.getString("fragment_name", "") ?: "", intent.extras ?: Bundle())
        setFragment(fragment)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.w("VideoCallSingleActivity", "onNewIntent")
    }

    private fun setFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .commit()
    }

    companion object
}
