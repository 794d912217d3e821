/*
 * Answers two network questions: whether the active network is connected and of a given type, and
 * whether a host name resolves. The Wi-Fi and mobile checks share isConnected.
 */
package nq.com.ahlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network counts: with Wi-Fi and mobile both up, just the active one gives
        // true. No active network gives false.
        return info != null && info.isConnected() && info.getType() == type;
    }

    /** Whether the host's name resolves. */
    public static boolean judgeTheConnect(String host) {
        try {
            // Only the name is looked up, so a host that resolves but cannot be reached still
            // gives true. The lookup can block.
            InetAddress.getByName(host);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
