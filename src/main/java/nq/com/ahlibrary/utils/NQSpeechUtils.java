package nq.com.ahlibrary.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import nq.com.ahlibrary.entity.Entity;
import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Online translation and speech synthesis over Entity's addresses. Requests run on the library's
 * thread pool, and the callbacks are called there. Error codes follow NQRecongzerUtils: -30001
 * the server could not be reached, -30002 its reply could not be read; others are the server's.
 */
public class NQSpeechUtils {
    public static final int TRANS_OK = 20000000;

    public interface ITransCallback {
        /** The server's reply (JSON: code, language, engine, data, msg, content). */
        void onSuccess(String result);

        void onFailed(String taskId, int code, String msg);
    }

    public interface INQTTSCallback {
        /** The address of the speech. */
        void onSuccess(String url);

        void onFailed(int code);
    }

    /**
     * Translates text between the two languages (ids); the reply's language is the one it was
     * translated into.
     */
    public static void getTransSpeekFreely(final String text, final String from, final String to, final String mac,
                                           final String pkgName, final String taskId, final ITransCallback callback) {
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            HttpURLConnection conn = null;
            try {
                URL url = HttpUrl.get(Entity.TRA_URL).newBuilder()
                        .addQueryParameter("from", from).addQueryParameter("to", to)
                        .addQueryParameter("mac", mac).addQueryParameter("pkgName", pkgName)
                        .addQueryParameter("taskId", taskId).build().url();
                conn = open(url);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                String result = AhUtil.read(conn.getInputStream());
                JSONObject json = new JSONObject(result);
                int code = json.optInt("code");
                if (code == TRANS_OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(taskId, code, json.optString("msg"));
                }
            } catch (IOException | IllegalArgumentException e) {
                callback.onFailed(taskId, -30001, e.getMessage());
            } catch (JSONException e) {
                callback.onFailed(taskId, -30002, e.getMessage());
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    /**
     * Finds the address of the spoken text (language id, voice sex) and checks that the server
     * speaks it. As in the address the app builds itself, the text goes in as given: callers
     * escape '%' as "%25".
     */
    public static void getTTSUrlSpeekFreely(final String text, final String language, final int sex, final String mac,
                                            final String pkgName, final INQTTSCallback callback) {
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            HttpURLConnection conn = null;
            try {
                URL url = HttpUrl.get(Entity.TTS_URL + "?language=" + language + "&sex=" + sex + "&mac=" + mac
                        + "&pkgName=" + pkgName).newBuilder().addEncodedQueryParameter("content", text).build().url();
                conn = open(url);
                int status = conn.getResponseCode();
                String type = conn.getContentType();
                if (status == HttpURLConnection.HTTP_OK && type != null && type.startsWith("audio")) {
                    callback.onSuccess(url.toString());
                } else if (status == HttpURLConnection.HTTP_OK) {
                    callback.onFailed(new JSONObject(AhUtil.read(conn.getInputStream())).optInt("code"));
                } else {
                    callback.onFailed(status);
                }
            } catch (IOException | IllegalArgumentException e) {
                callback.onFailed(-30001);
            } catch (JSONException e) {
                callback.onFailed(-30002);
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(60000);
        Map<String, String> head = AuthManager.getInstance().getHead();
        if (!head.isEmpty()) {
            String name = head.keySet().iterator().next();
            conn.setRequestProperty(name, head.get(name));
        }
        return conn;
    }
}
