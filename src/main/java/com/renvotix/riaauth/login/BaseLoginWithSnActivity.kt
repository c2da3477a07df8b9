/*
 * Shows the screen where a user who signed in through a social network or Diia chooses between
 * linking an existing account and registering a new one. The SnLoginModel and the optional target
 * and target_tab strings from the launching intent are forwarded unchanged to the screen the
 * subclass builds in createIntentFromTarget, which is started for a result. When that screen
 * returns OK or code 4, this activity reports 4 to its own caller and finishes, so the result
 * travels back up the chain. Subclasses supply the project id, the intent mapping and the
 * analytics sink.
 */
package com.renvotix.riaauth.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvotix.riaauth.R
import com.renvotix.riaauth.model.SnLoginModel
import com.renvotix.riaauth.utils.RiaAuthCommonUtils

abstract class BaseLoginWithSnActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_sn)

        // If sn_model is absent, the extra is null and this cast throws, so every launcher must
        // put the model in the intent.
        val model = intent.getSerializableExtra("sn_model") as SnLoginModel
        // Missing or null target extras become empty strings, so they can be forwarded below
        // without null checks.
        val target = if (intent.hasExtra("target")) (intent.getStringExtra("target") ?: "") else ""
        val targetTab = if (intent.hasExtra("target_tab")) (intent.getStringExtra("target_tab") ?: "") else ""

        RiaAuthCommonUtils.setupLogo(getProjectId(), findViewById<ImageView>(R.id.logo))

        val descript2TextView: TextView = findViewById(R.id.descript2)
        descript2TextView.text =
            getString(R.string.ria_auth_diia_descript2, RiaAuthCommonUtils.getProjectName(getProjectId()))

        val snName = model.snName
        // Only the "dia" flow keeps the layout's default first description. Every other name
        // replaces it with the no_registration_with_sn text.
        if (snName != "dia") {
            val descript1TextView: TextView = findViewById(R.id.descript1)
            descript1TextView.text = getString(R.string.no_registration_with_sn)
        }

        findViewById<View>(R.id.login_main__button_back).setOnClickListener { onBackPressed() }
        val accountExistTextView: View = findViewById(R.id.account_exist)
        accountExistTextView.setOnClickListener {
            sendAccountExistEvent(snName)
            // Both buttons use request code 1. onActivityResult ignores the request code and looks
            // only at the result code.
            val loginIntent = createIntentFromTarget("login_phone_email")
            loginIntent.putExtra("sn_model", model)
            loginIntent.putExtra("target", target)
            loginIntent.putExtra("target_tab", targetTab)
            startActivityForResult(loginIntent, 1)
        }
        val registerTextView: View = findViewById(R.id.register)
        registerTextView.setOnClickListener {
            sendRegisterAccountEvent(snName)
            val registerIntent = createIntentFromTarget("registration_activity")
            registerIntent.putExtra("sn_model", model)
            registerIntent.putExtra("target", target)
            registerIntent.putExtra("target_tab", targetTab)
            startActivityForResult(registerIntent, 1)
        }
        // This is sent on every onCreate, so it fires again whenever the activity is recreated.
        sendShowScreenEvent(snName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished login or registration (result code 4) closes this screen as well
        if (resultCode == Activity.RESULT_OK || resultCode == 4) {
            // The activity passes 4 upward rather than RESULT_OK. A parent of the same kind treats
            // 4 as success and closes in turn.
            setResult(4)
            finish()
        }
    }

    /**
     * Names outside these four branches send nothing. "fb" maps to facebook-prefixed events and
     * "google" to googl-prefixed ones. Every call passes null as the alternative name.
     */
    protected open fun sendShowScreenEvent(snName: String) {
        when (snName) {
            "google" -> sendAnalytic("googl_first_entry_connect_account", null)
            "telegram" -> sendAnalytic("telegram_first_entry_connect_account", null)
            "fb" -> sendAnalytic("facebook_first_entry_connect_account", null)
            "dia" -> sendAnalytic("diia_first_entry_connect_account", null)
        }
    }

    /**
     * Runs before the login intent is built and uses the same four-way name mapping.
     */
    protected open fun sendAccountExistEvent(snName: String) {
        when (snName) {
            "google" -> sendAnalytic("googl_already_registered_button", null)
            "telegram" -> sendAnalytic("telegram_already_registered_button", null)
            "fb" -> sendAnalytic("facebook_already_registered_button", null)
            "dia" -> sendAnalytic("diia_already_registered_button", null)
        }
    }

    protected open fun sendRegisterAccountEvent(snName: String) {
        when (snName) {
            "google" -> sendAnalytic("googl_registration_button", null)
            "telegram" -> sendAnalytic("telegram_registration_button", null)
            "fb" -> sendAnalytic("facebook_registration_button", null)
            "dia" -> sendAnalytic("diia_registration_button", null)
        }
    }

    protected abstract fun getProjectId(): Int
    /**
     * Receives the key "login_phone_email" or "registration_activity" and must return an intent
     * that the caller then fills with extras.
     */
    protected abstract fun createIntentFromTarget(target: String): Intent
    protected abstract fun sendAnalytic(eventName: String, alternativeEventName: String?)
}
