package nq.com.ahlibrary.utils;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the Baidu engine's events for one task into the library's callback: a final result gives
 * its best text, a finish with an error gives the error code.
 */
public class RecordEventListener implements EventListener {

    private final String taskId;
    private final NQRecongzerUtils.INQASRCallback callback;

    public RecordEventListener(String taskId, NQRecongzerUtils.INQASRCallback callback) {
        this.taskId = taskId;
        this.callback = callback;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        try {
            if ("asr.partial".equals(name)) {
                JSONObject result = new JSONObject(params);
                if ("final_result".equals(result.optString("result_type"))) {
                    callback.onSuccess(result.optString("best_result"), taskId);
                }
            } else if ("asr.finish".equals(name)) {
                int error = new JSONObject(params).optInt("error");
                if (error != 0) {
                    callback.onFailed(error, taskId);
                }
            } else if ("asr.volume".equals(name)) {
                callback.onLevel(new JSONObject(params).optDouble("volume-percent"));
            }
        } catch (JSONException e) {
            callback.onFailed(-30002, taskId);
        }
    }
}
