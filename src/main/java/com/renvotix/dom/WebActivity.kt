/*
 * Shows a web page inside the app, with a top bar whose title and loading bar follow a shared
 * state flow that the chrome client updates as pages load. onCreate reads the extras and builds
 * the start URL. It then clears and resets cookies, and only inside that cookie callback does it
 * load the page with the app's query parameters. Every later navigation goes through the web view
 * client into callToArms, which either hands the link to another app or loads it itself with the
 * same parameters. A file input on a page opens a camera-or-gallery chooser, and the page's
 * callback is held until the result launcher answers it and clears it.
 */
package com.renvotix.dom

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.util.ImageStorageUtil
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.addingAdvert.AddingAdvertActivity
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.CookieHelper

import java.io.File
import java.lang.reflect.InvocationTargetException

import kotlinx.coroutines.flow.MutableStateFlow

class WebActivity : AppCompatActivity() {
    /**
     * Set from the "is_youtube" extra. Only when it is true does onPause pause the page and its
     * timers.
     */
    private var isYoutube = false
    private var mWebView: WebView? = null
    /**
     * When true, neither the first load nor callToArms adds the mobile query parameters. It stays
     * false unless the "need_disable_sign_params" extra is present.
     */
    private var needDisableSignParams = false

    /**
     * Holds the web view and anchors the permission snackbars. It is assigned in onCreate, before
     * any snackbar can be shown.
     */
    private lateinit var webViewContainer: LinearLayoutCompat

    /**
     * The page's pending file request. makeFileChooser stores it, and the image result callback
     * answers it once and sets it back to null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Both launchers are registered by initResultLaunchers during onCreate, because result
     * launchers must be registered before the activity starts. The later !! uses depend on that.
     */
    private var selectImageResultLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionResultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Camera output target created for each chooser launch. It is read back when the camera
     * returns no URI.
     */
    private var tempImageFile: File? = null
    private var imageStorageUtil: ImageStorageUtil? = null

    /**
     * Shared by the top bar composable, which collects it, and by onCreate and the chrome client,
     * which replace it with copies carrying a new title or progress.
     */
    val state = MutableStateFlow(WebViewState())

    /**
     * Wraps the base context through the locale provider, so the activity's resources resolve in
     * the app's chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The progress window feature has to be requested before setContentView, otherwise the
        // platform throws.
        window.requestFeature(Window.FEATURE_PROGRESS)
        window.setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON)
        setWhiteStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_web)
        initResultLaunchers()

        state.value = state.value.copy(
            title = intent.getStringExtra("window_title").orEmpty()
        )

        isYoutube = intent.getBooleanExtra("is_youtube", false)

        // The field keeps its false default when the extra is absent.
        if (intent.hasExtra("need_disable_sign_params")) {
            needDisableSignParams = intent.getBooleanExtra(
                "need_disable_sign_params", false
            )
        }

        var url = intent.getStringExtra("request_url").orEmpty()
        if (!url.contains("http")) {
            url = "http://$url/"
        }

        // Only the presence of the "view_pdf" extra matters. The URL is encoded and passed as a
        // parameter to an embedded document viewer page instead of being opened directly.
        if (intent.hasExtra("view_pdf")) {
            url = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}"
        }

        if (intent.hasExtra("push_notification_click_event")) {
            sendPushNotificationClickEvent(intent)
        }

        webViewContainer = findViewById(R.id.web_view_container)
        mWebView = initWebView()
        // The web view is built in code and added here, which is why initWebView sets its layout
        // params itself.
        webViewContainer.addView(mWebView)

        CookieManager.setAcceptFileSchemeCookies(true)
        val cookieManager = CookieManager.getInstance()
        // Cookies are set and the page is loaded only once the old cookies are cleared
        cookieManager.removeAllCookies {
            // Cookies are accepted again before the language and banner cookies are written for
            // the site domain.
            cookieManager.setAcceptCookie(true)
            CookieManager.setAcceptFileSchemeCookies(true)
            cookieManager.acceptCookie()

            var concatUrl = url
            cookieManager.setCookie(
                ".realty.example",
                "lang_id=${LocaleProvider.getLangId()}; domain=.realty.example"
            )
            cookieManager.setCookie(".realty.example", "siteAppBanner=1; domain=.realty.example; path=/")

            // Runs inside the same callback, after the two cookies above, so anything it writes
            // lands after the clear.
            CookieHelper.synchronizeCookieForWebView(this, cookieManager)

            val symbol = if (concatUrl.contains("?")) "&" else "?"
            if (!needDisableSignParams) {
                concatUrl =
                    "$concatUrl$symbol" + "is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app"
                // The entry value is appended only together with the mobile parameters, so
                // disabling them drops it as well.
                if (intent.hasExtra("entry")) {
                    concatUrl += "&entry=" + intent.getStringExtra("entry")
                }
            }
            if (!TextUtils.isEmpty(concatUrl)) {
                mWebView?.loadUrl(concatUrl)
            }
        }

        // Created with the activity lifecycle. makeFileChooser and the image result callback rely
        // on it being non-null.
        imageStorageUtil = ImageStorageUtil(this, lifecycle)
        findViewById<ComposeView>(R.id.top_bar).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DomTheme {
                    // This local shadows the activity's flow; it is the collected State that the
                    // bar below reads.
                    val state = state.collectAsState()
                    // BottomStart places the loading bar over the bottom edge of the top bar.
                    Box(contentAlignment = Alignment.BottomStart) {
                        TopBar(
                            title = state.value.title,
                            navigationIcon = {
                                TopBarIconAction(
                                    iconId = R.drawable.ic_24_back,
                                    onClick = { onBackPressed() }
                                )
                            },
                        )
                        // Progress is stored as a fraction, so the bar disappears from 95 percent
                        // on. A progress of 94 gives 0.94 and is drawn; 95 gives 0.95 and is
                        // hidden.
                        if (state.value.progress < 0.95f) {
                            LinearProgressIndicator(
                                progress = state.value.progress,
                                modifier = Modifier.fillMaxWidth(),
                                color = DomTheme.colors.black,
                                backgroundColor = DomTheme.colors.light,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the timers that onPause pauses for video pages. It runs on every resume.
        mWebView?.resumeTimers()
        mWebView?.onResume()
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only while the page history has an earlier entry. Otherwise the default
        // handling leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView?.canGoBack() == true) {
            if (isCustomBack()) {
                // Jumps several entries at once when the history reaches that far, and otherwise
                // falls back to a single step.
                val step = getCustomBackStep()
                if (mWebView?.canGoBackOrForward(step) == true) {
                    mWebView?.goBackOrForward(step)
                } else {
                    mWebView?.goBack()
                }
            } else {
                mWebView?.goBack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // On the payment page a single step back only returns to its redirect pages
    private fun isCustomBack(): Boolean =
        mWebView
            ?.copyBackForwardList()
            ?.currentItem
            ?.url
            ?.contains("www.liqpay.ua")
            ?: false

    /**
     * History step used from the payment page: four entries back below Android 12 (S), and two
     * from Android 12 on.
     */
    private fun getCustomBackStep(): Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            -4
        } else {
            -2
        }

    override fun onPause() {
        super.onPause()
        // Only video pages are paused here; other pages keep running while the activity is in the
        // background. pauseTimers applies to every web view in the process.
        if (isYoutube) {
            mWebView?.onPause()
            mWebView?.pauseTimers()
            // Calls onPause a second time through reflection. Every lookup or invocation failure
            // is ignored.
            try {
                Class.forName("android.webkit.WebView")
                    .getMethod("onPause", null)
                    .invoke(mWebView, null)
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: InvocationTargetException) {
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the activity's own teardown.
        mWebView?.destroy()
    }

    override fun finish() {
        // Removes every view from the window's decor view before finishing, then reports RESULT_OK
        // with an empty intent to the caller.
        val viewGroup = window.decorView as ViewGroup
        viewGroup.removeAllViews()

        setResult(RESULT_OK, Intent())
        super.finish()
    }

    override fun onBackPressed() {
        // When this screen is the only one in its task, the main screen is started; otherwise
        // finish is called. In both cases super.onBackPressed runs afterwards.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }

        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): WebView =
        WebView(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            )
            setBackgroundColor(Color.TRANSPARENT)
            // Both clients are inner classes, so they read and change this activity's state and
            // fields directly.
            webChromeClient = RiaWebChromeClient()
            webViewClient = PaymentWebViewClient()
            isFocusable = true
            isFocusableInTouchMode = true

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            // JavaScript, DOM storage, and file and content access are on, and form data is not
            // saved. LOAD_NO_CACHE makes every load go to the network instead of the cache.
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = true
                saveFormData = false
                javaScriptCanOpenWindowsAutomatically = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadsImagesAutomatically = true
                pluginState = WebSettings.PluginState.ON
                // The user agent is extended, not replaced, so the page still sees the browser
                // string with the app fields after it.
                userAgentString = getUserAgent(userAgentString)
                builtInZoomControls = false
                setAppCacheEnabled(true)
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                setupMixedContentMode(this)
            }
        }

    /**
     * Reads the user and web client ids from the app's preferences, using 0 and "0" when missing.
     * It appends them with the build and app fields, giving " user_id=0 web_id=0 build_code=520
     * osname=android app_name=realty_app" when neither id is stored.
     */
    private fun getUserAgent(original: String): String {
        val sharedPreferences = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)
        return original +
            " user_id=${sharedPreferences.getInt("user_id", 0)}" +
            " web_id=${sharedPreferences.getString("webClientID", "0")}" +
            " build_code=520" +
            " osname=android app_name=realty_app"
    }

    /**
     * Compatibility mode lets a secure page load some insecure content.
     * enableSlowWholeDocumentDraw is a process-wide switch that makes web views draw the whole
     * document, not only the visible part.
     */
    @SuppressLint("NewApi")
    private fun setupMixedContentMode(webSettings: WebSettings) {
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        WebView.enableSlowWholeDocumentDraw()
    }

    /**
     * Runs after the permission dialog returns, whatever the answers, and shows one snackbar.
     * Storage checks count only below Android 10 (Q). The first missing permission, in the order
     * write, read, camera, picks the text; when all are granted, the image selection text is
     * shown.
     */
    private fun showImageSelectionMessage() {
        val permissionWrite =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val permissionRead =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val permissionCamera =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            )

        if (permissionWrite != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            Snackbar
                .make(
                    webViewContainer,
                    getString(R.string.web_view_need_save_photo_permissin),
                    Snackbar.LENGTH_LONG
                )
                .show()
        } else if (permissionRead != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            Snackbar
                .make(
                    webViewContainer,
                    getString(R.string.web_view_need_save_photo_permissin),
                    Snackbar.LENGTH_LONG
                )
                .show()
        } else if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            Snackbar
                .make(
                    webViewContainer,
                    getString(R.string.web_view_need_camera_permissin),
                    Snackbar.LENGTH_LONG
                )
                .show()
        } else {
            Snackbar
                .make(
                    webViewContainer,
                    getString(R.string.web_view_go_to_image_selection),
                    Snackbar.LENGTH_LONG
                )
                .show()
        }
    }

    /**
     * Both overloads end in callToArms, which always returns true. The web view therefore never
     * loads a link on its own, and callToArms decides what is opened.
     */
    private inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Exact string match: logout URLs step the history back first, and web ad form URLs
            // open the native form when remote config allows it. Every case then still goes
            // through callToArms.
            return when (url) {
                "https://www.realty.example/uk/default/account/logout/?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app" -> {
                    view.goBack()
                    callToArms(url, view)
                }
                "https://www.realty.example/ru/default/account/logout/?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app" -> {
                    view.goBack()
                    callToArms(url, view)
                }
                "https://www.realty.example/realty_add.html" -> {
                    if (isNativeAddingAdvertAllow()) {
                        view.stopLoading()
                        startActivity(createAddIntent())
                    }
                    callToArms(url, view)
                }
                "https://www.realty.example/uk/realty_add.html" -> {
                    if (isNativeAddingAdvertAllow()) {
                        view.stopLoading()
                        startActivity(createAddIntent())
                    }
                    callToArms(url, view)
                }
                "https://www.realty.example/uk/default/account/logout/" -> {
                    view.goBack()
                    callToArms(url, view)
                }
                "https://www.realty.example/ru/default/account/logout/" -> {
                    view.goBack()
                    callToArms(url, view)
                }
                else -> callToArms(url, view)
            }
        }

        /**
         * From Android 7 (N) the platform calls this overload, which skips the URL table above and
         * routes every request straight to callToArms.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            return callToArms(url, view)
        }
    }

    private fun createAddIntent() =
        Intent(this, AddingAdvertActivity::class.java)

    @SuppressLint("NewApi")
    private fun setWhiteStatusBar() {
        // From Android 6 (M) the status bar turns white and its icons are drawn dark so they stay
        // visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val view = findViewById<View>(android.R.id.content)
            WindowInsetsControllerCompat(window, view)
                .isAppearanceLightStatusBars = true
        }
    }

    // Routes links to calls, mail, messenger and bank apps; other pages are loaded with the app parameters
    private fun callToArms(url: String, view: WebView): Boolean {
        // Branches test substrings in order and the first match wins. A page URL whose query
        // contains "tel:" is therefore treated as a call.
        when {
            url.contains("tel:") -> {
                // Only the scheme text is removed, so "tel:123" dials "123".
                ConnectWithUser.makeCall(view.context, url.replace("tel:", ""))
            }
            url.contains("mailto:") -> {
                // The parsed recipient, subject, copy and body go into a send intent. The page is
                // reloaded after the mail app starts, and this branch returns right away.
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                intent.putExtra(Intent.EXTRA_CC, mailTo.cc)
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                startActivity(intent)
                view.reload()
                return true
            }
            url.contains("viber:") -> {
                callToNativeApplication(url, "com.viber.voip")
            }
            url.contains("tg:") -> {
                callToNativeApplication(url, "org.telegram.messenger")
            }
            // Help and bank identity pages load as they are, without the app parameters.
            url.contains("help.realty.example") -> {
                view.loadUrl(url)
            }
            url.contains("privat24:") || url.contains("privat24.ua") -> {
                callToNativeApplication(url, "ua.privatbank.ap24")
            }
            url.contains("mbnk.app") -> {
                callToNativeApplication(url, "com.ftband.mono")
            }
            url.contains("bankid.org") -> {
                view.loadUrl(url)
            }
            // Links to wait.html are dropped: nothing is loaded and true is returned.
            url.contains("wait.html") -> {
            }
            else -> {
                var concatUrl = url
                val symbol = if (concatUrl.contains("?")) "" else "?"

                view.loadUrl(
                    if (needDisableSignParams || concatUrl.contains("is_mobile")) {
                        concatUrl
                    } else {
                        "$concatUrl$symbol" + "&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app"
                    }
                )
            }
        }
        return true
    }

    /**
     * Opens the link in the given app when it is installed. Otherwise it opens the app's store
     * page through the market scheme, then through the web store address if no app handles that
     * scheme.
     */
    private fun callToNativeApplication(url: String, appPackageName: String) {
        if (appInstalledOrNot(appPackageName)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName"),
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
                    )
                )
            }
        }
    }

    /**
     * Treats the package as installed when getPackageInfo returns, and as missing when it throws
     * NameNotFoundException, which is logged.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            logE("PaymentsWebActivity", "Shit happens ->" + e.message)
            false
        }
    }

    /**
     * Feeds load progress into the shared state, intercepts some pages early in loading, logs
     * console messages and handles file inputs on pages.
     */
    inner class RiaWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int
        ) {
            // Progress 40, for example, becomes 0.4 in the state.
            state.value = state.value.copy(
                progress = newProgress / 100f
            )
            // Logout and web ad form pages are intercepted early while they start loading
            val url = mWebView?.url
            // Only progress from 10 to 30 inclusive counts. The URL must equal one of the strings
            // exactly, including the "?&" parameter form that callToArms builds.
            if (url != null &&
                10 <= newProgress &&
                newProgress < 31
            ) {
                when (url) {
                    "https://www.realty.example/uk/default/account/logout/?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app",
                    "https://www.realty.example/ru/default/account/logout/?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app" -> view.goBack()

                    "https://www.realty.example/realty_add.html?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app",
                    "https://www.realty.example/uk/realty_add.html?&is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app" -> {
                        // Same remote config check as in the web view client.
                        if (isNativeAddingAdvertAllow()) {
                            view.stopLoading()
                            startActivity(createAddIntent())
                        }
                    }
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Below Android 6 (M) permissions are granted at install, so the chooser opens at
            // once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val intent = fileChooserParams.createIntent()
                return makeFileChooser(intent, filePathCallback)
            } else {
                val permissionWrite =
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                val permissionRead =
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                val permissionCamera =
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.CAMERA
                    )
                // Storage permissions count only below Android 10 (Q), while the camera always
                // counts. If any is missing, the dialog is requested and false is returned, so the
                // page's callback is not kept and the file has to be chosen again.
                if ((
                        permissionWrite != PackageManager.PERMISSION_GRANTED &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        ) ||
                    (
                        permissionRead != PackageManager.PERMISSION_GRANTED &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        ) ||
                    permissionCamera != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionResultLauncher!!.launch(PERMISSIONS_STORAGE)
                    return false
                } else {
                    val intent = fileChooserParams.createIntent()
                    return makeFileChooser(intent, filePathCallback)
                }
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Logs the source and message of each console line, then keeps the default return.
            logD(
                "PaymentsWebActivity",
                "onConsoleMessage sourceId: ${consoleMessage.sourceId()} message: ${consoleMessage.message()}"
            )
            return super.onConsoleMessage(consoleMessage)
        }

        private fun makeFileChooser(
            intent: Intent,
            filePath: ValueCallback<Array<Uri>>
        ): Boolean {
            // A request still pending from an earlier launch is answered with null, so that page
            // is not left waiting, before the new callback replaces it.
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
            }
            mFilePathCallback = filePath
            var takePictureIntent: Intent?

            takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imagesArray: Array<Parcelable?>

            // The camera is offered only when some app handles the capture intent. Its output goes
            // to a new temp file shared through FileProvider, with the package name as authority.
            // If the file cannot be made, the error is logged and the camera entry is still
            // offered, without an output extra.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                try {
                    tempImageFile = imageStorageUtil!!.createTempImageFile()

                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this@WebActivity,
                            packageName,
                            tempImageFile!!
                        )
                    )
                } catch (ex: Exception) {
                    logE("PaymentsWebActivity", ex.toString())
                }
                imagesArray = arrayOf(takePictureIntent)
            } else {
                imagesArray = arrayOf()
            }

            // Gallery side: openable local images only, with multiple selection copied from the
            // page's own request intent.
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                intent.extras?.getBoolean(Intent.EXTRA_ALLOW_MULTIPLE, false) ?: false
            )
            contentSelectionIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            contentSelectionIntent.type = "image/*"

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.select_photo))
            // The camera intent, when present, appears as an extra entry next to the gallery in
            // the chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, imagesArray)
            chooserIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

            selectImageResultLauncher!!.launch(chooserIntent)
            return true
        }
    }

    private fun initResultLaunchers() {
        permissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Every permission result leads here, whatever was granted.
                showImageSelectionMessage()
            }

        selectImageResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && mFilePathCallback != null) {
                    if (result.data != null) {
                        // A single pick arrives as data, and multiple picks as clip data whose
                        // URIs are passed on in order.
                        if (result.data!!.data != null) {
                            mFilePathCallback?.onReceiveValue(arrayOf(result.data!!.data!!))
                        } else if (result.data!!.clipData != null) {
                            val clipData: ClipData = result.data!!.clipData!!
                            val count = clipData.itemCount
                            val results = ArrayList<Uri>()
                            for (i in 0 until count) {
                                val item: ClipData.Item = clipData.getItemAt(i)
                                val uri: Uri = item.uri
                                results.add(uri)
                            }
                            mFilePathCallback?.onReceiveValue(results.toTypedArray())
                        } else {
                            // A photo taken with the camera is stored in the temporary file
                            if (tempImageFile != null &&
                                tempImageFile?.exists() == true &&
                                tempImageFile?.canRead() == true
                            ) {
                                // The camera file is moved to external storage. If the move gives
                                // null, the page gets an empty array.
                                imageStorageUtil!!
                                    .moveTempImageDataToExternalStorage(tempImageFile!!)
                                    ?.let {
                                        mFilePathCallback!!.onReceiveValue(arrayOf(it))
                                    }
                                    ?: mFilePathCallback!!.onReceiveValue(arrayOf())
                            } else {
                                mFilePathCallback?.onReceiveValue(arrayOf())
                            }
                        }
                    } else {
                        // A camera app may return no intent; the photo is then in the temporary file
                        if (tempImageFile != null &&
                            tempImageFile?.exists() == true &&
                            tempImageFile?.canRead() == true
                        ) {
                            imageStorageUtil!!
                                .moveTempImageDataToExternalStorage(tempImageFile!!)
                                ?.let {
                                    mFilePathCallback!!.onReceiveValue(arrayOf(it))
                                }
                                ?: mFilePathCallback!!.onReceiveValue(arrayOf())
                        } else {
                            mFilePathCallback?.onReceiveValue(arrayOf())
                        }
                    }
                } else {
                    mFilePathCallback?.onReceiveValue(arrayOf())
                }
                // Runs for every result: the callback is cleared so the next chooser starts fresh,
                // and the temp image data is deleted.
                mFilePathCallback = null
                imageStorageUtil!!.deleteTempImageData()
            }
    }

    /**
     * The native ad form is allowed only when the remote config long "add_form_in_web_view" equals
     * 0. Any other value keeps the web form.
     */
    private fun isNativeAddingAdvertAllow() =
        FirebaseRemoteConfig.getInstance().getLong("add_form_in_web_view") == 0L

    companion object {
        /**
         * Requested together when a page asks for a file and any of them is missing.
         */
        private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }
}
