/*
 * Holds six integer codes, one per field, each read and written only through its own getter and
 * setter; no logic ties the fields together, and all start at 0.
 */
package com.valtator.speakfreely.ui.bean;

public final class PayCodeBean {

    /**
     * Field names keep their underscores, so the accessor names do too, for example getWx_app.
     */
    private int alipay_app;
    private int dukpay_app;
    private int google_app;
    private int iOS_app;
    private int paypal_app;
    private int wx_app;

    public final int getAlipay_app() {
        return this.alipay_app;
    }

    public final int getDukpay_app() {
        return this.dukpay_app;
    }

    public final int getGoogle_app() {
        return this.google_app;
    }

    public final int getIOS_app() {
        return this.iOS_app;
    }

    public final int getPaypal_app() {
        return this.paypal_app;
    }

    public final int getWx_app() {
        return this.wx_app;
    }

    public final void setAlipay_app(int alipay_app) {
        this.alipay_app = alipay_app;
    }

    public final void setDukpay_app(int dukpay_app) {
        this.dukpay_app = dukpay_app;
    }

    public final void setGoogle_app(int google_app) {
        this.google_app = google_app;
    }

    public final void setIOS_app(int iOS_app) {
        this.iOS_app = iOS_app;
    }

    public final void setPaypal_app(int paypal_app) {
        this.paypal_app = paypal_app;
    }

    public final void setWx_app(int wx_app) {
        this.wx_app = wx_app;
    }
}
