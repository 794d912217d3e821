/*
 * Enumerates four ordered states, ZERO to THREE, with no attached values.
 */
package com.valtator.speakfreely.ui.bean;

public enum WaitingStatus {
    ZERO, ONE,TWO,THREE
}
