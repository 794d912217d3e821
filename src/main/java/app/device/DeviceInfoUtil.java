/*
 * Builds an identifying header string for requests. NetworkUtil2.getUserAgent supplies
 * "Android&<model>&<release>&<sdk>", then "&1" is appended on Wi-Fi or "&3" otherwise. When a
 * non-empty telephony device ID can be read, "&" plus that ID is appended last.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备ID
 */
public final class DeviceInfoUtil {

    public static String encodeBytes(byte[] key, boolean noWrap) {
        return ByteEncoder.encode(key, noWrap);
    }

    // 格式：Android&型号&系统版本&SDK版本&(WiFi 为 1，否则为 3)[&设备ID]
    public static String buildUserAgentHeader(Context context) {
        boolean wifiConnected = NetworkUtil2.isWifiConnected(context);
        StringBuilder builder = new StringBuilder();
        builder.append(NetworkUtil2.getUserAgent());
        if (wifiConnected) {
            builder.append("&1");
        } else {
            builder.append("&3");
        }

        // Any failure here is swallowed so that the header is still returned without the ID. This
        // includes a missing service or a permission refusal.
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)context.
                    getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                String deviceId = getDeviceId(mTelephonyManager);
                if (!TextUtils.isEmpty(deviceId)) {
                    builder.append("&");
                    builder.append(deviceId);
                }
            }
        } catch (Exception e) {
        }

        return builder.toString();
    }

    public static String getDeviceId(TelephonyManager telephonyManager) {
        String deviceId = "";
        if (telephonyManager == null) {
            return deviceId;
        }
        try {
            // The method name is assembled as "get" + deviceIdKind() + "Id", which gives
            // "getDeviceId", and is called reflectively. A failure inside the call arrives as an
            // exception and is printed. A non-String result leaves the empty string.
            Object deviceIdObj = telephonyManager.getClass().
                    getMethod("get" + deviceIdKind() + "Id").
                    invoke(telephonyManager);
            if (deviceIdObj instanceof String) {
                deviceId = (String) deviceIdObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String deviceIdKind() {
        return "Device";
    }
}
