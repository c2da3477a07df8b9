package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvotix.dom.DeepLinkActivity;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deep links: a link the system routes to DeepLinkActivity opens the screen its route names. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    /** Resolves the link as Android does (through the manifest) and opens the screen it leads to. */
    private static Activity openLink(String url) {
        return start(linkIntent(url));
    }

    /** What DeepLinkActivity starts for the link. */
    private static Intent linkIntent(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkActivity.class.getName(), info.activityInfo.name);
        AppHost.networkUp();
        Activity link = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        AppHost.settle(2000);
        return Shadows.shadowOf(link).getNextStartedActivity();
    }

    /** Starts an intent as Android does: an implicit one goes to the activity the manifest names for it. */
    private static Activity start(Intent next) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        try {
            return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listingLinkOpensThatListing() {
        Activity page = openLink("https://realty.example/uk/realty-prodazha-kvartira-kiev-pecherskiy-1201.html");
        // The page opened from a link reopens itself with the listing id taken from the link.
        Intent withId = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ListingPageSecondaryRealtyActivity.class.getName(), withId.getComponent().getClassName());
        assertEquals(1201, withId.getIntExtra("advert_id", 0));
    }

    @Test
    public void catalogLinkOpensItsSearchResults() {
        Activity results = openLink("https://realty.example/uk/prodazha-kvartir/kiev/");
        assertEquals("category=1&realty_type=2&operation_type=1&state_id=10&city_id=10", results.getIntent().getStringExtra("search_str"));
        assertTrue(results.getClass().getSimpleName().startsWith("SearchResultSecondaryRealty"));
        // A cold start: the link's results list the store's Kyiv flats for sale.
        AppHost.settle(3000);
        String shown = String.join("|", AppHost.texts(results.findViewById(com.renvotix.dom.R.id.recycler_view)));
        assertTrue(shown, shown.contains("118 000 $") && shown.contains("56 000 $"));
    }

    @Test
    public void otherLinksGoToTheirRoutes() {
        Intent adding = linkIntent("https://realty.example/uk/realty_add_new/");
        assertEquals(LoginMainActivity.class.getName(), adding.getComponent().getClassName());
        assertEquals("adding", adding.getStringExtra("target"));
        assertEquals(SearchFormV3Activity.class.getName(), linkIntent("https://realty.example/realty_search/?city_id=10").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), linkIntent("https://realty.example/uk/about/").getComponent().getClassName());
        assertNull(linkIntent("https://realty.example/dia/status/ok"));
        Intent unknownCatalog = linkIntent("https://realty.example/uk/arenda-garazhei/atlantida/");
        assertEquals("LOAD_URL_IN_WEB_ACTIVITY", unknownCatalog.getAction());
        assertEquals("https://realty.example/uk/arenda-garazhei/atlantida/", unknownCatalog.getStringExtra("request_url"));
    }
}
