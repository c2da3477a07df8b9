/*
 * Decides when to ask the user to rate the app and runs the dialogs that follow. showIfNeeded
 * checks a remote-config flag, two preference flags, the install age and a search counter, and
 * creating an instance shows the first dialog at once. Yes leads to a second prompt and possibly
 * the Play in-app review flow. No leads to a feedback form sent through DomDataProvider, whose
 * result is handled by sendCommentSuccessful or sendCommentError. Each answer is stored in
 * preferences: poproshaika_status and poproshaika_never_show stop later prompts, and resetting
 * count_search to 0 puts the next one off.
 */
package com.renvotix.dom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.Connectivity;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.commonApi.mutations.FeedBackMutation;
import com.renvotix.dom.dataProviders.DomDataProvider;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PoproshaikaAlertDialogCreator {

    private final DomDataProvider dataProvider;
    private final Context mCtx;
    /**
     * Built once in the constructor and shown while feedback is sent; only sendCommentSuccessful
     * and sendCommentError dismiss it.
     */
    private final ProgressDialog progressDialog;
    private final LayoutInflater layoutInflater;
    private final SharedPreferences sPref;
    /**
     * One editor shared by every button and cancel handler; each handler calls apply right after
     * its put, so every change is committed as soon as it is made.
     */
    private final SharedPreferences.Editor sPrefEditor;

    /**
     * Creating an instance shows a dialog, so only construct one when a prompt is wanted and on a
     * context that can show dialogs. sPref should be the default preferences that showIfNeeded
     * reads, or the flags written here will not stop later prompts.
     */
    public PoproshaikaAlertDialogCreator(Context mCtx, SharedPreferences sPref) {
        this.mCtx = mCtx;
        this.sPref = sPref;
        dataProvider = new DomDataProvider(mCtx, sPref);
        progressDialog = new ProgressDialog(mCtx);
        progressDialog.setMessage(mCtx.getString(R.string.data_progress));
        sPrefEditor = sPref.edit();
        layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialogPoproshaika();
    }

    /**
     * Call once per counted event. The counter is touched only if all four checks pass. With
     * count_search starting at 0, six qualifying calls raise it to 6 and the seventh shows the
     * dialogs without changing the counter.
     */
    public static void showIfNeeded(Context ctx) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor sPrefEditor = sPref.edit();
        boolean poproshaikaStatus = sPref.getBoolean("poproshaika_status", false);
        boolean poproshaikaNeverShow = sPref.getBoolean("poproshaika_never_show", false);
        // getLong returns 0 for a key with no value, so the prompt stays off unless remote config
        // delivers exactly 1.
        boolean allowToShowPoproshaikaDialog = FirebaseRemoteConfig.getInstance().getLong("show_app_rating_dialog") == 1;
        if (allowToShowPoproshaikaDialog && !poproshaikaStatus && isDaysPassed(ctx) && !poproshaikaNeverShow) {
            int countSearch = sPref.getInt("count_search", 0);
            if (countSearch >= 6) {
                // The instance is not kept, because the open dialogs' listeners hold it.
                // count_search stays at 6, so until an answer handler resets it or sets a stop
                // flag, the next qualifying call shows the prompt again.
                new PoproshaikaAlertDialogCreator(ctx, sPref);
            } else {
                countSearch = countSearch + 1;
                sPrefEditor.putInt("count_search", countSearch).apply();
            }
        }
    }

    public static boolean isDaysPassed(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        long millisInstallTime = sharedPreferences.getLong("install_time", 0);
        // install_time of 0, or never stored, returns false, so a missing value never counts as
        // old enough.
        if (millisInstallTime > 0) {
            Calendar calendar = Calendar.getInstance();
            long passedMillis = calendar.getTimeInMillis() - millisInstallTime;
            // convert truncates: 4 days 23 hours gives 4 and false, and exactly 5 days gives 5 and
            // true. A clock set before the install time gives a negative value and false.
            long passedDays = TimeUnit.DAYS.convert(passedMillis, TimeUnit.MILLISECONDS);
            return passedDays >= 5;
        } else {
            return false;
        }
    }

    /**
     * The cancel listener runs only for the back key or a touch outside the dialog, not for
     * dismiss() calls. It resets the counter, so the question returns once count_search climbs
     * back to 6.
     */
    public void createDialogPoproshaika() {
        EventSender.sendAnalytic("rate_app_first_like_screen_show");

        ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(ctw);

        // The follow-up dialog opens before this one is dismissed. dismiss() does not fire the
        // cancel listener, so count_search is not reset on this path.
        adb.setMessage(mCtx.getString(R.string.poproshaika2_message)).setPositiveButton(mCtx.getString(R.string.yes), (dlg, id) -> {
            createDialogPoproshaikaAnswerYes();
            EventSender.sendAnalytic("rate_app_first_like_click_yes");
            dlg.dismiss();
        }).setNegativeButton(mCtx.getString(R.string.no), (dlg, id) -> {
            createDialogPoproshaikaAnswerNo();
            EventSender.sendAnalytic("rate_app_first_like_click_no");
            dlg.dismiss();
        }).setNeutralButton(mCtx.getString(R.string.poproshaika2_answer_never_to_show), (dlg, id) -> {
            sPrefEditor.putBoolean("poproshaika_never_show", true);
            sPrefEditor.apply();
            EventSender.sendAnalytic("rate_app_first_like_click_not_ask");
            dlg.dismiss();
        }).setOnCancelListener(dialog -> {
            sPrefEditor.putInt("count_search", 0);
            sPrefEditor.apply();
        }).create().show();
    }

    public void createDialogPoproshaikaAnswerNo() {

        View dialogPoproshaikaView = layoutInflater.inflate(R.layout.alert_dialog_custom_poproshaika_answer_no, null);

        final EditText userName = dialogPoproshaikaView.findViewById(R.id.user_name);
        final EditText messageText = dialogPoproshaikaView.findViewById(R.id.massage_text);
        final int userId = sPref.getInt("user_id", 0);
        // Logged-in users do not see the name field; the stored user_name is used for them when
        // sending.
        if (userId > 0) userName.setVisibility(View.GONE);

        ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(ctw);
        adb.setTitle(mCtx.getString(R.string.poproshaika2_answer_no_title));
        adb.setView(dialogPoproshaikaView);
        // These null listeners are replaced in the show listener, so a too-short message can keep
        // the dialog open.
        adb.setPositiveButton(mCtx.getString(R.string.send), null);
        adb.setNegativeButton(mCtx.getString(R.string.poproshaika2_answer_yes_no_thanks_btn), null);
        adb.setOnCancelListener(dialog -> {
            sPrefEditor.putInt("count_search", 0);
            sPrefEditor.apply();
        });

        final AlertDialog dialog = adb.create();

        final InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);

        // getButton returns null until the dialog is shown, so the buttons are wired here.
        // Replacing the click listener also removes AlertDialog's automatic dismiss.
        dialog.setOnShowListener(dialogInterface -> {

            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {
                String feedback = messageText.getText().toString().trim();
                // At least 11 characters are needed after trimming. A 10-character message only
                // shows the toast and leaves the form open.
                if (feedback.length() > 10) {
                    progressDialog.show();

                    String name = "";
                    if (userId > 0) name = sPref.getString("user_name", "");
                    else name = userName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) name = "Unknown_name";


                    String appVersion;
                    try {
                        // If the lookup fails, the literal "unknown" is sent instead of the send
                        // being abandoned.
                        appVersion = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        appVersion = "unknown";
                        e.printStackTrace();
                    }

                    DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
                    int displayWidth = displayMetrics.widthPixels;
                    int displayHeight = displayMetrics.heightPixels;
                    String deviceBrand = Build.BRAND;
                    String deviceModel = Build.MODEL;

                    // Builds one line such as "display height: 2340; display width: 1080; model:
                    // brand model; networkType: " followed by the result of
                    // Connectivity.getNetworkInfo.
                    StringBuilder userAgent = new StringBuilder();
                    userAgent.append("display height: ");
                    userAgent.append(displayHeight);
                    userAgent.append("; display width: ");
                    userAgent.append(displayWidth);
                    userAgent.append("; ");
                    userAgent.append("model: ");
                    userAgent.append(deviceBrand);
                    userAgent.append(" ");
                    userAgent.append(deviceModel);
                    userAgent.append("; networkType: ");
                    userAgent.append(Connectivity.getNetworkInfo(mCtx));

                    // For guests, userId 0 becomes the string "0". Values read from preferences
                    // default to empty strings when absent.
                    FeedBackMutation feedBackMutation = FeedBackMutation.builder()
                            .appName("DOM.RIA")
                            .appVersion(appVersion)
                            .osName("Android")
                            .osVersion(Build.VERSION.RELEASE)
                            .department("dom")
                            .projectId(String.valueOf(2))
                            .device(deviceBrand + " " + deviceModel)
                            .userId(String.valueOf(userId))
                            .userName(name)
                            .userNamePassport(sPref.getString("user_name", ""))
                            .webId(sPref.getString("webClientID", ""))
                            .phone(GlobalFunctionKt.formatUserProfilePhone(sPref.getString("user_phones", "")))
                            .complainerEmail(sPref.getString("user_email", ""))
                            .screenWidth(displayWidth)
                            .screenHeight(displayHeight)
                            .userMessage(feedback)
                            .userAgent(userAgent.toString())
                            .zoneId("3")
                            .build();
                    // this is the creator, not the click listener, because a lambda does not
                    // rebind this.
                    dataProvider.sendApplicationComment(feedBackMutation, this);

                    // Логгирование информации об отправке отзыва
                    EventSender.sendAnalytic("rate_app_second_send_feedback_bpm");

                    dialog.dismiss();
                    inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                } else
                    Toast.makeText(mCtx, mCtx.getString(R.string.enter_message_text), Toast.LENGTH_SHORT).show();
            });


            Button c = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            c.setOnClickListener(view -> {
                // "No thanks" in the form is a final answer: poproshaika_status stops showIfNeeded
                // from prompting again.
                sPrefEditor.putBoolean("poproshaika_status", true);
                sPrefEditor.apply();
                dialog.dismiss();
                inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            });

        });
        dialog.show();

        // Focus and the forced keyboard come after show so the keyboard opens on the message
        // field. Both button handlers hide it again.
        messageText.requestFocus();
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    public void sendCommentSuccessful() {
        progressDialog.dismiss();
        Toast.makeText(mCtx, mCtx.getString(R.string.poproshaika2_answer_no_title), Toast.LENGTH_SHORT).show();
        // Marks the prompt as done so showIfNeeded never shows it again; the form's title string
        // is reused as the toast text.
        sPrefEditor.putBoolean("poproshaika_status", true).apply();
    }

    public void sendCommentError() {
        progressDialog.dismiss();
        // poproshaika_status stays unset and the counter restarts, so after six more counted calls
        // the seventh shows the prompt again.
        sPrefEditor.putInt("count_search", 0).apply();
    }


    public void createDialogPoproshaikaAnswerYes() {
        EventSender.sendAnalytic("rate_app_third_like_screen_show");

        ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(ctw);
        adb.setTitle(mCtx.getString(R.string.poproshaika2_answer_yes_title));
        adb.setMessage(mCtx.getString(R.string.poproshaika2_answer_yes_message));
        adb.setPositiveButton(mCtx.getString(R.string.poproshaika2_answer_yes_estimate_btn), (dialog, id) -> {
            EventSender.sendAnalytic("rate_app_third_like_click_appraise");
            // The flag is set before the review flow starts, so the prompt is done even if Play
            // shows no review dialog.
            sPrefEditor.putBoolean("poproshaika_status", true).apply();
            dialog.dismiss();
            createInAppRatingDialog();
        });
        adb.setNeutralButton(mCtx.getString(R.string.poproshaika2_answer_yes_remind_me_later_btn), (dialog, id) -> {
            EventSender.sendAnalytic("rate_app_third_like_click_later");
            sPrefEditor.putInt("count_search", 0).apply();
            dialog.dismiss();
        });
        adb.setNegativeButton(mCtx.getString(R.string.poproshaika2_answer_yes_no_thanks_btn), (dialog, id) -> {
            EventSender.sendAnalytic("rate_app_like_third_like_click_no");
            sPrefEditor.putBoolean("poproshaika_never_show", true).apply();
            dialog.dismiss();
        });
        adb.setOnCancelListener(dialog -> sPrefEditor.putInt("count_search", 0).apply());
        adb.create().show();
    }

    /**
     * Runs the Play in-app review in two asynchronous steps. If requesting ReviewInfo fails,
     * nothing is shown and nothing is reported.
     */
    private void createInAppRatingDialog() {
        ReviewManager manager = ReviewManagerFactory.create(mCtx);
        Task<ReviewInfo> request = manager.requestReviewFlow();

        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                // launchReviewFlow needs an Activity, so mCtx must be one; any other Context makes
                // this cast throw ClassCastException inside the listener.
                Activity activity = (Activity) mCtx;

                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

                flow.addOnCompleteListener(completeTask -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }
}
