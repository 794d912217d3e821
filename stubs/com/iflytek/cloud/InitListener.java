// Stands in for the iFlytek MSC SDK's InitListener (not served from Maven Central).
package com.iflytek.cloud;

public interface InitListener {
    /** 0 when the engine is ready, an error code otherwise. */
    void onInit(int code);
}
