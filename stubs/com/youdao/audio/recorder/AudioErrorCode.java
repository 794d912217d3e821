package com.youdao.audio.recorder;

/**
 * Stands in for the Youdao audio toolkit's AudioErrorCode (not served by any public repository):
 * the codes the recorders report through onError and onStopFail.
 */
public final class AudioErrorCode {
    public static final int ERROR_INIT_FAIL = 1;
    public static final int ERROR_WAV_FILE_CREATE_FAIL = 2;
    public static final int ERROR_WAV_FILE_CLOSE_FAIL = 3;

    private AudioErrorCode() {
    }
}
