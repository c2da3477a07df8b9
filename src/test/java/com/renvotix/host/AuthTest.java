/*
 * Drives the app through its login, logout, registration, recovery and account-deletion flows
 * under Robolectric, checking both what the screens show and what the server's store records. Each
 * flow starts at loginFromMenu, which walks launcher, main page and menu and keeps the menu's
 * controller in the static field menu for later checks. Social and Diia logins tap the real
 * buttons, then hand back the result an SDK or outside app would return. Compose screens are
 * reached through their semantics trees via roots, find and tap. Assertions read "user_id" from
 * the shared preferences, where 0 means nobody is logged in, and count rows in the store's
 * sessions and users.
 */
package com.renvotix.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.PasswordRecoveryActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.RegistrationActivity;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.login.LoginPhoneEmailActivity;
import com.renvotix.dom.login.LoginWithSnActivity;
import com.renvotix.riaauth.utils.RiaAuthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the menu, log in by phone or e-mail, Facebook, Google or Diia, the profile, log out, delete the account; registration and password recovery. */
@RunWith(HostRunner.class)
public class AuthTest {

    /**
     * The phone of user 1: logging in with it must leave user_id 1 in the preferences.
     */
    private static final String PHONE = "+380501112233";
    /** The id of the store's Diia identity (data.json "diia"). */
    private static final String DIIA = "diia-3012198765";

    /**
     * The file the app keeps "user_id" and "user_login" in; mode 0 is private. Every read here
     * defaults to 0, so a missing key and a logged-out state look the same.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
    }

    /**
     * Tests edit this store's users before acting and read its sessions, users and smsCodes
     * afterwards to see what the app's requests did.
     */
    private static Store store() {
        return AppHost.server().store();
    }

    /** Launcher -> main page -> bottom bar "menu" -> the menu's "log in" card -> LoginMainActivity. */
    private static Activity loginFromMenu() {
        // Android starts the manifest's providers with the process; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renvotix.dom.FacebookInitProvider");
        // Sets the onboarding flag before the launcher is built, so the screen the launcher opens
        // is the main page that the next steps expect.
        prefs().edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // Must come after setup: networkUp only reaches callbacks already registered, and the
        // launcher registers its callbacks while starting.
        AppHost.networkUp();
        // Advances the main looper's clock so delayed work the launcher posted has run before
        // follow reads the activity it started.
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.tap(main.findViewById(R.id.action_menu));
        // Kept in the static field so menuOffers and the settings test can bring this same menu
        // back and tap it again.
        menu = AppHost.follow(main);
        AppHost.settle(1000);
        // The menu is built with Compose, so its card is found by its clickable text, not by a
        // view id.
        tap(menu.get(), "Log in or sign up");
        return AppHost.follow(menu.get()).get();
    }

    /**
     * Set anew by each loginFromMenu call, so it holds the last menu opened; menuOffers and the
     * settings test need loginFromMenu to have run first.
     */
    private static ActivityController<Activity> menu;

    /** The menu comes back to the front: whether its card offers login or names the user. */
    private static boolean menuOffers(String text) {
        // Pausing and resuming stands for the menu coming back to the front, which lets it re-read
        // the login state; settle then lets any request it makes finish.
        menu.pause().resume();
        AppHost.settle(1000);
        // Looks in every Compose root of the menu window and answers true at the first clickable
        // node whose text equals the given one.
        for (RootForTest root : roots(menu.get().getWindow().getDecorView(), new ArrayList<>())) {
            if (find(root.getSemanticsOwner().getRootSemanticsNode(), text) != null) return true;
        }
        return false;
    }

    /** The login screen's "phone or e-mail" button -> the form, filled and sent. */
    private static Activity logIn(String login, String password) {
        // Returns the form rather than the screen after it, so a caller can read the form's errors
        // or follow it to the profile.
        return logIn(loginFromMenu(), login, password);
    }

    /** From the login screen: its "phone or e-mail" button -> the form, filled and sent. */
    static Activity logIn(Activity start, String login, String password) {
        // This button opens the form; the form has its own button with the same id, tapped below
        // to send.
        AppHost.tap(start.findViewById(R.id.sign_in_button));
        Activity form = AppHost.follow(start).get();
        assertTrue(form instanceof LoginPhoneEmailActivity);
        ((EditText) form.findViewById(R.id.email)).setText(login);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        AppHost.tap(form.findViewById(R.id.sign_in_button));
        // Gives the login request on its background thread up to 3 s to finish and its answer to
        // reach the main thread.
        AppHost.settle(3000);
        return form;
    }

    /** The login screen's Diia button -> the Diia screen, whose "open" fires the deep link; coming back from Diia asks the status. */
    private static Activity diia(Activity start) {
        // Lets pending work finish before the check, since the assertion fails if the Diia button
        // is still hidden.
        AppHost.settle(1000);
        assertEquals(View.VISIBLE, start.findViewById(R.id.diya_login_button).getVisibility());
        AppHost.tap(start.findViewById(R.id.diya_login_button));
        ActivityController<Activity> diia = AppHost.follow(start);
        AppHost.tap(diia.get().findViewById(R.id.open_diia));
        AppHost.settle(2000);
        // The deep link that "open" starts, read without launching anything.
        Intent link = Shadows.shadowOf(diia.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link itself is the failure message, so a wrong address shows in the report.
        assertTrue(link.getDataString(), link.getDataString().startsWith("https://diia.example/auth/dia-"));
        // The Diia app comes to the front and hands back: the screen resumes.
        diia.pause().stop().restart().start().resume();
        // Lets the status request made on resume finish; the returned screen is then finishing on
        // success or has started the next activity.
        AppHost.settle(2000);
        return diia.get();
    }

    /** A new login screen's Facebook or Google button starts the SDK's screen, which the manifest must declare. */
    private static Intent sdk(Activity start, int button, Class<?> screen) throws Exception {
        AppHost.tap(start.findViewById(button));
        // Only reads the Intent; the SDK screen never runs, and answer later feeds back what it
        // would return.
        Intent started = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // getActivityInfo throws NameNotFoundException for a component the manifest does not
        // declare, which fails the test.
        start.getPackageManager().getActivityInfo(started.getComponent(), 0);
        return started;
    }

    /** The SDK hands its answer back, as it does on a device; the login screen logs in or opens the social registration. */
    private static Activity answer(Activity start, Intent started, Intent result) {
        // Delivers the result to the login screen as the answer to this exact started Intent, as
        // the SDK's return would.
        Shadows.shadowOf(start).receiveResult(started, Activity.RESULT_OK, result);
        AppHost.settle(3000);
        // follow opens what the login screen started next: the profile for a linked account,
        // LoginWithSnActivity for an unknown one.
        return AppHost.follow(start).get();
    }

    /**
     * Only the token varies; the request is read back from the started Intent so the application
     * id and permissions match what the login screen asked for.
     */
    private static Activity facebook(String token) throws Exception {
        Activity start = loginFromMenu();
        Intent started = sdk(start, R.id.facebook_login_button, FacebookActivity.class);
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken access = new AccessToken(token, request.getApplicationId(), "fb-user", request.getPermissions(), null, null, null, null, null, null);
        return answer(start, started, new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, access)));
    }

    /**
     * The server code is what picks the user: "google-account-2" logs in user 2, an unknown code
     * goes to the social registration.
     */
    private static Activity google(String serverAuthCode) throws Exception {
        Activity start = loginFromMenu();
        Intent started = sdk(start, R.id.google_login_button, SignInHubActivity.class);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\": \"g-user\", \"obfuscatedIdentifier\": \"g-user\", \"grantedScopes\": [],"
                + " \"expirationTime\": \"4102444800\", \"serverAuthCode\": \"" + serverAuthCode + "\"}");
        // The result Intent carries the account under "googleSignInAccount".
        return answer(start, started, new Intent().putExtra("googleSignInAccount", account));
    }

    /**
     * Joined with "|" so an assertion can check that two texts sit next to each other, such as a
     * name followed by a date.
     */
    private static String texts(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    /**
     * getError is null when no error is set; callers wrap it in String.valueOf, so an absent error
     * compares as "null".
     */
    private static CharSequence error(Activity a, int layout) {
        return ((TextInputLayout) a.findViewById(layout)).getError();
    }

    /**
     * Counts the store's sessions of one user, so tests can check a login added exactly one or a
     * logout removed all.
     */
    private static long sessions(long userId) {
        return store().where("sessions", "user_id", userId).size();
    }

    /**
     * The newest code issued for the action; with none issued, get(-1) throws instead of
     * returning.
     */
    private static String lastCode(String action) {
        List<JsonObject> codes = store().where("smsCodes", "action", action);
        return Store.str(codes.get(codes.size() - 1), "code");
    }

    /** Clicks the Compose node with the given text: on the activity, else in the newest window (dialogs). */
    private static void tap(Activity activity, String text) {
        // The activity's roots come first, then each window's from the newest back, so a node on
        // the activity wins over one in a dialog.
        List<RootForTest> roots = roots(activity.getWindow().getDecorView(), new ArrayList<>());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) roots(windows.getRootView(names[i]), roots);
        SemanticsNode node = null;
        // Once a node is found the rest of the roots are passed over without searching, so the
        // first match in that order is clicked.
        for (RootForTest root : roots) node = node != null ? node : find(root.getSemanticsOwner().getRootSemanticsNode(), text);
        if (node == null) throw new AssertionError("nothing to tap with " + text);
        // Calls the click action directly, without the shown-and-sized checks that AppHost.tap
        // makes on plain views.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Gives the click's effects half a second of the app's clock to run.
        AppHost.idleFor(500);
    }

    /**
     * Depth-first; a root that is itself a ViewGroup is still searched for roots below it.
     */
    private static List<RootForTest> roots(View v, List<RootForTest> out) {
        if (v instanceof RootForTest) out.add((RootForTest) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Pre-order and exact: a node matches only with an equal text entry and a click action, and a
     * parent matches before any child.
     */
    private static SemanticsNode find(SemanticsNode n, String text) {
        List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (AnnotatedString t : texts) if (t.getText().equals(text)) return n;
        }
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = find(c, text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void logInByPhoneOpensTheProfileWithTheStoredUser() {
        // A balance the profile must show as "4321.5".
        store().find("users", 1).getAsJsonObject("balances").addProperty("personal", 4321.5);
        // A second package waits in the queue after the one in force.
        store().find("users", 1).getAsJsonArray("packages").add(JsonParser.parseString("{\"id\": 22, \"name\": {\"ru\": \"Старт\", \"uk\": \"Старт\"},"
                + " \"publications\": 10, \"used\": 0, \"inspections\": 0, \"expires\": \"2031-06-30\", \"start\": \"2031-01-01\"}"));
        // Counting before the login lets the test check exactly one new session, however many the
        // store already held.
        long before = sessions(1);
        Activity form = logIn(PHONE, "agent-pass-1");
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(before + 1, sessions(1));
        Activity profile = AppHost.follow(form).get();
        assertTrue(profile instanceof UserProfileActivity);
        AppHost.settle(3000);
        String shown = texts(profile);
        assertTrue(shown, shown.contains("Агенція «Ключ»") && shown.contains("+380671112233") && shown.contains("4321.5"));
        // The second phone stands under the first, not beside it off the screen.
        View decor = profile.getWindow().getDecorView();
        // Compares vertical positions: the second phone's top must be below the first's.
        assertTrue(AppHost.find(decor, "+380671112233").getTop() > AppHost.find(decor, "+380501112233").getTop());
        // The queued package's name must be followed directly by its expiry, "2031-06-30" shown as
        // "30 June, 2031".
        assertTrue(shown, shown.contains("Старт|30 June, 2031"));
    }

    @Test
    public void theLoginKeepsThePasswordHashOutOfThePlainPreferences() {
        logIn(PHONE, "agent-pass-1");
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(PHONE, prefs().getString("user_login", ""));
        // The plain preferences may hold the login but not "user_pswd".
        assertFalse(prefs().contains("user_pswd"));
        // What a relogin sends is still kept, in the encrypted preferences: the server's credential.
        assertEquals(Store.str(store().find("users", 1), "password_md5"),
                RiaAuthHelper.getPasswordPreferences(RuntimeEnvironment.getApplication()).getString("user_pswd", ""));
    }

    @Test
    public void logOutFromTheProfileEndsTheSessionAndTheMenuAsksToLogIn() {
        // Logs in by e-mail, which must reach the same user 1 as the phone does.
        Activity profile = AppHost.follow(logIn("agent@mail.example", "agent-pass-1")).get();
        AppHost.settle(2000);
        assertTrue(sessions(1) > 0);
        // Checked before logging out, so the later "Log in or sign up" shows the menu really
        // changed.
        assertTrue(menuOffers("Агенція «Ключ»"));
        AppHost.tap(profile.findViewById(R.id.exit_from_account_button));
        AppHost.settle(2000);
        // Logging out must remove every session of the user, not only the newest.
        assertEquals(0, sessions(1));
        assertEquals(0, prefs().getInt("user_id", 0));
        assertTrue(profile.isFinishing());
        assertTrue(menuOffers("Log in or sign up"));
    }

    @Test
    public void deleteAccountFromTheSettingsRemovesTheUser() {
        // A fresh user with no phones, so deleting it leaves the seeded users alone; its id comes
        // from the store.
        JsonObject user = store().add("users", Store.obj("name", "Пробний Акаунт", "email", "trial@mail.example", "phones", List.of(),
                "password_md5", Store.md5("trial-pass"), "balances", Store.obj("personal", 0)));
        long id = Store.num(user, "user_id");
        AppHost.follow(logIn("trial@mail.example", "trial-pass")).get();
        assertEquals(id, prefs().getInt("user_id", 0));
        assertTrue(menuOffers("Пробний Акаунт"));
        // Settings and the delete buttons are Compose, so they are tapped by their text.
        tap(menu.get(), "Settings");
        Activity settings = AppHost.follow(menu.get()).get();
        AppHost.settle(1000);
        tap(settings, "Delete account");
        // "DELETE" is in the confirmation dialog, which tap finds among the newest windows.
        tap(settings, "DELETE");
        AppHost.settle(2000);
        // Deletion must remove the user and its sessions and clear the local login.
        assertNull(store().find("users", id));
        assertEquals(0, sessions(id));
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysLoggedOut() {
        // An unchanged count later shows the refused login opened no session.
        long before = sessions(1);
        Activity form = logIn(PHONE, "not-the-password");
        TextView errors = form.findViewById(R.id.login_errors);
        assertEquals(View.VISIBLE, errors.getVisibility());
        assertTrue(errors.getText().toString(), errors.getText().toString().contains("логін або пароль"));
        assertEquals(0, prefs().getInt("user_id", 0));
        assertEquals(before, sessions(1));
        // The form stays open so the user can try again.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void emptyPasswordAndShortPhoneAreRefusedBeforeAnyRequest() {
        // All sessions of all users: refusals made in the form must send no login request at all.
        long before = store().list("sessions").size();
        Activity form = logIn("", "");
        // Both fields are empty; only the password's required error is checked here.
        assertEquals(form.getString(R.string.ria_auth_error_field_required), String.valueOf(error(form, R.id.password_parent)));
        ((EditText) form.findViewById(R.id.email)).setText("+38050111");
        ((EditText) form.findViewById(R.id.password)).setText("agent-pass-1");
        AppHost.tap(form.findViewById(R.id.sign_in_button));
        AppHost.settle(1000);
        // Eight digits after the code are too few for a phone, and the form says so without asking
        // the server.
        assertEquals(form.getString(R.string.ria_auth_error_invalid_phone), String.valueOf(error(form, R.id.email_parent)));
        // Once a password is given its earlier error is cleared.
        assertNull(error(form, R.id.password_parent));
        assertEquals(before, store().list("sessions").size());
    }

    @Test
    public void registrationWithTheIssuedCodeCreatesAndLogsInTheUser() {
        Activity start = loginFromMenu();
        AppHost.tap(start.findViewById(R.id.register));
        Activity reg = AppHost.follow(start).get();
        assertTrue(reg instanceof RegistrationActivity);
        ((EditText) reg.findViewById(R.id.name)).setText("Олег Новий");
        ((EditText) reg.findViewById(R.id.phone)).setText("+380995550011");
        // "registration" selects which issued code the helper reads back.
        registerWithSmsCode(reg, "registration");
        JsonObject user = store().find("users", prefs().getInt("user_id", 0));
        assertEquals("Олег Новий", Store.str(user, "name"));
        assertEquals(1, sessions(Store.num(user, "user_id")));
        // The profile it opens shows the user, and no e-mail where none was given.
        Activity profile = AppHost.follow(reg).get();
        AppHost.settle(2000);
        // Checks no "null" text where the user gave no e-mail.
        assertTrue(texts(profile), texts(profile).contains("Олег Новий") && !texts(profile).contains("null"));
    }

    @Test
    public void aPhonePastedWithHyphensIsGroupedByItsDigits() {
        Activity start = loginFromMenu();
        AppHost.tap(start.findViewById(R.id.register));
        EditText phone = AppHost.follow(start).get().findViewById(R.id.phone);
        // Cleared, the field keeps a "+"; the number is pasted at the cursor after it.
        phone.setText("");
        phone.getText().insert(phone.getSelectionStart(), "380-99-555-0011");
        // The pasted digits 380995550011 are regrouped, with the hyphens dropped.
        assertEquals("+38 (099) 555 00 11", phone.getText().toString());
    }

    @Test
    public void passwordRecoverySendsACodeForAKnownPhoneAndRefusesAnUnknownOne() {
        Activity start = loginFromMenu();
        AppHost.tap(start.findViewById(R.id.sign_in_button));
        Activity form = AppHost.follow(start).get();
        ((EditText) form.findViewById(R.id.email)).setText("+380931234567");
        AppHost.tap(form.findViewById(R.id.forgot_password));
        Activity rec = AppHost.follow(form).get();
        assertTrue(rec instanceof PasswordRecoveryActivity);
        // The recovery screen sends the phone typed on the form; no number is entered here.
        AppHost.tap(rec.findViewById(R.id.send_sms_button));
        AppHost.settle(2000);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.code_layout).getVisibility());
        ((EditText) rec.findViewById(R.id.sms_code)).setText(lastCode("recover-password"));
        AppHost.tap(rec.findViewById(R.id.enter_button));
        AppHost.settle(2000);
        // The code logs in user 2, the owner of that phone.
        assertEquals(2, prefs().getInt("user_id", 0));

        // Built directly, so its phone field starts empty and is filled by hand.
        Activity again = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.tlf_number)).setText("+380990000001");
        AppHost.tap(again.findViewById(R.id.send_sms_button));
        AppHost.settle(2000);
        // The server's message is shown on the phone field and the code field stays hidden.
        assertEquals("user not found", String.valueOf(error(again, R.id.phone_number_parent)));
        assertEquals(View.GONE, again.findViewById(R.id.code_layout).getVisibility());
    }

    @Test
    public void facebookAndGoogleLogInTheLinkedUserAndSendAnUnknownAccountToTheSocialRegistration() throws Exception {
        // Links user 1 to "fb-token-1"; any other token is unknown to the store.
        store().find("users", 1).add("sn", Store.obj("fb", "fb-token-1"));
        Activity sn = facebook("fb-token-unknown");
        assertTrue(sn instanceof LoginWithSnActivity);
        // Its registration refuses a phone that the phone registration refuses, and makes no user.
        AppHost.tap(sn.findViewById(R.id.register));
        Activity reg = AppHost.follow(sn).get();
        ((EditText) reg.findViewById(R.id.name)).setText("Олег Новий");
        ((EditText) reg.findViewById(R.id.phone)).setText("+38067");
        // The agreement switch is turned on, so the refusal below can only come from the phone.
        AppHost.tap(reg.findViewById(R.id.agreement_switch));
        // An unchanged count after sending shows no user was made.
        long users = store().list("users").size();
        AppHost.tap(reg.findViewById(R.id.register_button));
        AppHost.settle(2000);
        assertEquals("wrong phone", String.valueOf(error(reg, R.id.phone_parent)));
        assertEquals(users, store().list("users").size());
        // An unknown Google code also goes to the social registration.
        assertTrue(google("google-account-unknown") instanceof LoginWithSnActivity);
        Activity profile = facebook("fb-token-1");
        assertTrue(profile instanceof UserProfileActivity);
        assertEquals(1, prefs().getInt("user_id", 0));
        AppHost.settle(2000);
        // Logs out, so the Google login that follows starts with nobody logged in.
        AppHost.tap(profile.findViewById(R.id.exit_from_account_button));
        AppHost.settle(2000);
        assertTrue(google("google-account-2") instanceof UserProfileActivity);
        assertEquals(2, prefs().getInt("user_id", 0));
    }

    @Test
    public void aGoogleAccountWithoutAServerCodeShowsTheErrorAndClosesTheProgress() throws Exception {
        Activity start = loginFromMenu();
        Intent started = sdk(start, R.id.google_login_button, SignInHubActivity.class);
        // The same account as google() builds, but with no server code.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\": \"g-user\", \"obfuscatedIdentifier\": \"g-user\", \"grantedScopes\": [],"
                + " \"expirationTime\": \"4102444800\"}");
        Shadows.shadowOf(start).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        AppHost.settle(1000);
        // The progress dialog must be closed after the error toast, not left over the screen.
        assertEquals(start.getString(R.string.default_error_with_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void diiaLogsInTheUserLinkedToTheIdentity() {
        // Links user 1 to the store's Diia identity, so the status check after resume logs that
        // user in.
        store().find("users", 1).add("sn", Store.obj("dia", DIIA));
        long before = sessions(1);
        Activity diia = diia(loginFromMenu());
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(before + 1, sessions(1));
        // The Diia screen finishes once it has logged the user in.
        assertTrue(diia.isFinishing());
    }

    @Test
    public void anUnlinkedDiiaIdentityRegistersWithTheSmsCodeAndAWrongCodeIsRefused() {
        // An unlinked identity leads from the Diia screen to LoginWithSnActivity.
        Activity sn = AppHost.follow(diia(loginFromMenu())).get();
        assertTrue(sn instanceof LoginWithSnActivity);
        String shown = texts(sn);
        assertTrue(shown, shown.contains(sn.getString(R.string.ria_auth_diia_not_linked)) && shown.contains(sn.getString(R.string.ria_auth_account_exist)));
        AppHost.tap(sn.findViewById(R.id.register));
        Activity reg = AppHost.follow(sn).get();
        // The registration form arrives with the name from the Diia identity already filled in.
        assertEquals("Олена Коваль", ((EditText) reg.findViewById(R.id.name)).getText().toString());
        registerWithSmsCode(reg, "dia_registration");
        JsonObject user = store().find("users", prefs().getInt("user_id", 0));
        assertEquals("Олена Коваль", Store.str(user, "name"));
        // The phone and the Diia link of the new user come from the identity, not from the form.
        assertEquals("+380661234500", user.getAsJsonArray("phones").get(0).getAsString());
        assertEquals(DIIA, Store.str(user.getAsJsonObject("sn"), "dia"));
        assertEquals(1, sessions(Store.num(user, "user_id")));
    }

    @Test
    public void aLoggedInUserAttachesDiiaUnlessAnotherUserHoldsIt() {
        // User 2 holds the identity, so attaching it to user 1 must be refused.
        store().find("users", 2).getAsJsonObject("sn").addProperty("dia", DIIA);
        Activity start = loginFromMenu();
        // A login on another screen leaves its user in the preferences while this one is open.
        prefs().edit().putInt("user_id", 1).commit();
        diia(start);
        Dialog refused = ShadowDialog.getLatestDialog();
        // The refusal is an alert dialog whose message is the "already attached" string.
        assertEquals(start.getString(R.string.ria_auth_diia_already_attached), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // User 1 gains no "sn" object from the refused attempt.
        assertNull(store().find("users", 1).get("sn"));
        // Frees the identity and retries from the same login screen, which now attaches it to user
        // 1.
        store().find("users", 2).getAsJsonObject("sn").remove("dia");
        assertTrue(diia(start).isFinishing());
        assertEquals(DIIA, Store.str(store().find("users", 1).getAsJsonObject("sn"), "dia"));
    }

    /** Sends the registration form, checks that a wrong SMS code is refused and adds no user, then enters the code the server sent. */
    private void registerWithSmsCode(Activity reg, String kind) {
        // The agreement must be switched on before the register button sends the form.
        AppHost.tap(reg.findViewById(R.id.agreement_switch));
        AppHost.tap(reg.findViewById(R.id.register_button));
        AppHost.settle(2000);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.sms_form).getVisibility());
        long users = store().list("users").size();
        ((EditText) reg.findViewById(R.id.sms_code)).setText("0");
        AppHost.tap(reg.findViewById(R.id.enter_button));
        AppHost.settle(1500);
        assertEquals("wrong code", ((TextView) reg.findViewById(R.id.sms_confirmation_errors_view)).getText().toString());
        assertEquals(users, store().list("users").size());
        ((EditText) reg.findViewById(R.id.sms_code)).setText(lastCode(kind));
        AppHost.tap(reg.findViewById(R.id.enter_button));
        AppHost.settle(2000);
    }
}
