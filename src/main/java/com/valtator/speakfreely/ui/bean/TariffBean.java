/*
 * Holds five float rates, one per field, each set and read through its own accessor with no
 * validation or conversion; all default to 0.
 */
package com.valtator.speakfreely.ui.bean;

/**
 * Setters accept any float, including negative values or NaN.
 */
public final class TariffBean {

    /**
     * Float storage keeps about seven significant decimal digits, so a value such as 0.1 is held
     * only approximately.
     */
    private float asrTariff;
    private float meetingTariff;
    private float phoneTariff;
    private float transTariff;
    private float videoTariff;

    public final float getAsrTariff() {
        return this.asrTariff;
    }

    public final float getMeetingTariff() {
        return this.meetingTariff;
    }

    public final float getPhoneTariff() {
        return this.phoneTariff;
    }

    public final float getTransTariff() {
        return this.transTariff;
    }

    public final float getVideoTariff() {
        return this.videoTariff;
    }

    public final void setAsrTariff(float asrTariff) {
        this.asrTariff = asrTariff;
    }

    public final void setMeetingTariff(float meetingTariff) {
        this.meetingTariff = meetingTariff;
    }

    public final void setPhoneTariff(float phoneTariff) {
        this.phoneTariff = phoneTariff;
    }

    public final void setTransTariff(float transTariff) {
        this.transTariff = transTariff;
    }

    public final void setVideoTariff(float videoTariff) {
        this.videoTariff = videoTariff;
    }
}
