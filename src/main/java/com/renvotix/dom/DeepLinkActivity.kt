/*
 * Routes an incoming link to a screen of the app and then closes itself. onCreate reads the
 * intent's URL and reports any r_ tracking query. It drops "/dia/status/" links and sends catalog
 * paths to an asynchronous Apollo query that turns the URL into a search string. Otherwise it
 * takes the first Route whose fragment appears in the URL. That route becomes a login redirect
 * when it needs authorization and no user is stored; if not, it opens a newbuild page, a web view,
 * Firebase dynamic link handling or the route's own activity. URLs matching no route open a web
 * view for newbuild catalog words, or MainActivity otherwise.
 */
package com.renvotix.dom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.Event913
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.core.domApi.queries.GetSearchStringFromCatalogUrlQuery
import com.renvotix.dom.addingAdvert.AddingAdvertActivity
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildActivity
import com.renvotix.dom.presentationlayer.activity.SingleFragmentActivity
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import com.renvotix.dom.util.DynamicLinkHelper
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class DeepLinkActivity : AppCompatActivity() {

    /**
     * Set by the injection at the start of onCreate; openCatalogUrl reads it, so the injection
     * must come before any routing.
     */
    lateinit var apolloClient: ApolloClient

    /**
     * Starts clazz with ACTION_VIEW and the unchanged link as its data, so the target screen
     * parses the same URL this activity received, then finishes this one.
     */
    private fun openActivity(originLink: String, clazz: Class<out AppCompatActivity>) = intent.run {
        val intent = Intent(this@DeepLinkActivity, clazz)
        intent.action = Intent.ACTION_VIEW
        val newUri = Uri.parse(originLink)
        intent.data = newUri
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so apolloClient is ready before any routing step can
        // reach openCatalogUrl.
        RiaApplication.component.inject(this)
        super.onCreate(savedInstanceState)
        // A missing intent data URI becomes the text "null", which matches no route and falls
        // through to MainActivity.
        val originLink = intent.data.toString()
        // A stored id of 0, which is also the default when the key is absent, is what the
        // authorization check treats as signed out.
        val userId = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE).getInt("user_id", 0)

        if (checkIfExistMetki(originLink)) {
            EventSender.sendRmetric(getParamsFromUrl(originLink))
        }

        // Checked before catalog and route matching, so these links open nothing.
        if (originLink.contains("/dia/status/")) {
            finish()
            return
        }

        // Returns without finishing, because the coroutine in openCatalogUrl finishes the activity
        // once the query settles.
        if (isCatalogUrl(originLink)) {
            openCatalogUrl(originLink)
            return
        }

        // Matching goes in declaration order and the first hit wins, e.g.
        // "/novostroyka-park-12345/hod-stroitelstva/" contains both "/hod-stroitelstva/" and
        // "/novostroyka-", but NEWBUILD_BUILDING_PROGRESS is declared earlier and is chosen.
        val route = Route.values().firstOrNull { originLink.contains(it.link) }
        if (route != null) {
            // Among the declared routes, only ADDING_ADVERT_ACTIVITY sets isNeedAuthorization.
            if (userId == 0 && route.isNeedAuthorization) {
                openLoginActivity(route)
            } else {
                when (route.link) {
                    Route.NEWBUILD_BUILDING_PROGRESS.link -> {
                        // The newbuild page opens only when an id is found in the URL; the
                        // building progress screen is started either way.
                        startNewbuildFragment(originLink)
                        startNewbuildBuildingProgress(originLink)
                    }
                    Route.SOCIAL_NETWORK_TO_WEBVIEW.link -> {
                        startWebViewFromSocialNetwork(originLink)
                    }
                    Route.NEWBUILD_PLAN_ACTIVITY.link -> {
                        // For "/planirovki/12345" the rest is "12345", so NewbuildPlansActivity
                        // gets the link; "/planirovki/" or "/planirovki/?filterSection=2" goes to
                        // the general planning path instead.
                        val urlParams = originLink.substringAfter(route.link)
                        if (urlParams.isNotEmpty() && !urlParams.contains("?")) {
                            openActivity(originLink, route.clazz)
                        } else {
                            startNewbuildFragment(originLink)
                            startNewbuildGeneralPlanning(originLink)
                        }
                    }
                    Route.DYNAMIC_LINKS.link -> {
                        prepareIntentForDynamicLink()
                    }
                    Route.NEWBUILDING.link -> {
                        // Document and feedback subpages of a newbuild open in a web view rather
                        // than the native page.
                        if (isNewbuildChildUrl(originLink)) {
                            openWebView(originLink)
                        } else {
                            startNewbuildFragment(originLink)
                        }
                    }
                    else -> {
                        openActivity(originLink, route.clazz)
                    }
                }
            }
        } else {
            // A URL that matches no route but names a newbuild catalog word still opens in a web
            // view.
            if (isNewbuildCatalogUrl(originLink)) {
                openWebView(originLink)
            } else {
                openActivity(originLink, MainActivity::class.java)
            }
        }
        // Closes this activity once the chosen branch has started its screen.
        finish()
    }

    /**
     * Passes the route's target, e.g. "adding" for ADDING_ADVERT_ACTIVITY, to the login screen
     * under "target".
     */
    private fun openLoginActivity(activityType: Route) = this@DeepLinkActivity.run {
        val intent = Intent(this, LoginMainActivity::class.java)
        intent.putExtra("target", activityType.target)
        startActivity(intent)
        finish()
    }

    /**
     * Does nothing when no id is found, so the caller's following step decides what opens; when an
     * id is found, the 913 event is sent before the page opens.
     */
    private fun startNewbuildFragment(originLink: String) = intent.run {
        val newbuildId = getNewbuildIdFromUrl(originLink)
        if (newbuildId != null) {
            send913Event(originLink)
            openFinalPageNewbuild(this@DeepLinkActivity, newbuildId, true)
            finish()
        }
    }

    private fun startNewbuildGeneralPlanning(originLink: String) = intent.run {
        val params = getMapParamsFromQuery(originLink)
        // An id equal to 0, which the check below treats as missing, leads to a web view titled
        // with the newbuild_plan string.
        val newbuildId = getNewbuildIdFromUrl(originLink).toIntOrDefault()
        if (newbuildId != 0) {
            GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                this@DeepLinkActivity,
                newbuildId,
                params["filterSection"],
                params["filterRelease"]
            )
        } else {
            openWebView(originLink, getString(R.string.newbuild_plan))
        }
    }

    /**
     * Always starts BuildingProgressActivity, passing the converted id under "newbuild_id" even
     * when the URL held none.
     */
    private fun startNewbuildBuildingProgress(originLink: String) = intent.run {
        val newbuildId = getNewbuildIdFromUrl(originLink).toIntOrDefault()
        val intent = Intent(this@DeepLinkActivity, BuildingProgressActivity::class.java)
        intent.putExtra("newbuild_id", newbuildId)
        startActivity(intent)
    }

    private fun startWebViewFromSocialNetwork(link: String) = intent.run {
        val preparedLink = getUrlFromSocialNetworkLink(link)
        openWebView(preparedLink)
        finish()
    }

    /**
     * Starts the implicit LOAD_URL_IN_WEB_ACTIVITY action inside the block given to
     * NetworkMonitor.isOnline; nothing starts when no activity resolves that action. The window
     * title is empty unless a title is passed.
     */
    private fun openWebView(url: String, title: String = "") = NetworkMonitor.isOnline(this) {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
        if (intent.resolveActivity(packageManager) != null) {
            intent.putExtra("request_url", url)
            intent.putExtra("window_title", title)

            startActivity(intent)
        }
    }

    /**
     * Sends only when one of the four names in getMetkies appears, yet also reads r_options; each
     * absent parameter is sent as an empty string.
     */
    private fun send913Event(originLink: String) {
        if (checkIfExistMetki(originLink)) {
            val params = DeviceParams.getQueryParams(originLink)
            val event913 = Event913.Builder()
                .setRAudience(params["r_audience"] ?: "")
                .setRSource(params["r_source"] ?: "")
                .setROptions(params["r_options"] ?: "")
                .setRMedium(params["r_medium"] ?: "")
                .setRCampaign(params["r_campaign"] ?: "")
                .build()
            EventSender.sendRmetricNewbuild(event913)
        }
    }

    private fun getNewbuildIdFromUrl(url: String): String? {
        try {
            // Takes the first hyphen followed by at least four digits, e.g.
            // "/novostroyka-park-12345/" gives "-12345/", then "-12345", then "12345"; there is no
            // match for shorter numbers and the result is null.
            val result = """-\d{4,}/?""".toRegex().find(url, 0)
            return result?.value?.replace("/", "")?.substring(1)
        } catch (e: Exception) {
            return null
        }
    }

    private fun getUrlFromSocialNetworkLink(originLink: String): String {
        val defaultUrl = "https://listings.example/"
        return try {
            // The greedy pattern removes everything through the last "redirect=", and the next
            // line cuts at the first "&". For example
            // "?redirect=https%3A%2F%2Fdom.renvotix.com%2Fx&s=1" becomes
            // "https%3A%2F%2Fdom.renvotix.com%2Fx".
            var result = originLink.replace(".*redirect=".toRegex(), "")
            result = result.replace("&.*".toRegex(), "")
            // A malformed percent escape makes decode throw, which returns defaultUrl through the
            // catch.
            val decoded = URLDecoder.decode(result, "UTF-8")
            val host = Uri.parse(decoded).host?.lowercase() ?: ""
            // Only the site's own hosts, those this activity's links come from, open in the app.
            val siteHosts = listOf("dom.renvotix.com", "realty.example", "listings.example")
            // The host must equal a listed host or end with a dot plus one of them, so
            // "m.realty.example" passes while "otherrealty.example" gets defaultUrl.
            if (siteHosts.any { host == it || host.endsWith(".$it") }) decoded else defaultUrl
        } catch (e: Exception) {
            defaultUrl
        }
    }

    /**
     * Does a plain substring test over the whole link, so a tracking name anywhere in the path
     * also counts.
     */
    private fun checkIfExistMetki(originLink: String): Boolean {
        return getMetkies().any { originLink.contains(it) }
    }

    private fun getMetkies(): List<String> {
        return listOf(
            "r_audience",
            "r_source",
            "r_medium",
            "r_campaign"
        )
    }

    private fun getParamsFromUrl(link: String): String {
        return if (link.contains("?")) {
            // The greedy pattern keeps only what follows the last "?", e.g. "a?b=1?r_source=x"
            // gives "r_source=x".
            link.replaceFirst(".*\\?".toRegex(), "")
        } else ""
    }

    /**
     * Without a "?", the whole URL is split. Any piece without "=" throws on it[1], which returns
     * an empty map for the whole query. Repeated keys keep their last value, and values are not
     * URL-decoded.
     */
    private fun getMapParamsFromQuery(url: String): Map<String, String> {
        return try {
            url.substringAfterLast("?")
                .split("&").associate { param ->
                    param.split("=").let { it[0] to it[1] }
                }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun isCatalogUrl(url: String): Boolean {
        // Any ".html" page is excluded, even when its path also holds a catalog segment.
        if (url.contains(".html")) {
            return false
        }
        val catalogUrlParams = listOf(
            "/prodazha-nedvizhimosti",
            "/prodazha-kvartir",
            "/prodazha-domov",
            "/prodazha-komnat",
            "/prodazha-uchastkov",
            "/prodazha-kom-nedvizhimosti",
            "/prodazha-ofisov",
            "/prodazha-garazhei",
            "/arenda-nedvizhimosti",
            "/arenda-kvartir",
            "/arenda-domov",
            "/arenda-komnat",
            "/posutochnaia-arenda-kvartir",
            "/posutochnaia-arenda-domov",
            "/arenda-uchastkov",
            "/arenda-kom-nedvizhimosti",
            "/arenda-ofisov",
            "/arenda-garazhei"
        )
        return catalogUrlParams.any { url.contains(it) }
    }

    private fun isNewbuildCatalogUrl(url: String): Boolean {
        val catalogUrlParams = listOf(
            "novostroyki",
            "novostroyka",
            "zastroishchik",
            "zastroishchiki"
        )
        return catalogUrlParams.any { url.contains(it) }
    }

    private fun isNewbuildChildUrl(url: String): Boolean {
        val catalogUrlParams = listOf(
            "dokumenty",
            "feedback-page"
        )
        return catalogUrlParams.any { url.contains(it) }
    }

    /**
     * Runs in lifecycleScope, so the query stops if the activity is destroyed. Because retryWhen
     * continues while attempt < 10, a failing query is tried at most 11 times before catch opens
     * the web view.
     */
    private fun openCatalogUrl(url: String) = lifecycleScope.launch {
        val query = GetSearchStringFromCatalogUrlQuery.builder().url(url).build()
        apolloClient.query(query)
            .toFlow()
            .retryWhen { _, attempt ->
                attempt < 10
            }
            .map { response -> response.data?.info()?.searchString() ?: "" }
            .onEach { search_str ->
                if (search_str.isNotBlank()) {
                    // The intent from getSearchResultSecondaryRealtyIntent is given the search
                    // string and the two flags. With SINGLE_TOP it reuses an instance already on
                    // top.
                    getSearchResultSecondaryRealtyIntent(packageManager).apply {
                        putExtra("search_str", search_str)
                        putExtra("from_realty_id", true)
                        putExtra("from_another_offers", true)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                    }
                    finish()
                } else {
                    openWebView(url)
                    finish()
                }
            }
            .catch {
                openWebView(url)
                finish()
            }
            .collect()
    }

    /**
     * Without Play services, or when Firebase fails or finds no link, MainActivity opens instead.
     */
    private fun prepareIntentForDynamicLink() {
        val app = RiaApplication.getInstance()
        if (app.isGooglePlayServicesAvailable()) {
            val firebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
            firebaseDynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    if (pendingDynamicLinkData != null) {
                        // The helper gets only a weak reference, so it does not keep this activity
                        // from being collected.
                        DynamicLinkHelper().handleNavigationFirebaseDynamicLinks(
                            WeakReference(this),
                            pendingDynamicLinkData
                        )
                    } else {
                        openDefaultActivity()
                    }
                }
                .addOnFailureListener { openDefaultActivity() }
        } else {
            openDefaultActivity()
        }
    }

    private fun openDefaultActivity() {
        startActivity(Intent(this@DeepLinkActivity, MainActivity::class.java))
        finish()
    }


    /**
     * Each entry pairs a URL fragment with the activity that opens it, whether login is required,
     * and the target passed to login. Declaration order is the matching priority.
     */
    enum class Route(
        val link: String,
        val clazz: Class<out AppCompatActivity>,
        val isNeedAuthorization: Boolean = false,
        val target: String = ""
    ) {
        REALTY_ACTIVITY("/realty-", ListingPageSecondaryRealtyActivity::class.java),
        ADVERT_ACTIVITY("/advert", ListingPageSecondaryRealtyActivity::class.java),
        SEARCH_ACTIVITY("/realty_search", SearchFormV3Activity::class.java),
        ADDING_ADVERT_ACTIVITY(
            "/realty_add_new",
            AddingAdvertActivity::class.java,
            true,
            target = "adding"
        ),
        NEWBUILD_PLAN_ACTIVITY("/planirovki/", NewbuildPlansActivity::class.java),
        NEWBUILD_BUILDING_PROGRESS("/hod-stroitelstva/", BuildingProgressActivity::class.java),
        NEWBUILDING("/novostroyka-", SingleFragmentActivity::class.java),
        /**
         * Matches a "redirect=http" query parameter anywhere in the link, not a path.
         */
        SOCIAL_NETWORK_TO_WEBVIEW("redirect=http", WebActivity::class.java),
        DYNAMIC_LINKS("/dynamicLink", MainActivity::class.java)
    }
}
