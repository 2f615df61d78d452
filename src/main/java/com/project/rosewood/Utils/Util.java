/*
 * Static helpers shared across screens: key-value storage in one private SharedPreferences file,
 * text and email checks, device, network and location queries, dialogs, asset reading, image
 * download for sharing, list sizing and the booking server token. The token helpers work through
 * that same storage: generateNCSToken fetches and stores a token, getNCSToken reads it back, and
 * isAuthError tells from a status code whether the server refused it.
 */
package com.project.rosewood.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.project.rosewood.Constants;
import com.project.rosewood.R;
import com.project.rosewood.bean.Device;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.ncs.ApiTokenInterfaceNCS;
import com.project.rosewood.retrofit.ncs.NCSBody;
import com.project.rosewood.retrofit.ncs.NCSTokenCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Util {

    /**
     * All values share this one app-private file, so every key shares one namespace; badgeCount
     * and the token live here too.
     */
    private static final String PREFS = "hotel";
    private static final String NCS_TOKEN = "ncs_token";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when none was saved. */
    public static String getParam(Context context, String key) {
        // Never null: a missing key gives "".
        return prefs(context).getString(key, "");
    }

    public static void saveParam(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key gives 0.
        return prefs(context).getLong(key, 0);
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.isEmpty();
    }

    /** Decodes \\uXXXX escapes; text without them comes back unchanged. */
    public static String getUnicode(String s) {
        if (s == null) return "";
        // Matches a literal backslash, then "u" and exactly four hex digits; each such
        // six-character escape becomes one char, e.g. hex 0042 gives B.
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps a decoded "$" or backslash from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        // Appends the text after the last match, or the whole input when nothing matched.
        m.appendTail(sb);
        return sb.toString();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on counts as enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isValidEmail(String email) {
        return !isEmptyString(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Analytics: plain stand-ins that log, as no analytics service can be reached here.
    public static void tracckGoogleAnalytics(Context context, int screenName, String category, String action) {
        // Resolves the string resource, then logs through the String overload.
        tracckGoogleAnalytics(context, context.getString(screenName), category, action);
    }

    public static void tracckGoogleAnalytics(Context context, String screenName, String category, String action) {
        Log.i("analytics", "screen " + screenName);
    }

    public static void sendEventGoogleAnalytics(Context context, String category, String action, String label) {
        Log.i("analytics", "event " + category + "/" + action + "/" + label);
    }

    public static void sendEventFirebaseAnalytics(Context context, String event, String value) {
        Log.i("analytics", "firebase " + event + "/" + value);
    }

    /** Asks for confirmation, then opens the dialer on the number. */
    public static void showDialogCall(final Context context, final String phone) {
        // Nothing happens until the user confirms; the positive button opens the dialer with the
        // trimmed number and does not place the call.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.call_confirm, phone))
                .setPositiveButton(R.string.yes_dialog_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
                    }
                })
                .setNegativeButton(R.string.no_dialog_text, null)
                .show();
    }

    public static void getSystemBuildInformation(Context context, Device device) {
        device.setDeviceName(Build.MANUFACTURER);
        device.setDeviceModel(Build.MODEL);
        device.setOsName("Android");
        device.setOsVersion(Build.VERSION.RELEASE);
        // ANDROID_ID from the secure settings serves as the device id.
        device.setDeviceid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The asset's text, or "" when it cannot be read. */
    public static String readAssetFileAsString(Context context, String name) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // The collected bytes are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Downloads the image at url into the media store and returns its uri (null on failure). */
    public static Uri getImageUri(final Context context, String url) throws MalformedURLException {
        // The URL is checked on the calling thread, so a malformed one throws before any download
        // starts.
        final URL u = new URL(url);
        // A one-element array lets the worker thread hand its result back.
        final Uri[] result = new Uri[1];
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Any failure to download, decode or insert is logged and leaves the result null.
                try (InputStream in = u.openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
                    if (path != null) result[0] = Uri.parse(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Android throws on network access from the main thread, so the download runs on its own
        // thread; join below still makes this call wait until it ends.
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // If interrupted, the wait ends early and whatever result is already set, possibly
            // null, is returned.
            e.printStackTrace();
        }
        return result[0];
    }

    public static Date next_Day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adds one calendar day, rolling over month and year: 31 January gives 1 February.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // The spec's mode is UNSPECIFIED, so each row measures to the width it wants.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Each row is built fresh, with no recycled view, and measured with no height limit.
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 100 px with 2 px dividers give
        // 304; an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /** Sizes the list to its groups and the children of the expanded ones. */
    public static void setExpListViewHeightBasedOnChildren(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) return;
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0, rows = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            View group = adapter.getGroupView(g, listView.isGroupExpanded(g), null, listView);
            // The height spec follows the row's own layout height under an unspecified parent.
            group.measure(width, ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, group.getLayoutParams().height));
            height += group.getMeasuredHeight();
            rows++;
            if (listView.isGroupExpanded(g)) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    // Tells the adapter which child is last in its group.
                    View child = adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null, listView);
                    child.measure(width, ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height));
                    height += child.getMeasuredHeight();
                    rows++;
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // rows counts groups plus shown children: two groups, one expanded with three children,
        // give five rows and four dividers.
        params.height = height + listView.getDividerHeight() * Math.max(0, rows - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /** The booking server token stored by generateNCSToken ("" before the first one). */
    public static String getNCSToken(Context context) {
        return getParam(context, NCS_TOKEN);
    }

    /** Asks the booking server for a new token, stores it, then hands it to the callback. */
    public static void generateNCSToken(final Context context, String customerId, final NCSTokenCallback callback) {
        // Sends the customer id together with the customer key from Constants.
        ApiRetrofitSynxis.getRetrofitAWS().create(ApiTokenInterfaceNCS.class)
                .generateToken(new NCSBody(customerId, Constants.NCS_CUSTOMER_KEY))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Object body = response.body();
                        // The body is read as a map; any other shape, or a map with no "token"
                        // entry, counts as no token.
                        Object token = body instanceof Map ? ((Map) body).get("token") : null;
                        // Without a token nothing is stored and the callback is not called.
                        if (token != null) {
                            saveParam(context, NCS_TOKEN, token.toString());
                            callback.callback(token.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Failures are only logged, and the callback is not called then.
                        t.printStackTrace();
                    }
                });
    }

    /** True when the booking server refused the token (status 401 or 403). */
    public static boolean isAuthError(Object statusCode, Object errors) {
        // String.valueOf turns any type into text and null into "null", so 401 as a number or as
        // "401" both match, while 404 does not.
        String code = String.valueOf(statusCode);
        return code.startsWith("401") || code.startsWith("403");
    }
}
