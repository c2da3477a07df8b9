/*
 * Stateless static helpers for the auth module: hex MD5 hashing, mapping numeric project ids to
 * logos, chat ids and display names, language codes, device checks (screen diagonal, installed
 * packages), email validation, and a random device id that is kept in SharedPreferences.
 */
package com.renvotix.riaauth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.ImageView;

import com.renvotix.riaauth.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class RiaAuthCommonUtils {

    @Deprecated
    public static String getMD5Hash(String password) throws NoSuchAlgorithmException {
        if (password != null) {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(password.getBytes());
            byte[] hashPasswordBytes = messageDigest.digest();
            BigInteger bigInteger = new BigInteger(1, hashPasswordBytes);
            password = bigInteger.toString(16);

            // BigInteger drops leading zeros, so a digest that starts with 0x0f prints as 31 hex
            // characters. It is left-padded back to the fixed 32.
            while (password.length() < 32) {
                password = "0" + password;
            }
        }

        return password;
    }

    public static int getLanguageCodeByString(String lang) {
        // The match is exact and case-sensitive: "uk" and "UA" give 4, while "UK", "ua" and every
        // other value give 2. A null lang throws NullPointerException.
        if (lang.equals("uk") || lang.equals("UA")) {
            return 4;
        }
        return 2;
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // Despite their names, these hold pixel counts. Dividing by densityDpi turns them into
        // inches.
        float widthInches = dm.widthPixels;
        float heightInches = dm.heightPixels;
        int dpi = dm.densityDpi;
        double wi = (double) widthInches / (double) dpi;
        double hi = (double) heightInches / (double) dpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        // Gives the diagonal by Pythagoras. For example, 1200x1920 px at 240 dpi gives 5 and 8
        // inches, sqrt(25+64) ≈ 9.43, which rounds to 9 and counts as a tablet.
        double screenInches = Math.sqrt(x + y);

        // Because the value is rounded, a 6.5-inch diagonal already rounds to 7 and counts as a
        // tablet.
        return Math.round(screenInches) >= 7;
    }

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String generateUniqueDeviceID(SharedPreferences sp) {
        // An absent key and a stored empty string are both treated as "no id yet".
        String uniqueDeviceID = sp.getString("unick_device_id", "");

        if (TextUtils.isEmpty(uniqueDeviceID)) {
            // A new random UUID is created only on the first call, or after the key is cleared.
            // Every later call returns the stored value.
            uniqueDeviceID = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = sp.edit();
            editor.putString("unick_device_id", uniqueDeviceID);
            // apply writes asynchronously, but the in-memory preferences already hold the id, so
            // an immediate second call gets the same value.
            editor.apply();
        }

        return uniqueDeviceID;
    }

    public static void setupLogo(int project, ImageView logoIV) {
        // Only projects 1 and 2 set a background. Any other value leaves the ImageView as it was.
        switch (project) {
            case 1:
                logoIV.setBackgroundResource(R.drawable.img_ria_auth_auto_logo);
                break;
            case 2:
                logoIV.setBackgroundResource(R.drawable.img_ria_auth_dom_logo);
                break;
        }
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra package details. Only NameNotFoundException is caught, and
            // it is read as "not installed".
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Method converts authPage id to chat project id
     *
     * @param riaAuthId - id for auth module
     * @return - project id for chat module
     */
    public static int getChatProjectId(int riaAuthId) {
        // Only id 2 maps to 2. Id 1 and every unknown id map to 3.
        switch (riaAuthId) {
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    public static String getProjectName(int riaAuthID) {
        String projectName = "";
        // Ids other than 1, 2 and 3 fall through and return the empty string.
        switch (riaAuthID) {
            case 1:
                projectName = "AUTO.RIA";
                break;
            case 2:
                projectName = "DOM.RIA";
                break;
            case 3:
                projectName = "RIA.com";
                break;
        }
        return projectName;
    }
}
