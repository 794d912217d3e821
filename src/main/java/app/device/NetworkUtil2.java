/*
 * Offers static network helpers. getUserAgent returns the device part of the request header, while
 * getNetworkType and isWifiConnected read the active connection through ConnectivityManager. Both
 * connection readers first require the ACCESS_NETWORK_STATE grant via hasNetworkStatePermission.
 * They print exceptions and fall back to "none" or false instead of throwing.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public abstract class NetworkUtil2 {

    /**
     * These are the codes returned by getNetworkType. They are plain numbers, not bit flags.
     */
    public static int NETWORK_NONE = 0;
    public static int NETWORK_MOBILE = 1;
    public static int NETWORK_3G = 2;
    public static int NETWORK_4G = 3;
    public static int NETWORK_WIFI = 4;

    /**
     * checkCallingOrSelfPermission grants when either the current IPC caller or this app holds the
     * permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Model and release are URL-encoded so that spaces become '+' and any '&' becomes "%26", which
     * keeps '&' usable as the field separator. For example, model "Pixel 7" is appended as
     * "Pixel+7". If encoding threw, neither field would be appended, giving "Android&&<sdk>".
     */
    public static String getUserAgent() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Android").append('&');
        try {
            stringBuilder.append(URLEncoder.encode(Build.MODEL, "utf-8")).append('&').append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        stringBuilder.append('&').append(Build.VERSION.SDK_INT);
        return stringBuilder.toString();
    }

    /**
     * Checks run in order and return NONE on a null context, a missing grant, or no active
     * connected-or-connecting network. A type name equal to "wifi" in any case gives WIFI. Any
     * other network starts as MOBILE and is refined by subtype. The listed HSPA, UMTS, EVDO and
     * related subtypes give 3G, and LTE gives 4G. Every other subtype stays MOBILE, including any
     * not listed here. An exception returns whatever value had been set so far.
     */
    public static int getNetworkType(Context context) {
        int netType = NETWORK_NONE;
        if (context == null) {
            return netType;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!hasNetworkStatePermission(context)) {
                return netType;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                return netType;
            }
            String typeName = networkInfo.getTypeName();
            if (typeName.toLowerCase(Locale.US).equals("wifi")) {
                netType = NETWORK_WIFI;
            } else {
                netType = NETWORK_MOBILE;
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = NETWORK_4G;
                        break;
                    default:
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * The check is made against this app's own package through PackageManager, so it reports the
     * app's grant regardless of which process is calling. An error counts as not granted.
     */
    public static boolean hasNetworkStatePermission(Context context) {
        try {
            if (context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike getNetworkType, this method does not check isConnectedOrConnecting, only that the
     * active network's type name is "wifi". A null context throws inside the try and yields false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!hasNetworkStatePermission(context)) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && "wifi".equals(networkInfo.getTypeName().toLowerCase(Locale.US))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
