/*
 * Static helpers for the app's screens: they format prices, photo addresses and server timestamps
 * for display, read screen and device traits, and pull advert ids out of links and app schemes.
 * They also open other screens through named intent actions and prepare a photo for upload by
 * rotating, shrinking and re-encoding it to a cache file. The only state shared between calls is
 * the static timestamp parser used by both date methods, plus the user and device-id keys in the
 * shared preferences. Each method stands alone, and none needs another to be called first.
 */
package com.renvotix.common.dataProviders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.renvotix.common.R;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.common.util.ScalingUtilities;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class DeviceParams {

    /**
     * Parses server timestamps of the form year-month-day hour:minute:second for both date
     * methods; the display format is passed in by the caller instead.
     */
    private final static SimpleDateFormat formatterOguloFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleProvider.getUserLocale());

    /**
     * Prepare output price with currency and thousand separators
     *
     * @param strIn - String price
     * @return - formated price
     */
    public static String priceOutput(String strIn, String currency) {
        int langId = LocaleProvider.getLangId();
        String priceOut;
        // An empty string, the text "null" or exactly "0" yields one of two fixed words, picked by
        // language id 4; a value such as "0.00" does not match and is formatted as a number.
        if (strIn.length() == 0 || strIn.equals("null") || strIn.equals("0")) {
            if (langId == 4) {
                priceOut = "договірна";
            } else {
                priceOut = "договорная";
            }
        } else {
            try {
                // With no '.' present, indexOf returns -1, substring(0, -1) throws, and the
                // handler below parses the whole string. For example, "12500.00" is cut to "12500"
                // and then grouped by thousands.
                strIn = strIn.substring(0, strIn.indexOf('.')); //Trimming fractional part of price
                strIn = String.format(LocaleProvider.getLOCALE_UA(), "%,d", Long.parseLong(strIn)); //Formatting price with thousand separators
            } catch (StringIndexOutOfBoundsException e) {
                try {
                    strIn = String.format(LocaleProvider.getLOCALE_UA(), "%,d", Long.parseLong(strIn)); //Formatting price with thousand separators
                } catch (Exception ignored) {

                }
            } catch (Exception e) {
                GlobalFunctionKt.logE("DeviceParams", "priceOutput exception: " + e);
            }
            // If parsing failed in either branch, the unformatted text still gets the currency
            // appended.
            priceOut = strIn + " " + currency;
        }
        return priceOut;
    }

    /**
     * Converting photo width path on specific quality
     *
     * @param photoUrl - photo path received from server
     * @return - photo with changed quality
     */
    public static String photoOutput(String photoUrl, String photoQuality) {
        return changePhotoQuality(photoUrl, photoQuality, ".jpg");
    }

    /**
     * Converting photo width path on specific quality
     *
     * @param photoUrl     - photo path received from server
     * @param photoQuality - photo quality
     * @return - photo with changed quality
     */
    private static String changePhotoQuality(String photoUrl, String photoQuality, String sourceQuality) {
        String out = "";
        // An empty url returns "". A relative path gets the static CDN prefix, while absolute http
        // or https urls are kept as they are.
        if (photoUrl.length() > 0) {
            if (!photoUrl.startsWith("http://") && !photoUrl.startsWith("https://")) {
                out = "https://cdn.static.example/photos/";
            }
            // Every occurrence of sourceQuality is replaced, not only the extension. For example,
            // "a/b.jpg" with quality "m" becomes "a/bm.jpg".
            out = out + photoUrl.replace(sourceQuality, photoQuality + ".jpg");
        }
        return out;
    }

    /**
     * Converts dp size to pixels
     *
     * @param dp      - value in dp
     * @param context - interface to global information about an application environment
     * @return - value in px
     */
    public static int convertDpToPixels(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) ((dp * metrics.density) + 0.5f);
    }

    public static String formatDateWithToday(String strDate,
                                             Context context,
                                             @Nullable Date currentDate,
                                             SimpleDateFormat formatter) {
        try {
            // Any failure, whether parsing strDate or reading currentDate, falls into the catch
            // and returns the raw input, or "" when it is null.
            Date sinceTime = formatterOguloFull.parse(strDate);
            long since = currentDate.getTime() - sinceTime.getTime();
            // A timestamp in the future makes since negative, so it also shows as just now.
            if (since < 1000 * 60) {
                return context.getString(R.string.just_now);
            } else if (since < 1000 * 60 * 60) {
                return (since / (60 * 1000)) + " " + context.getString(R.string.minutes_ago); //60 * 1000 milliseconds in one minute
            } else if (since < 1000 * 60 * 60 * 24) {
                // For example, 90 minutes is 5,400,000 ms, and dividing by 3,600,000 gives hours =
                // 1 for the plural lookup.
                int hours = (int) since / (60 * 60 * 1000);
                return context.getResources().getQuantityString(R.plurals.advert_published_hours_ago, hours, hours); //60 * 60 * 1000 milliseconds in one hour
            } else if (since < 1000 * 60 * 60 * 48) {
                return context.getString(R.string.yesteday_camel_case);
            } else {
                return formatter.format(sinceTime);
            }
        } catch (Exception e) {
            return strDate != null ? strDate : "";
        }
    }

    public static String getEndDateWithCountOfDays(String strDate,
                                                   Context context,
                                                   @Nullable Date currentDate,
                                                   SimpleDateFormat formatter) {
        try {
            Date sinceTime = formatterOguloFull.parse(strDate);
            long since = sinceTime.getTime() - currentDate.getTime(); // In milliseconds
            double sinceDay = (double) since / (1000 * 60 * 60 * 24);
            // Rounding up counts a partial day as a whole one. For example, 36 hours left is 1.5,
            // which becomes 2 days. A past end date rounds to zero or less and shows the today
            // word instead of a count.
            int roundedDay = (int) Math.ceil(sinceDay);
            return "до ".concat(formatter.format(sinceTime))
                    .concat(" (")
                    .concat(context.getString(R.string.still))
                    .concat(" ")
                    .concat(roundedDay > 0 ? context.getResources().getQuantityString(R.plurals.plurals_days_new, roundedDay, roundedDay)
                            : context.getString(R.string.today))
                    .concat(")");
        } catch (Exception e) {
            return strDate != null ? strDate : "";
        }
    }

    public static void menuOpenAdding(final Context context) {
        //check if user auhtorised or not
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing user_id reads as 0, which is treated as not logged in.
        int userId = pref.getInt("user_id", 0);

        if (userId > 0) { //user authorised

            String userPhones = pref.getString("user_phones", "");

            // The stored phones string must be longer than two characters before adding is
            // allowed; otherwise a dialog explains why.
            if (userPhones.length() > 2) {

                Intent intentAdding = new Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA");
                // Each implicit action is checked for a handling activity first, so nothing is
                // started, and nothing throws, when no activity answers it.
                if (intentAdding.resolveActivity(context.getPackageManager()) != null) {
                    intentAdding.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentAdding);
                }

            } else {

                Context themedContext = new ContextThemeWrapper(context, R.style.DialogBaseTheme);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(themedContext);
                alertDialog.setTitle(context.getResources().getString(R.string.no_phone_number));
                String textPart = context.getResources().getString(R.string.no_adding_without_phone_number);
                alertDialog.setMessage(Html.fromHtml(textPart));
                alertDialog.setPositiveButton("OK", null);
                final AlertDialog dialog = alertDialog.show();

                // The message view is looked up only after show(), because the dialog builds its
                // views at that point; links in the HTML message are then routed through the
                // handler below.
                TextView message = dialog.findViewById(android.R.id.message);
                message.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        // A tapped link opens the web screen with the profile title, and the
                        // dialog is dismissed whether or not that screen exists.
                        Intent intentWebView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                        if (intentWebView.resolveActivity(context.getPackageManager()) != null) {
                            intentWebView.putExtra("request_url", url);
                            intentWebView.putExtra("window_title", context.getResources().getString(R.string.profile_title));
                            context.startActivity(intentWebView);
                        }
                        dialog.dismiss();
                    }
                });
            }

        } else { //user not authorised - login screen must be opened
            Intent intentLogin = new Intent("LOGIN_INTO_DOM_RIA");
            if (intentLogin.resolveActivity(context.getPackageManager()) != null) {
                // The extra tells the login screen which flow to continue after sign-in.
                intentLogin.putExtra("target", "adding");
                context.startActivity(intentLogin);
            }
        }
    }

    /**
     * The argument is a package name; the lookup throws NameNotFoundException when no such package
     * is installed, and that case returns false.
     */
    public static boolean getAppInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    public static Boolean isTablet(Context context) {
        boolean isTabletSize;
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        Integer widthPixels = metrics.widthPixels;
        Integer heightPixels = metrics.heightPixels;
        int density = metrics.densityDpi;
        // Pixel diagonal divided by dots per inch gives the screen diagonal in inches. For
        // example, 1200x1920 at 320 dpi gives about 2264 / 320 = 7.07, which rounds to 7 and
        // counts as a tablet.
        double diagonalPixels = Math.sqrt(
                widthPixels * widthPixels + heightPixels * heightPixels);
        long screenSize = Math.round(diagonalPixels / density);
        isTabletSize = screenSize >= 7;
        return isTabletSize;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer name, the manufacturer is not
        // repeated in the result.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character is upper-cased; the rest of the string is kept as it is.
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String generateUniqueDeviceID(SharedPreferences sPref) {
        String uniqueID = sPref.getString("unick_device_id", "");
        // The first call creates a random UUID and stores it with apply(), which writes in the
        // background. Later calls return the stored value, so the id stays stable until the
        // preferences are cleared.
        if (uniqueID.length() == 0) {
            uniqueID = UUID.randomUUID().toString();
            sPref.edit()
                    .putString("unick_device_id", uniqueID)
                    .apply();
        }
        return uniqueID;
    }

    public static double randDouble(double min, double max) {
        Random rand = new Random();
        // nextDouble() is in [0, 1), so the result lies in [min, max).
        return rand.nextDouble() * (max - min) + min;
    }

    public static void startNoInternetActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent("SHOW_NO_INTERNET_ACTIVITY");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Removes both per-advert folders under the app's files directory. Only their direct children
     * are deleted, so folder.delete() succeeds only when a folder held no subfolders.
     */
    public static void removeOfflineNotepadFiles(Context context, int advertId) {
        String[] folderPaths =
                {"com.renvotix.dom/photos/DOM.RIA.".concat(String.valueOf(advertId)),
                        "com.renvotix.dom/panorama/DOM.RIA.".concat(String.valueOf(advertId))};
        for (String folderPath : folderPaths) {
            File folder = new File(context.getApplicationContext().getFilesDir(), folderPath);
            if (folder.exists()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                folder.delete();
            }
        }
    }

    public static String htmlSpecialCharsDecode(String stringSource) {
        // A LinkedHashMap keeps the insertion order, so "&amp;" is decoded last. For example,
        // "&amp;lt;" becomes "&lt;" rather than "<".
        Map htmlSpecials = new LinkedHashMap();
        htmlSpecials.put("&lt;", "<");
        htmlSpecials.put("&gt;", ">");
        htmlSpecials.put("&quot;", "\"");
        htmlSpecials.put("&amp;", "&");
        Set htmlSpecialsSet = htmlSpecials.entrySet();
        Iterator it = htmlSpecialsSet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // replaceAll treats the keys as regular expressions; these four contain no regex
            // metacharacters, so they match literally.
            stringSource = stringSource.replaceAll((String) entry.getKey(), (String) entry.getValue());
        }
        return stringSource;
    }

    public static int getAdvertIdByAppScheme(String appScheme) {
        int autoId = 0;
        if (appScheme != null && appScheme.length() > 0) {
            try {
                // Takes the text after the last '/'. For example, ".../456" gives 456, and
                // non-numeric text leaves the result at 0.
                autoId = Integer.parseInt(appScheme.substring(appScheme.lastIndexOf("/") + 1));
            } catch (NumberFormatException ignored) {

            }
        }
        return autoId;
    }

    /**
     * Get advert id from advert url
     * @param productUrl url string
     * @param optionalPartId separator after which the id starts
     * @return advert id
     */
    public static int getAdvertIdByUrl(String productUrl, String optionalPartId) {
        int productId = 0;
        try {
            // The ".amp" marker and any query string are stripped first, so "item-123.html?x=1" is
            // reduced to "item-123.html".
            if (productUrl.contains(".amp")) {
                productUrl = productUrl.replace(".amp", "");
            }
            if (productUrl.contains("?")) {
                productUrl = productUrl.substring(0, productUrl.indexOf("?"));
            }
            if (productUrl.length() > 0 && productUrl.contains(".html")) {
                int urlEndIndex = productUrl.lastIndexOf(".");
                // The id lies between the separator and the last '.'. With separator "-",
                // "item-123.html" gives "123". If the separator is absent, lastIndexOf returns -1
                // and the slice starts at index 0, so parsing fails and 0 is returned.
                String productIdString = productUrl.substring(productUrl.lastIndexOf(optionalPartId) + 1, urlEndIndex);
                productId = convertIdToInt(0, productIdString);
            } else if (productUrl.length() > 0) {
                String productIdString = productUrl.substring(productUrl.lastIndexOf(optionalPartId) + 1);
                productId = convertIdToInt(0, productIdString);
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {

        }
        return productId;
    }

    private static int convertIdToInt(Integer id, String strId) {
        // An empty string returns the passed default unchanged; non-numeric text throws
        // NumberFormatException to the caller.
        if (strId.length() > 0) {
            id = Integer.parseInt(strId);
        }
        return id;
    }

    public static Bitmap getLocalBitmap(String path) {
        try (FileInputStream inputStream = new FileInputStream(path)) {
            // Returns null on a read error or out-of-memory; decodeStream can also return null for
            // data it cannot decode.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getOptimizedAddingPhoto(String path, String cacheFolder) {
        String outFileName = null;

        try {
            Bitmap sourceBitmap = ScalingUtilities.decodeFile(path);
            Bitmap destBitmap;
            try {
                //correcting photo's orientation by EXIF data
                Matrix matrix = new Matrix();
                ExifInterface exif = new ExifInterface(path);
                // A missing orientation tag reads as 1, the normal orientation. Values other than
                // the three rotations leave the matrix as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.setRotate(180f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.setRotate(-90f);
                        break;
                }
                // Any non-zero orientation, 1 included, goes through createBitmap with the matrix,
                // so the result can be a new bitmap even when no rotation applies.
                if (orientation != 0) {
                    destBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                } else {
                    destBitmap = sourceBitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
                destBitmap = sourceBitmap;
            }

            //Autoadding parameters
            int photoSize_x = 1600;
            int photoSize_y = 1600;

            // Creating the scaled bitmap
            if (destBitmap.getWidth() > photoSize_x || destBitmap.getHeight() > photoSize_y) {
                Bitmap tempDestBitmap = ScalingUtilities.createScaledBitmap(destBitmap, photoSize_x, photoSize_y, ScalingUtilities.ScalingLogic.FIT);
                if (destBitmap != tempDestBitmap) {
                    if (!destBitmap.isRecycled()) {
                        destBitmap.recycle();
                    }
                }
                destBitmap = tempDestBitmap;
            }

            Date now = new Date();
            // The file name uses the time of day down to milliseconds, so two photos saved within
            // the same millisecond would share a name.
            String nowStrTime = new SimpleDateFormat("HH_mm_ss_SSS", LocaleProvider.getUserLocale()).format(now.getTime());
            String nowFileName = "adding_".concat(nowStrTime).concat(".jpg");
            File nowFile = new File(cacheFolder, nowFileName);

            // The path is set before writing and reset to null if compressing or writing
            // fails. null also comes back when an error occurs before this line.
            outFileName = nowFile.getAbsolutePath();

            try (FileOutputStream out = new FileOutputStream(nowFile)) {
                // JPEG quality 100 keeps the most detail after the resize; the bitmap is recycled
                // after writing, whether or not the write succeeded.
                destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                outFileName = null;
            }
            destBitmap.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return outFileName;
    }

    /**
     * No currency choice is stored, so this is the UAH id (3) the newbuild requests default to.
     */
    public static int getCurrencyId() {
        return 3;
    }

    public static String getNebuildPlanPhotoUrl(Integer planId) {
        String out = "";
        // A plan id of zero or below returns ""; otherwise the plan photo name is built from the
        // id. For example, 42 gives "42-620x460x80.jpg" on the static CDN path.
        if (planId > 0) {
            String planPhoto =  planId + "-620x460x80.jpg";
            out = "https://cdn.static.example/photosnewr/dom/newbuild_photo/photo__" + planPhoto;
        }
        return out;
    }
}
