/*
 * Static helpers shared by many screens of a property-listing app. They turn raw server values
 * such as prices, timestamps, photo paths and video links into display strings or URLs, and read
 * device metrics, preferences and permissions. The photo helper decodes, checks, rotates, scales
 * and saves an image before it is added to an advert. The navigation helpers pick and start
 * activities from the login state, stored phones or the calling screen. The only state kept
 * between calls is the static date formatter and values stored in SharedPreferences.
 */
package com.renvotix.dom.dataProviders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.UrlQuerySanitizer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.renvotix.common.customException.MinPhotoSizeException;
import com.renvotix.common.events.Event526;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.common.util.ScalingUtilities;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.BaseBottomNavigationActivity;
import com.renvotix.dom.BlockedIpActivity;
import com.renvotix.dom.NoInternetActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.favourites.FavouritesActivity;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.maps.googleMap.LocationPermissionHandler;
import com.renvotix.dom.resources.customViewElements.CustomSnackbar;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class DeviceParams {

  /**
   * Millisecond spans used as thresholds by formatDateWithTodayModified; ONE_DAY works out to
   * 86,400,000.
   */
  private static final long ONE_MIN = 60 * 1000L;
  private static final long ONE_HOUR = 60 * ONE_MIN;
  private static final long ONE_DAY = 24 * ONE_HOUR;

  /**
   * Only formatDateWithTodayModified uses this parser, and every call reuses the same instance;
   * input must match yyyy-MM-dd HH:mm:ss.
   */
  @SuppressLint("SimpleDateFormat")
  private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
          new Locale("ru", "RU"));

  /**
   * Looks up the platform's own dimension resource by name; getIdentifier returns 0 when the name
   * is absent, so such devices get 0 instead of an exception.
   */
  public static int getNavigationBarHeight(Context context) {
    final Resources resources = context.getResources();
    final int identifier = resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android");
    if (identifier > 0) {
      return resources.getDimensionPixelSize(identifier);
    }
    return 0;
  }

  /**
   * Defaults to 2 when the query has no realty_type parameter; a non-numeric value throws
   * NumberFormatException.
   */
  public static int getRealtyTypeFromSearchString(String searchQuery) {
    int type = 2;
    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
    sanitizer.setAllowUnregisteredParamaters(true);
    // UrlQuerySanitizer parses full URLs, so a dummy scheme and host are put in front of the bare
    // query string; only the part after "?" matters.
    searchQuery = "http://example.com/?" + searchQuery;
    sanitizer.parseUrl(searchQuery);

    if (sanitizer.hasParameter("realty_type")) {
      type = Integer.parseInt(sanitizer.getValue("realty_type"));
    }

    return type;
  }

  /**
   * Each element is parsed as it is reached, so a non-numeric element before a match throws
   * NumberFormatException; a null needle throws when unboxed.
   */
  public static boolean inStringArray(String[] array, Integer needle) {
    for (String anArray : array) {
      if (Integer.parseInt(anArray) == needle) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares with equals, so boxed values match by value; a null element throws
   * NullPointerException.
   */
  public static boolean inIntArray(Integer[] array, Integer needle) {
    for (Integer anArray : array)
      if (anArray.equals(needle))
        return true;
    return false;
  }

  public static String photoOutput(String photoLink, String sizeString) {
    return changePhotoQuality(photoLink, sizeString, ".jpg");
  }

  @NonNull
  private static String changePhotoQuality(String photoLink, String sizeString, String extension) {
    String photoOut = "";
    if ((photoLink.length()) > 0) {

      boolean startHTTP = photoLink.startsWith("http://");
      boolean startHTTPS = photoLink.startsWith("https://");
      boolean startSlash = !startHTTP && !startHTTPS;

      photoOut = (startSlash ? "https://cdn.static-host.example/photos/" : "") + photoLink.replace(extension, sizeString + ".jpg");
    }
    return photoOut;
  }

  /**
   * Ids of 0 or less give an empty string; otherwise the id becomes a fixed-size file name under
   * the new-build photo path, e.g. 57 becomes photo__57-620x460x80.jpg.
   */
  public static String getNebuildPlanPhotoUrl(Integer altImageId) {
    String planImgPath = "";
    if (altImageId > 0) {
      String nebuildPlanPhotoName = String.valueOf(altImageId) + "-620x460x80.jpg";
      planImgPath = "https://cdn.static-host.example/photosnewr/dom/newbuild_photo/photo__" + nebuildPlanPhotoName;
    }
    return planImgPath;
  }

  /**
   * Empty, null, the literal "null" and "0" all count as no price and produce a fixed text label
   * instead of a number; advertType 4 picks the first of the two spellings.
   */
  public static String priceOutput(@Nullable String price, String currency, int advertType) {
    String priceFormatted;
    if (price != null && price.length() != 0 && !price.equals("null") && !price.equals("0")) {
      try {
        // Groups digits by the user's locale, e.g. "1500000" becomes "1,500,000" in an English
        // locale; a value that is not a whole number is kept as given and still gets the currency
        // appended.
        priceFormatted = String.format(LocaleProvider.getUserLocale(), "%,d", Long.parseLong(price));
      } catch (NumberFormatException e) {
        e.printStackTrace();
        priceFormatted = price;
      }
      priceFormatted += " " + currency;
    } else {
      priceFormatted = advertType == 4 ? "договірна" : "договорная";
    }
    return priceFormatted;
  }

  /**
   * Falls back to a fixed placeholder image URL whenever photoAutoUserOutputOrNull returns null.
   */
  public static String photoAutoUserOutput(String photoLink) {
    String result = photoAutoUserOutputOrNull(photoLink);
    if (result == null) {
      result = "http://realty-portal.example/img/no_photo/user-photo.png";
    }
    return result;
  }

  @Nullable
  public static String photoAutoUserOutputOrNull(String photoLink) {
    String result = null;
    if (photoLink != null && !photoLink.contains("user-photo") && photoLink.length() > 0) {
      boolean startHTTP = photoLink.startsWith("http://");
      boolean startHTTPS = photoLink.startsWith("https://");
      boolean startSlash = !startHTTP && !startHTTPS;
      result = (startSlash ? "https://cdn.static-host.example/photos/" : "") + photoLink.replace(".jpg", "b.jpg");
    }
    return result;
  }

  /**
   * Builds "D month YYYY yearword HH:MM" in the device time zone. The month name comes from a
   * resource array indexed by the zero-based Calendar.MONTH, so that array needs twelve entries.
   */
  public static String formatDate(Context context, long timestamp) {

    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTimeInMillis(timestamp);

    String[] monthArray = context.getResources().getStringArray(R.array.array__month);

    final int day = calendar.get(Calendar.DAY_OF_MONTH);
    final int yearNumber = calendar.get(Calendar.YEAR);
    final int monthNumber = calendar.get(Calendar.MONTH);
    String monthName = monthArray[monthNumber];
    String yearName = context.getResources().getString(R.string.year_simple);
    final int hour = calendar.get(Calendar.HOUR_OF_DAY);
    final int minute = calendar.get(Calendar.MINUTE);

    return day + " " + monthName + " " + yearNumber + " " + yearName + " " +
            String.format(Locale.getDefault(), "%02d", hour) + ":" + String.format(Locale.getDefault(), "%02d", minute);
  }

  /**
   * Parses pDate with the caller's pattern; a string that doesn't match throws ParseException to
   * the caller. A null addTime throws when unboxed.
   */
  public static String formatDateWithToday(String pDate, Context context, Boolean addTime, String inputSDF_pattern) throws ParseException {
    String[] monthArray = {
            context.getResources().getString(R.string.january),
            context.getResources().getString(R.string.february),
            context.getResources().getString(R.string.march),
            context.getResources().getString(R.string.april),
            context.getResources().getString(R.string.may),
            context.getResources().getString(R.string.june),
            context.getResources().getString(R.string.july),
            context.getResources().getString(R.string.august),
            context.getResources().getString(R.string.september),
            context.getResources().getString(R.string.october),
            context.getResources().getString(R.string.november),
            context.getResources().getString(R.string.december)
    };

    String result;
    SimpleDateFormat sdf = new SimpleDateFormat(inputSDF_pattern, Locale.getDefault());
    Date formatedDate = sdf.parse(pDate);

    String importedTime;
    String dayMatchnig;

    Calendar nowDate = new GregorianCalendar();
    int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);
    int nowMonth = nowDate.get(Calendar.MONTH);
    int nowYear = nowDate.get(Calendar.YEAR);

    // Subtracting one day through Calendar handles month and year rollover, so the first of a
    // month still matches the last day of the previous month.
    Calendar yesterdayDate = new GregorianCalendar();
    yesterdayDate.add(Calendar.DATE, -1);

    int yesterdayDay = yesterdayDate.get(Calendar.DAY_OF_MONTH);
    int yesterdayMonth = yesterdayDate.get(Calendar.MONTH);
    int yesterdayYear = yesterdayDate.get(Calendar.YEAR);

    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(formatedDate);
    final int formattedDay = calendar.get(Calendar.DAY_OF_MONTH);
    final int formattedMonth = calendar.get(Calendar.MONTH);
    final int formattedYearNumber = calendar.get(Calendar.YEAR);

    String time = String.format(LocaleProvider.getUserLocale(), "%02d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

    // Compares the calendar date (year, month and day), not elapsed time, so 23:59 yesterday is
    // "yesterday" even one minute later.
    if (formattedYearNumber == nowYear && formattedMonth == nowMonth && formattedDay == nowDay) {
      dayMatchnig = context.getResources().getString(R.string.today);
      importedTime = addTime ? (", " + time) : "";
    } else if (formattedYearNumber == yesterdayYear && formattedMonth == yesterdayMonth && formattedDay == yesterdayDay) {
      dayMatchnig = context.getResources().getString(R.string.yesteday);
      importedTime = addTime ? (", " + time) : "";
    } else {
      // Older dates show "D month, YYYY" using the twelve string resources above; the time suffix
      // is added the same way in all three branches.
      dayMatchnig = calendar.get(Calendar.DAY_OF_MONTH) + " " + monthArray[calendar.get(Calendar.MONTH)] + ", " + calendar.get(Calendar.YEAR);
      importedTime = addTime ? (", " + time) : "";
    }

    result = dayMatchnig + importedTime;
    return result;
  }



  /**
   * Reformats a yyyy-MM-dd HH:mm:ss string as dd.MM.yyyy and drops the time; unparseable input
   * throws ParseException.
   */
  public static String formatDateSimpleWithSeconds(String pDate) throws ParseException{

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    Date formatedDate = sdf.parse(pDate);
    SimpleDateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy", LocaleProvider.getUserLocale());

    return newFormat.format(formatedDate);
  }

  /**
   * Turns the age of pDate relative to nowDate into a relative label; a string that can't be
   * parsed is returned unchanged.
   */
  public static String formatDateWithTodayModified(String pDate, Context context, Date nowDate,
                                                   long oneDayMilliseconds, Locale locale) {
    try {
      Date formatedDate = formatter.parse(pDate);

      // A timestamp later than nowDate gives a negative difference and so falls into the just-now
      // branch.
      long feedTime = nowDate.getTime() - formatedDate.getTime();

      if (feedTime < ONE_MIN) {
        return context.getString(R.string.just_now);
      } else if (feedTime < ONE_HOUR) {
        String minutes = context.getString(R.string.minutes_ago);
        // Integer division gives whole minutes, e.g. 150,000 ms becomes 2.
        return feedTime / ONE_MIN + " " + minutes;
      } else if (feedTime < ONE_DAY) {
        // feedTime is below 86,400,000 here, so it fits in an int; e.g. 7,200,000 ms gives 2 hours
        // for the plural resource.
        int hours = (int) feedTime / (60 * 60 * 1000);
        Resources resources = context.getResources();
        return resources.getQuantityString(R.plurals.advert_published_hours_ago, hours, hours);
      } else if (feedTime < oneDayMilliseconds + ONE_DAY) {
        return context.getString(R.string.yesterday_camel_case);
      } else if (feedTime < ONE_DAY * 2) {
        return context.getString(R.string.day_before_yesterday);
      } else {
        // Anything older shows day and full month name in the given locale, without the year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM", locale);
        return simpleDateFormat.format(formatedDate);
      }
    } catch (ParseException e) {
      return pDate;
    }
  }

  /**
   * Builds a new array without the element at index and leaves the input untouched; an index out
   * of range returns a full copy.
   */
  public static JSONArray RemoveJSONArray(JSONArray array, int index) {
    JSONArray indexArray = new JSONArray();
    try {
      for (int i = 0; i < array.length(); i++) {
        if (i != index) {
          indexArray.put(array.get(i));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return indexArray;
  }

  /**
   * Reads this app's own versionCode; the lookup of its own package is not expected to fail, so a
   * failure becomes an unchecked exception.
   */
  public static int getAppVersion(Context context) {
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }
  }

  /**
   * Math.random() * 999 + 1 lies in [1, 1000), truncates to 1..999, and the extra +1 makes the
   * range 2..1000.
   */
  public static int generateRandom() {
    return (int) (Math.random() * 999 + 1) + 1;
  }

  /**
   * Uses the current display metrics, so the value follows orientation; a null context gives 0.
   */
  public static int getScreenWidth(@Nullable Context context) {
    if (context != null) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      int value = displayMetrics.widthPixels;
      return value;
    }
    return 0;
  }

  /**
   * Same as getScreenWidth but for height, again 0 for a null context.
   */
  public static int getScreenHeight(@Nullable Context context) {
    if (context != null) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      int value = displayMetrics.heightPixels;
      return value;
    }
    return 0;
  }



  /**
   * Takes the digits between the last delimiter and the last dot. For "photo__12345.jpg" with
   * "__", the start index is 5+1+1=7 and the end is 12, giving "12345". isPrefix drops one more
   * character before the dot, so "12345b.jpg" also gives 12345. Null, empty or unparseable input
   * gives 0.
   */
  public static Integer getImageIdByUrl(String url, Boolean isPrefix, String delimeter) {
    int id = 0;
    if (url != null && url.length() > 0) {
      int firstStringIndex = (url.lastIndexOf(".") - (isPrefix ? 1 : 0));
      int lastStringIndex = (url.lastIndexOf(delimeter) + (delimeter.equals("__") ? 1 : 0)) + 1;
      try {
        id = Integer.parseInt(url.substring(lastStringIndex, firstStringIndex));
      } catch (Exception e) {
        id = 0;
      }
    }
    return id;
  }

  public static boolean isInteger(String str) {
    boolean isInt = true;
    try {
      Integer.parseInt(str);
    } catch (NumberFormatException e) {
      isInt = false;
    }

    return isInt;
  }

  /**
   * Pads with leading zeros because BigInteger.toString drops them, so the result always has 32
   * hex digits. Bytes come from the platform default charset, and null input gives "".
   */
  public static String getMD5Hash(String str) throws NoSuchAlgorithmException {
    if (str != null) {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(str.getBytes());
      byte[] digest = md.digest();
      BigInteger bigInt = new BigInteger(1, digest);
      StringBuilder stringBuilder = new StringBuilder(bigInt.toString(16));
      while (stringBuilder.length() < 32) {
        stringBuilder.insert(0, "0");
      }
      return stringBuilder.toString();
    } else {
      return "";
    }
  }

  /**
   * Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10 dp at
   * density 2.625 gives 26.
   */
  public static int convertDpToPixels(int dp, Context context) {
    float scale = context.getResources().getDisplayMetrics().density;
    int value = (int) (dp * scale + 0.5f);
    return value;
  }

  /**
   * A BitmapDrawable hands back its own bitmap. Other drawables are drawn onto a new ARGB_8888
   * bitmap at their intrinsic size, so a drawable with no positive intrinsic size makes
   * createBitmap throw.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }

    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);

    return bitmap;
  }

  // convert from pixels to DP
  public static float convertPixelsToDp(float px, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // densityDpi / 160 is the density scale, e.g. 105 px at 420 dpi is 105 / 2.625 = 40 dp.
    float dp = px / (metrics.densityDpi / 160f);
    return dp;
  }

  /**
   * A null handler does nothing. Without fine-location permission, a snackbar asks for it using
   * the handler's container and request code; with permission, the handler is told through
   * canShowMyLocation(false).
   */
  public static void checkLocationPermission(LocationPermissionHandler instance) {
    if (instance != null) {
      Activity activity = instance.getCurrentActivity();
      int permissionLocation = ContextCompat.checkSelfPermission(activity,
              android.Manifest.permission.ACCESS_FINE_LOCATION);
      if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
        String message = activity.getResources().getString(R.string.permission_to_get_geo_position);
        CustomSnackbar snackbar = prepareCustomSnackbar(instance.getSnackBarContainer(),
                activity, instance.getLocationPermissionRequestCode(), message);
        snackbar.show();

      } else {
        instance.canShowMyLocation(false);
      }
    }
  }

  /**
   * The snackbar stays until dismissed; its action asks for fine location under requestCode, and
   * activity receives the result.
   */
  static CustomSnackbar prepareCustomSnackbar(@NonNull ViewGroup container,
                                              Activity activity,
                                              int requestCode,
                                              String string) {
    CustomSnackbar baseSnackbar = CustomSnackbar.make(container,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
    baseSnackbar.setText(string);
    baseSnackbar.setAction(view -> {
      ActivityCompat.requestPermissions(activity,
              new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    });
    baseSnackbar.setActionClose(view -> {
    });
    return baseSnackbar;
  }

  /**
   * The first call stores a random UUID under unick_device_id, and later calls return that stored
   * value. apply() writes asynchronously, but the in-memory preferences already hold the new id.
   */
  public static String generateUnickDeviceID(SharedPreferences prefs) {
    String unick_device_id = prefs.getString("unick_device_id", "");
    if (unick_device_id.length() == 0) {
      unick_device_id = UUID.randomUUID().toString();

      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("unick_device_id", unick_device_id);
      editor.apply();
    }
    return unick_device_id;
  }

  /**
   * Null and empty text are returned unchanged; the first character is uppercased in the default
   * locale.
   */
  public static String toUpperCaseFirstChar(@Nullable String text) {
    if (!TextUtils.isEmpty(text)) {
      text = text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    return text;
  }

  /**
   * Decodes the file at id, rejects images under 480 px on either side, applies EXIF rotation, and
   * scales to fit a 1600 px box. It then writes a JPEG into the photoUri directory and returns
   * that file's path. Any other failure is logged and gives null.
   */
  public static String getOptimizedAddingPhotoOrException(String id, String photoUri) throws MinPhotoSizeException {

    Bitmap b = null;
    String pathOut = null;
    try {
      // A decode that returns null fails on getWidth, and the Throwable handler below turns that
      // into a null result.
      b = ScalingUtilities.decodeFile(id);

      if(b.getWidth() < 480 || b.getHeight() < 480)
        throw new MinPhotoSizeException();

      try {
        Matrix matrix = new Matrix();
        ExifInterface exif = new ExifInterface(id);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Codes without a case leave the matrix at identity; rotate-270 is done as -90, the same
        // turn.
        switch (orientation) {
          case ExifInterface.ORIENTATION_NORMAL:
            break;
          case ExifInterface.ORIENTATION_ROTATE_90:
            matrix.setRotate(90);
            break;
          case ExifInterface.ORIENTATION_ROTATE_180:
            matrix.setRotate(180);
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            matrix.setRotate(-90);
            break;
        }
        // Any orientation code other than 0 rebuilds the bitmap through the matrix, even when that
        // matrix is identity.
        if (orientation != 0) {
          b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        }

      } catch (IOException e) {
        GlobalFunctionKt.logE(DeviceParams.class.getSimpleName(), "getOptimizedAddingPhotoOrException IOException failure: " + e);
      }

      if(b.getWidth() > 1600 || b.getHeight() > 1600){
        Bitmap tempB;

        // FIT keeps the aspect ratio inside 1600x1600. The old bitmap is recycled only when a new
        // object came back, so the one still in use is never recycled.
        tempB = ScalingUtilities.createScaledBitmap(b, 1600, 1600, ScalingUtilities.ScalingLogic.FIT);
        if(b!=tempB && !b.isRecycled())
          b.recycle();
        b = tempB;
      }

      // File names look like adding_14_05_09_123.jpg, from time of day to milliseconds.
      String timeStamp = new SimpleDateFormat("HH_mm_ss_SSS",  LocaleProvider.getUserLocale()).format(System.currentTimeMillis());
      String url = "adding_" + timeStamp + ".jpg";

      File out = new File(photoUri, url);
      // The path is recorded before writing. A failed write is logged, the file is removed and
      // null is returned.
      pathOut = out.getAbsolutePath();

      // A false result from compress is turned into an exception so the same handler deletes the
      // partial file.
      try(FileOutputStream outStrim = new FileOutputStream(out); ) {
        if (!b.compress(Bitmap.CompressFormat.JPEG, 100, outStrim))
          throw new IOException("compress returned false");
        outStrim.flush();
      } catch (Exception e) {
        GlobalFunctionKt.logE(DeviceParams.class.getSimpleName(), "getOptimizedAddingPhotoOrException failure: " + e);
        out.delete();
        pathOut = null;
      }

      b.recycle();
    } catch (MinPhotoSizeException e) {
      throw new MinPhotoSizeException();
    } catch (Throwable e) {
      GlobalFunctionKt.logE(DeviceParams.class.getSimpleName(), "getOptimizedAddingPhotoOrException failure: " + e);
    }
    return pathOut;
  }

  /**
   * A user_id of 0 or less counts as not logged in and opens login with target "adding". A
   * logged-in user whose stored phones string has two characters or fewer gets a dialog instead of
   * the adding screen.
   */
  public static void menuOpenAdding(Context context){
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    int isAuthorised = prefs.getInt("user_id", 0);
    if(isAuthorised > 0){
      String phones = prefs.getString("user_phones", "");
      if(phones.length() > 2) {
        Intent intent = new Intent(context, AddingAdvertActivity.class);
        // CLEAR_TOP reuses an AddingAdvertActivity already in the task and closes the screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
      }else{
        final ContextThemeWrapper themeWrapperDialog = new ContextThemeWrapper(context, R.style.DialogBaseTheme);
        AlertDialog.Builder builderAdvertPublish = new AlertDialog.Builder(themeWrapperDialog);
        builderAdvertPublish.setTitle(context.getResources().getString(R.string.no_phone_number));
        builderAdvertPublish.setMessage(Html.fromHtml(context.getResources().getString(R.string.no_adding_without_phone_number)))
                .setPositiveButton("OK", null);
        AlertDialog alertDialogPublish = builderAdvertPublish.show();

        // The message view exists only after show(), so it is looked up afterwards. Links in the
        // HTML message then open WebActivity and close the dialog.
        TextView text = alertDialogPublish.findViewById(android.R.id.message);
        text.setMovementMethod(new TextViewLinkHandler(){
          @Override
          public void onLinkClick(final String url) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("request_url", url);
            intent.putExtra("window_title", context.getString(R.string.profile_title));
            context.startActivity(intent);

            alertDialogPublish.dismiss();
          }
        });
      }
    }else{
      Intent intent = new Intent(context, LoginMainActivity.class);
      intent.putExtra("target", "adding");
      context.startActivity(intent);
    }
  }

  /**
   * Builds a YouTube thumbnail URL: file 0.jpg when hq is set, 2.jpg otherwise. The id is not
   * checked.
   */
  public static String getImageLinkFromYoutubeId(String id, boolean hq) throws MalformedURLException {
    String linkImage = "";
    if (hq) {
      linkImage = "http://img.youtube.com/vi/" + id + "/0.jpg";
    } else {
      linkImage = "http://img.youtube.com/vi/" + id + "/2.jpg";
    }
    return linkImage;
  }

  public static String getYoutubeVideoId(String url) {

    String videoId = "";
    if (url != null && !url.trim().contentEquals("")) {
      url = url.trim();
      String expression = "^(?:https?:\\/\\/)?(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*";
      Pattern compiledPattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
      Matcher matcher = compiledPattern.matcher(url);
      if (matcher.find()) {
        try {
          videoId = matcher.group(1);
        } catch (Exception ex) {
          videoId = "";
        }
      }
    }
    return videoId;
  }

  /**
   * Only the text after the first "?" and before any second one is read. Pairs are URL-decoded as
   * UTF-8, pairs with an empty value are dropped, and a repeated key keeps its last value. For
   * example "p?x=1&y=&z=a%20b" gives x=1 and z="a b". A null url throws.
   */
  public static Map<String, String> getQueryParams(String url) {
    try {
      Map<String, String> params = new HashMap<String, String>();
      String[] urlParts = url.split("\\?");

      if (urlParts.length > 1) {
        String query = urlParts[1];

        for (String param : query.split("&")) {
          String[] pair = param.split("=");
          String key = URLDecoder.decode(pair[0], "UTF-8");
          String value = "";
          if (pair.length > 1) {
            value = URLDecoder.decode(pair[1], "UTF-8");
          }

          if (value.length() > 0) {
            params.put(key, value);
          }
        }

      }

      return params;

    } catch (UnsupportedEncodingException ex) {
      // UTF-8 is a charset every Java platform must support, so this branch is not expected to
      // run.
      throw new AssertionError(ex);
    }
  }

  /**
   * Collects the "file" string of each nested object in the order keys() yields them; entries that
   * aren't objects or lack "file" are logged and skipped.
   */
  public static JSONArray generatePhotoArr (JSONObject jsonObject) {
    JSONArray arr = new JSONArray();

    Iterator<String> keys = jsonObject.keys();
    while( keys.hasNext() ){
      String key = keys.next();

      try {
        JSONObject obj = jsonObject.getJSONObject(key);
        arr.put(obj.getString("file"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return arr;
  }

  public static void startNoInternetActivity(Context context) {
    context.startActivity(new Intent(context, NoInternetActivity.class));
  }

  public static void startBlockedIpActivity(Context context) {
    context.startActivity(new Intent(context, BlockedIpActivity.class));
  }

  /**
   * target 0 is read by FavouritesActivity. REORDER_TO_FRONT brings an existing instance forward
   * instead of stacking a new one.
   */
  public static void openNotepad(Context context) {
    Intent activityFavourites = new Intent(context, FavouritesActivity.class);
    activityFavourites.putExtra("target", 0);
    setActionBlock(context, activityFavourites);
    activityFavourites.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    context.startActivity(activityFavourites);

  }

  /**
   * Same as openNotepad but with target 1.
   */
  public static void openSubscriptions(Context context) {
    Intent activityFavourites = new Intent(context, FavouritesActivity.class);
    activityFavourites.putExtra("target", 1);
    setActionBlock(context, activityFavourites);
    activityFavourites.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    context.startActivity(activityFavourites);
  }

  /**
   * Adds the action_block extra only when the caller is a BaseBottomNavigationActivity; other
   * callers send the intent without it.
   */
  private static void setActionBlock(@NonNull Context context, @NonNull Intent favouritesIntent) {
    if (context instanceof BaseBottomNavigationActivity) {
      favouritesIntent.putExtra("action_block", Event526.ActionBlock.FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR.getEvent());
    }
  }

  /**
   * The soft keyboard is hidden only when there is a focused view, because its window token is
   * needed; a null activity or no focus does nothing.
   */
  public static void hideKeyboard(@Nullable Activity activity) {
    if (activity != null) {
      View view = activity.getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
    }
  }

}
