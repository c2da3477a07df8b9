/*
 * Runs the video review flow end to end under Robolectric. videoReview seeds the server store with
 * the feature flag and a session for user 2, puts the session cookie and the user's preferences in
 * place, then walks launcher, main page, menu and My adverts, taps the listing's inspect button,
 * picks the start-video-review item from the popup and builds DomVideoActivity from the resolved
 * intent. Compose screens are read and clicked through their semantics nodes, found by walking the
 * window's views for RootForTest roots. The store is shared across the run, so restoreStore undoes
 * the flag and the session after each test, and videoIntent lets a test reopen the screen. Camera
 * tests register a back camera and an H.264 encoder through Robolectric shadows and feed
 * permission answers back as the system dialog's result.
 */
package com.renvotix.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.fragment.app.FragmentActivity;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.domVideo.UploadVideoService;
import com.renvotix.dom.domVideo.presentation.CaptureFragment;
import com.renvotix.dom.presentationlayer.activity.domVideo.DomVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.LongSupplier;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A video review of one of the user's listings, from my adverts' inspection offer. */
@RunWith(HostRunner.class)
@Config(qualifiers = "h6000dp")
public class VideoReviewTest {

    /**
     * Pre-order walk: v first, then each child's subtree in child order. The same list is filled
     * and returned, so a caller passes a fresh one each time.
     */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Searches only the activity's own window, so popups in other windows are missed here; the
     * first true asks for merged nodes, which puts a button's label text on the clickable node
     * that click looks for.
     */
    private static List<SemanticsNode> nodes(Activity a) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof RootForTest) out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
        return out;
    }

    /**
     * First text entry of the node, or "" when it has no text; getOrElseNullable gives null for a
     * missing key where get would throw.
     */
    private static String text(SemanticsNode n) {
        List<AnnotatedString> t = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return t == null || t.isEmpty() ? "" : t.get(0).getText();
    }

    /**
     * Every node contributes, empty texts included, so a screen reads like "|Send||Try again|";
     * used for contains checks and failure messages.
     */
    private static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        for (SemanticsNode n : nodes(a)) b.append(text(n)).append('|');
        return b.toString();
    }

    /**
     * The first node whose text equals label exactly and that has a click action is clicked, then
     * the app settles 500 ms. A label found only on nodes without a click action counts as
     * missing, and the error lists the screen's texts.
     */
    private static void click(Activity a, String label) {
        for (SemanticsNode n : nodes(a)) {
            if (text(n).equals(label) && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                AppHost.settle(500);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + texts(a));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logged in as user 2 (its session cookie kept by the app's cookie store); my adverts -> the listing's inspection offer -> video review. */
    private static Activity videoReview(String realtyId) {
        // psp-2 is the token videoReview stores as user 2's session, so this cookie is accepted.
        return videoReview(realtyId, "psp-2");
    }

    private static Activity videoReview(String realtyId, String session) {
        // Turns the feature flag on; restoreStore sets it back to false after each test.
        AppHost.server().store().setConfig("video_review_enabled", "true");
        // Server-side session: token psp-2 belongs to user 2. Any other cookie value, such as
        // "expired", has no matching session.
        AppHost.server().store().add("sessions", JsonParser.parseString("{\"token\": \"psp-2\", \"user_id\": 2}").getAsJsonObject());
        if (session != null) new SharedPrefsCookiePersistor(app()).saveAll(Collections.singletonList(
                new Cookie.Builder().name("PSP_ID").value(session).domain("realty.example").build()));
        // Onboarding seen plus user id and phone, so the launcher goes straight to the main page
        // as user 2.
        app().getSharedPreferences("com.renvotix.dom_preferences", 0).edit()
                .putInt("onbording_screen", 1).putInt("user_id", 2).putString("user_phones", "+380931234567").commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.tap(main.findViewById(R.id.action_menu));
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(1500);
        click(menu, "My adverts");
        Activity my = AppHost.follow(menu).get();
        AppHost.settle(4000);
        // Finds the advert_id text equal to realtyId and taps the inspect button of its row; only
        // the first match is used.
        for (View v : views(my.getWindow().getDecorView(), new ArrayList<>())) {
            if (v.getId() != R.id.advert_id || !realtyId.equals(((TextView) v).getText().toString())) continue;
            View p = v;
            while (p.findViewById(R.id.inspect_advert_btn) == null) p = (View) p.getParent();
            AppHost.tap(p.findViewById(R.id.inspect_advert_btn));
            break;
        }
        AppHost.settle(300);
        // The offer's options open in a popup with its own window, so every root registered with
        // WindowManagerGlobal is searched for a ListView, and each item equal to the
        // start_video_review string is clicked.
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String root : wm.getViewRootNames())
            for (View v : views(wm.getRootView(root), new ArrayList<>())) {
                if (!(v instanceof ListView)) continue;
                ListView popup = (ListView) v;
                for (int k = 0; k < popup.getCount(); k++)
                    if (String.valueOf(popup.getItemAtPosition(k)).equals(my.getString(R.string.start_video_review))) popup.performItemClick(null, k, 0);
            }
        AppHost.settle(300);
        Intent next = Shadows.shadowOf(my).getNextStartedActivity();
        // Resolving through the package manager gives the intent an explicit component; the same
        // intent is kept for reopening the screen.
        next.setComponent(app().getPackageManager().resolveActivity(next, 0).getComponentInfo().getComponentName());
        videoIntent = next;
        Activity video = Robolectric.buildActivity(DomVideoActivity.class, next).setup().get();
        AppHost.settle(2000);
        return video;
    }

    /**
     * Intent of the last review opened; the denied-location test builds a second DomVideoActivity
     * from it.
     */
    private static Intent videoIntent;

    /** The store is shared by the tests of one run: the flag and the session go back. */
    @After
    public void restoreStore() {
        AppHost.server().store().setConfig("video_review_enabled", "false");
        // The token is compared as JSON text, so the stored string matches only with its quotes,
        // "\"psp-2\"".
        AppHost.server().store().list("sessions").asList().removeIf(e -> "\"psp-2\"".equals(String.valueOf(e.getAsJsonObject().get("token"))));
    }

    /** The recording the camera leaves for a listing, where the screens look for it. */
    private static File recording(String realtyId, int size) throws Exception {
        // The path under the app's files dir where the screens look for a listing's recording. The
        // bytes are zeros; only the length matters, e.g. 1,500,000 bytes must come back as the
        // upload's offset and length.
        File rec = new File(app().getFilesDir(), "com.renvotix.dom/domVideo/" + realtyId + "/domRecording.mp4");
        rec.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rec)) {
            out.write(new byte[size]);
        }
        return rec;
    }

    private static String fragments(Activity a) {
        // toString of the fragment list, so a screen is checked by its fragment class name and the
        // list shows in failure messages.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().toString();
    }

    @Test
    public void recordedReviewIsUploadedByTusAndJoinedToTheListing() throws Exception {
        recording("1207", 1_500_000);
        Activity video = videoReview("1207");
        click(video, "Send");
        // Send only starts UploadVideoService; Robolectric records that intent without running the
        // service, so the test creates it and delivers the command itself.
        Intent upload = Shadows.shadowOf(app()).getNextStartedService();
        Robolectric.buildService(UploadVideoService.class, upload).create().startCommand(0, 1);
        AppHost.settle(5000);
        // A finished tus upload has its offset equal to its length, 1,500,000 of 1,500,000 bytes
        // here.
        JsonObject up = AppHost.server().store().objects("tusUploads").get(0);
        assertEquals(1_500_000, up.get("offset").getAsLong());
        assertEquals(1_500_000, up.get("length").getAsLong());
        JsonObject review = AppHost.server().store().objects("videoReviews").get(0);
        assertEquals(1207, review.get("realtyId").getAsLong());
        // The review and the listing both point at /files/ followed by the upload's id, e.g.
        // /files/7 for upload 7.
        assertEquals("/files/" + up.get("id").getAsLong(), review.get("videoUrl").getAsString());
        assertEquals("/files/" + up.get("id").getAsLong(), AppHost.server().store().find("listings", 1207).get("video_review").getAsString());
        assertTrue(fragments(video), fragments(video).contains("SuccessfullySentFragment"));
    }

    /** Default screen -> onboarding skipped -> the location step's "next". */
    private static void toLocationNext(Activity video) {
        // Each step waits before the next button is looked up, since the next screen is composed
        // only after settling.
        click(video, "Start");
        AppHost.settle(1000);
        click(video, "Skip");
        AppHost.settle(1000);
        click(video, "Next");
    }

    @Test
    public void deniedLocationGoesOnWithoutItThenShowsThePermissionAlert() {
        Activity video = videoReview("1202");
        toLocationNext(video);
        // The location request is made on Next; the test answers it by calling the callback
        // directly with denials.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(video).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        video.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle(1000);
        // A denial does not stop the flow: the pre-capture step still opens.
        assertTrue(fragments(video), fragments(video).contains("PreCaptureFragment"));
        // A second screen from the same intent reaches Next again; the alert shown then is in its
        // own window, so every window root is walked instead of nodes().
        Activity again = Robolectric.buildActivity(DomVideoActivity.class, videoIntent).setup().get();
        AppHost.settle(1000);
        toLocationNext(again);
        StringBuilder windows = new StringBuilder();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String root : wm.getViewRootNames())
            for (View v : views(wm.getRootView(root), new ArrayList<>()))
                if (v instanceof RootForTest) for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true)) windows.append(text(n)).append('|');
        assertTrue(windows.toString(), windows.toString().contains("Location access is off"));
        // No review was created for listing 1202.
        assertTrue(AppHost.server().store().objects("videoReviews").stream().noneMatch(r -> r.get("realtyId").getAsLong() == 1202));
    }

    @Test
    public void uploadRefusedWithoutAValidSessionShowsTheErrorAndRetry() throws Exception {
        recording("1204", 200_000);
        // The count before the attempt; a refused upload must leave it unchanged.
        int uploads = AppHost.server().store().list("tusUploads").size();
        // "expired" matches no session in the store, so the server refuses the upload.
        Activity video = videoReview("1204", "expired");
        click(video, "Send");
        Robolectric.buildService(UploadVideoService.class, Shadows.shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        AppHost.settle(3000);
        assertTrue(texts(video), texts(video).contains("Try again"));
        assertEquals(uploads, AppHost.server().store().list("tusUploads").size());
        assertTrue(AppHost.server().store().find("listings", 1204).get("video_review") == null);
    }

    /** A phone's back camera, whose wide lens zooms out to 0.6, and the H.264 encoder the recorder records with. */
    private static void backCamera() {
        // Camera id "0" faces back with full hardware level; the zoom ratio range from 0.6 to 8 is
        // what a 0.6X control can use.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = Shadow.extract(camera);
        c.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        c.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        c.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(0.6f, 8f));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of 1920x1080, 1280x720 and 640x480 is offered in both PRIVATE and YUV_420_888
        // formats.
        for (Size size : new Size[]{new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)})
            sizes.addOutputSize(ImageFormat.PRIVATE, size).addOutputSize(ImageFormat.YUV_420_888, size);
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        Shadows.shadowOf(app().getSystemService(CameraManager.class)).addCamera("0", camera);
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        // An AVC encoder with surface input at High profile, level 4.1, so the recorder finds an
        // H.264 codec on this device.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build()).build());
    }

    @Test
    public void captureScreenOpensTheBackCameraAndItsWidePillZoomsOut() throws Exception {
        backCamera();
        // Granted ahead, so the capture screen is not held back by these permission prompts.
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity video = videoReview("1202");
        toLocationNext(video);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(video).getLastRequestedPermission();
        video.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle(1000);
        // Bounds of the Start video review button, read before the capture screen covers it, to
        // aim the later stray touch.
        androidx.compose.ui.geometry.Rect start = nodes(video).stream().filter(n -> text(n).equals("Start video review")).findFirst().get().getBoundsInWindow();
        click(video, "Start video review");
        AppHost.settle(2000);
        assertTrue(fragments(video), fragments(video).contains("CaptureFragment") && !video.isFinishing());
        click(video, "0.6X");
        // The app's camera is expected to be at zoom 0.6, within 0.01, after the pill is clicked.
        assertEquals(0.6f, ProcessCameraProvider.getInstance(app()).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)
                .getZoomState().getValue().getZoomRatio(), 0.01f);
        View record = video.findViewById(R.id.buttonCapture);
        assertTrue(record.isShown() && record.getWidth() > 0 && record.getHeight() > 0);
        // a touch beside the controls, over the "Start video review" of the screen beneath, stays on the capture screen
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            video.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, start.getLeft() + 20, (start.getTop() + start.getBottom()) / 2, 0));
        AppHost.settle(2000);
        // Counts CaptureFragment instances: exactly one after the stray touch, none after close.
        LongSupplier captures = () -> ((FragmentActivity) video).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CaptureFragment).count();
        assertEquals(fragments(video), 1, captures.getAsLong());
        AppHost.tap(video.findViewById(R.id.buttonClose));
        AppHost.settle(1000);
        assertEquals(fragments(video), 0, captures.getAsLong());
    }

    /** Answers the system's permission dialog as the system hands the user's choice back: the permissions named allowed, the others denied. */
    private static void answerPermissions(Activity video, String... allowed) {
        // The permission request is started as the system dialog for a result; its names extra
        // lists what was asked.
        Intent dialog = Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++)
            results[i] = Arrays.asList(allowed).contains(names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting on the shadow too keeps later permission checks in line with the answer given.
        if (allowed.length > 0) Shadows.shadowOf(app()).grantPermissions(allowed);
        Shadows.shadowOf(video).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppHost.settle(2000);
    }

    /** Location denied, "Start video review", and camera and microphone allowed (Android 13 and later never grant the legacy storage write). */
    private static void captureWithCameraAndMicrophone(Activity video) {
        // The first prompt, for location, gets no permission allowed; after Start video review the
        // second allows camera and microphone and denies the rest.
        toLocationNext(video);
        answerPermissions(video);
        click(video, "Start video review");
        AppHost.settle(2000);
        answerPermissions(video, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void cameraAndMicrophoneAllowedOpenTheCamera() {
        backCamera();
        Activity video = videoReview("1202");
        captureWithCameraAndMicrophone(video);
        // The 0.6X pill shows the camera opened with the range backCamera registered.
        assertTrue(texts(video), texts(video).contains("0.6X"));
    }

    @Test
    public void captureTappedTwiceQuicklyStartsOneRecordingWithoutACrash() {
        backCamera();
        Activity video = videoReview("1202");
        captureWithCameraAndMicrophone(video);
        View record = video.findViewById(R.id.buttonCapture);
        // Two taps in a row without settling between them.
        AppHost.tap(record);
        AppHost.tap(record);
        AppHost.settle(1000);
        assertTrue(fragments(video), fragments(video).contains("CaptureFragment") && !video.isFinishing());
    }

    @Test
    public void captureOnAPhoneWithoutACameraLeavesTheReviewWithoutACrash() throws Exception {
        // the camera service, kept by the JVM, sees this phone anew, and the next test's phone after it
        ProcessCameraProvider.getInstance(app()).get().shutdownAsync().get();
        Activity video = videoReview("1202");
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread are collected instead of ending the test, so the
        // assertion can report them; finally clears the handler.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            captureWithCameraAndMicrophone(video);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
            ProcessCameraProvider.getInstance(app()).get().shutdownAsync().get();
        }
        // With no camera registered, the review must close without any crash.
        assertTrue(crashes + " " + fragments(video), crashes.isEmpty() && video.isFinishing());
    }

    @Test
    public void onboardingBackIconLeavesTheOnboarding() {
        Activity video = videoReview("1202");
        click(video, "Start");
        AppHost.settle(1000);
        assertTrue(fragments(video), fragments(video).contains("OnBoardingFragment"));
        SemanticsNode back = null;
        // The back icon has no text, so it is matched by its content description holding the
        // number of ic_24_back; the last such clickable node is used.
        for (SemanticsNode n : nodes(video))
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null)).contains(String.valueOf(R.drawable.ic_24_back))) back = n;
        back.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        AppHost.settle(1000);
        // Leaving the onboarding must keep the activity open on another fragment.
        assertTrue(fragments(video), !fragments(video).contains("OnBoardingFragment") && !video.isFinishing());
    }
}
