package com.renvotix.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10 notepad and J11 saved searches, reached from the main page's bottom bar and the menu. */
@RunWith(HostRunner.class)
public class NotepadTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
    }

    private static Activity mainPage() {
        prefs().edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(1000);
        return main;
    }

    /** Saves a listing in the notepad of this device's guest, as the notepad marks on the lists do. */
    private static void saved(long realtyId) {
        AppHost.server().store().add("notepad", JsonParser.parseString("{\"user_id\": 0, \"type\": \"realty\", \"item_id\": "
                + realtyId + ", \"created_at\": \"2026-12-0" + (realtyId % 9 + 1) + " 10:00:00\", \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\"}").getAsJsonObject());
    }

    private static Activity openNotepad(Activity main) {
        main.findViewById(R.id.bottom_menu).findViewById(R.id.action_notepad).performClick();
        AppHost.idleFor(500);
        Activity notepad = AppHost.follow(main).get();
        AppHost.settle(3000);
        return notepad;
    }

    private static String texts(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void notepadListsSavedListingsAndRemovingOneChangesTheStore() {
        Activity main = mainPage();
        saved(1201);
        saved(1208);
        Activity notepad = openNotepad(main);
        String shown = texts(notepad);
        assertTrue(shown, shown.contains("118 000 $") && shown.contains("145 000 $"));

        RecyclerView list = notepad.findViewById(R.id.notepad_recycler_view);
        list.findViewById(R.id.notepad_icon).performClick();
        AppHost.idleFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_clear).performClick();
        AppHost.settle(3000);

        List<?> left = AppHost.server().store().list("notepad").asList();
        assertEquals(1, left.size());
        shown = texts(notepad);
        assertTrue(shown, shown.contains("118 000 $") != shown.contains("145 000 $"));
    }

    /** Clicks the composed row that shows the text, as a tap on it does. */
    private static boolean clickCompose(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return clickNode(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickCompose(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean clickNode(SemanticsNode node, String text) {
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (click != null && texts != null && texts.toString().contains(text)) return click.getAction().invoke();
        for (SemanticsNode child : node.getChildren()) if (clickNode(child, text)) return true;
        return false;
    }

    @Test
    public void savedSearchesListWithCountsAndUnsubscribingChangesTheStore() {
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 2, \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\", \"search_str\": \"category=1&realty_type=2&operation_type=1&state_id=10&city_id=10\","
                + " \"last_realty_id\": 1201}").getAsJsonObject());
        main.findViewById(R.id.bottom_menu).findViewById(R.id.action_menu).performClick();
        AppHost.idleFor(500);
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(1000);
        assertTrue(clickCompose(menu.getWindow().getDecorView(), "Subscriptions"));
        AppHost.idleFor(500);
        Activity favourites = AppHost.follow(menu).get();
        AppHost.idleFor(200);
        AppHost.settle(3000);
        AppHost.idleFor(200);
        String shown = texts(favourites);
        assertTrue(shown, shown.contains("Saved searches (1)") && shown.contains("1 new listing") && shown.contains("Київ"));

        favourites.findViewById(R.id.rv_subscriptions).findViewById(R.id.subscribe_icon).performClick();
        AppHost.idleFor(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_clear).performClick();
        AppHost.settle(2000);
        assertEquals(0, AppHost.server().store().list("subscriptions").size());
        shown = texts(favourites);
        assertFalse(shown, shown.contains("Київ"));
    }
}
