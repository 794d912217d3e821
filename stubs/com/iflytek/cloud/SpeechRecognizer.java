// Stands in for the iFlytek MSC SDK's SpeechRecognizer (not served from Maven Central). There is
// no iFlytek engine here: creating one reports the licence failure (11200) to its InitListener and
// listening fails with that code, so callers take their own recognition path.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    public static final int ERROR_NO_LICENSE = 11200;

    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ERROR_NO_LICENSE);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        return ERROR_NO_LICENSE;
    }

    public void stopListening() {
    }
}
