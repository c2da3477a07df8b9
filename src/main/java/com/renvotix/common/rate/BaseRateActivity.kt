/*
 * Provides a base rating screen where the user picks stars, writes review text and, when not
 * logged in, enters a phone or email, while subclasses supply the page value and the send action.
 * onCreate reads the star count and title from the intent, loads preferences and wires the views.
 * The fields starsCount and contactsRequired are changed by the star bar and read by validation
 * and prepareParams. Send validates the contact for logged-out users, then calls onButtonClick
 * once NetworkMonitor.isOnline runs its callback; back returns the current star count.
 */
package com.renvotix.common.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.renvotix.common.AppContextProvider
import com.renvotix.common.GlobalConstants
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.util.getUserContacts
import com.renvotix.common.util.extension.getToPx
import com.renvotix.common.util.hide
import com.renvotix.common.util.hideKeyBoard
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack
import com.renvotix.resources.databinding.ActivityBaseRateBinding

/**
 * Compiled once at file level and shared by every instance, so validation does not recompile the
 * patterns on each tap.
 */
private val EMAIL_ADDRESS_PATTERN = GlobalConstants.EMAIL_PATTERN.toPattern()
private val PHONE_PATTERN = GlobalConstants.PHONE_PATTERN_UKRAINE.toPattern()

abstract class BaseRateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBaseRateBinding
    private var starsCount = 0
    private var title: String? = null
    private var contactsRequired = true
    protected lateinit var defSharedPref: SharedPreferences

    protected fun prepareParams(): HashMap<String, String> {
        // Null when the intent has no extras, which is why the referrer put below checks for null.
        val referrer = intent.extras?.getString("search_str", "")
        val pageType = intent.extras?.getString("page_type", "") ?: ""
        val contactString = if (isUserLoggedIn()) defSharedPref.getUserContacts() else binding.phoneEmailEditText.text.toString()
        val email = if (contactsRequired && EMAIL_ADDRESS_PATTERN.matcher(contactString).matches()) contactString else ""
        val phone = if (contactsRequired && !EMAIL_ADDRESS_PATTERN.matcher(contactString).matches()) contactString else ""
        val ratingText = binding.ratingEditText.text.toString()
        return hashMapOf<String, String>().apply {
            put("answer", starsCount.toString())
            put("reviewText", ratingText)
            if (email.isNotBlank()) put("email", email)
            if (phone.isNotBlank()) put("phone", phone)
            // "1" means the user only tapped stars and left the review text empty.
            put("onlyStarsInteraction", if (ratingText.isEmpty()) "1" else "0")
            put("isMobileApp", "1")
            put("page", getPageParam())
            put("pageType", pageType)
            // The same page type is sent under both key spellings.
            put("page_type", pageType)
            if (referrer != null && referrer.isNotBlank()) put("referrer", referrer)
            put("search", "1")
            // Screen size comes from the application context's display metrics, in pixels.
            put("browser_width", AppContextProvider.getAppContext().resources.displayMetrics.widthPixels.toString())
            put("browser_height", AppContextProvider.getAppContext().resources.displayMetrics.heightPixels.toString())
        }
    }

    // Supplied by each subclass and sent as the "page" value.
    abstract fun getPageParam():String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra or missing extras both give 0, which keeps contactsRequired true.
        starsCount = intent.extras?.getInt("stars_count", 0) ?: 0
        title = intent.extras?.getString("title", null)
        // Contacts are only asked for ratings of 7 stars or less
        contactsRequired = starsCount <= 7

        setupFocusListeners()
        setupActionBar()
        setWhiteStatusBar()

        // Must be assigned before setupUI and setupGdpr, which call isUserLoggedIn. Reading the
        // lateinit field earlier would throw.
        defSharedPref = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        setupUI()
        setupGdpr()
        setupListeners()
        title?.let { binding.title.text = it }
    }


    // When the field gains focus, this restores the neutral stroke and hides any earlier error.
    // mutate keeps the colour change from reaching other views that share the drawable, and the
    // cast requires a GradientDrawable background.
    private fun setupFocusListeners() {
        binding.phoneEmailEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (binding.phoneEmailEditText.background.mutate() as GradientDrawable)
                    .setStroke(2.getToPx(), ContextCompat.getColor(this, R.color.color_dark_opacity_50_design_v2))
                binding.errorEmailPhoneText.visibility = View.GONE
            }
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_i24_back_black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
    }

    private fun setWhiteStatusBar() {
        // The white status bar with dark icons is applied only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        }
    }

    // Focus is cleared and the keyboard hidden before validation, so a later refocus still resets
    // the error styling. Logged-in users skip the contact checks entirely.
    private fun setupListeners() {
        binding.ratingSendComment.setOnClickListener {
            binding.phoneEmailEditText.clearFocus()
            binding.ratingBlock.hideKeyBoard()

            if (!isUserLoggedIn()) {
                // The empty check runs first so a blank field gets its own message, separate from
                // a malformed one.
                if (contactsRequired && binding.phoneEmailEditText.text.toString().trim().isEmpty()) {
                    setRequiredContactsError()
                    return@setOnClickListener
                }
                if (contactsRequired && !isContactCorrect()) {
                    setWrongContactsError()
                } else NetworkMonitor.isOnline(this) { onButtonClick() }
            } else {
                NetworkMonitor.isOnline(this) { onButtonClick() }
            }
        }
    }

    // Called only after validation passes and NetworkMonitor.isOnline invokes its callback.
    abstract fun onButtonClick()

    // Logged-in users see no GDPR notice. Everyone else gets a link that opens the privacy page
    // through an implicit intent action.
    private fun setupGdpr() {
        if (isUserLoggedIn()) {
            binding.gdprMessage.hide()
            binding.privacyPolicy.hide()
        } else {
            binding.privacyPolicy.setOnClickListener {
                NetworkMonitor.isOnline(this) {
                    val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
                    // The intent starts only when some activity handles the action; otherwise the
                    // tap does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        intent.putExtra("window_title", getString(R.string.privacy_policy))
                        intent.putExtra("request_url", getString(R.string.offert_gdpr_link))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun setupUI() {
        binding.starRangeBar.setSelectedStars(starsCount)
        binding.phoneEmailEditText.visibility = if (isUserLoggedIn()) View.GONE else View.VISIBLE
        // Keeps the threshold in step with the selection. Moving from 5 to 8 stars turns
        // contactsRequired off, so send no longer checks the contact field.
        binding.starRangeBar.setOnRangeBarChangeListener(object : StarRangeBarBlack.StarRangeBarChangeListener {
            override fun onStarRatingChange(rating: Int) {
                starsCount = rating
                contactsRequired = starsCount <= 7
            }
        })
    }

    // A stored user_id above 0 counts as logged in; a missing key reads as 0.
    private fun isUserLoggedIn(): Boolean = defSharedPref.getInt("user_id", 0) > 0

    // The trailing logged-in check makes any contact pass for a logged-in user.
    private fun isContactCorrect(): Boolean =
        EMAIL_ADDRESS_PATTERN.matcher(binding.phoneEmailEditText.text.toString()).matches() ||
                PHONE_PATTERN.matcher(binding.phoneEmailEditText.text.toString()).matches() ||
                isUserLoggedIn()

    // Marks the field with a red stroke and shows a message under it, which stays until the field
    // regains focus.
    private fun setWrongContactsError() {
        (binding.phoneEmailEditText.background.mutate() as GradientDrawable)
            .setStroke(2.getToPx(), ContextCompat.getColor(this, R.color.text_error_red))
        binding.errorEmailPhoneText.apply {
            text = getString(R.string.enter_phone_or_email)
            visibility = View.VISIBLE
        }
    }

    private fun setRequiredContactsError() {
        (binding.phoneEmailEditText.background.mutate() as GradientDrawable)
            .setStroke(2.getToPx(), ContextCompat.getColor(this, R.color.text_error_red))
        binding.errorEmailPhoneText.apply {
            text = getString(R.string.wrong_phone_or_email)
            visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Returns the star count, including changes made on this screen, with RESULT_CANCELED so the
    // caller can keep the selection.
    override fun onBackPressed() {
        Intent().also { intent ->
            intent.putExtra("stars_count", starsCount)
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
        super.onBackPressed()
    }
}
