/*
 * Holds two double amounts, gift and recharge, each 0.0 until set; nothing here combines them.
 */
package com.valtator.speakfreely.ui.bean;

public final class UserAssetsBean {
    private double giftAmount;
    private double rechargeAmount;

    /**
     * An explicit no-argument constructor that does nothing beyond the field defaults.
     */
    public UserAssetsBean() {
    }

    public final double getGiftAmount() {
        return this.giftAmount;
    }

    public final double getRechargeAmount() {
        return this.rechargeAmount;
    }

    public final void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public final void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

}
