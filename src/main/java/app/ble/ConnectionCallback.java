package app.ble;

import com.valtator.speakfreely.ble.ConnectState;
import com.valtator.speakfreely.ble.ErrorType;

/**
 * What the pen reports through PenOperation. Every method has an empty body, so a listener
 * overrides only the events it handles.
 */
public interface ConnectionCallback {

    default void onConnectStateChanged(ConnectState connectState) {
    }

    /**
     * 1 when the pen key goes down, 0 when it is released.
     */
    default void onKeyStateChanged(int isPressed) {
    }

    /**
     * errorCode 211 (0xd3) means the link to the pen failed.
     */
    default void onError(ErrorType errorType, int errorCode, String message) {
    }

    default void onDeviceInfo(int value) {
    }

    /**
     * Whether the pen accepted the last setting sent to it.
     */
    default void onAuthChanged(boolean accepted) {
    }

    default void onSleepTimeChanged(int sleepTime) {
    }

    default void onDeviceTypeChanged(int deviceType) {
    }

    default void onPowerChanged(int power) {
    }

    default void onHiddenChanged(boolean isHidden) {
    }

    default void onGenderChanged(int gender) {
    }

    default void onOperation(int operation) {
    }
}
