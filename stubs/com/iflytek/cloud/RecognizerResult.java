// Stands in for the iFlytek MSC SDK's RecognizerResult (not served from Maven Central).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultJson() {
        return json;
    }
}
