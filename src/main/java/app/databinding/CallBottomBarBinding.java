/*
 * Collects the seven views of a call's bottom bar from an already inflated root. bind looks each
 * id up under the root in a fixed order and, once all are found, hands them to the private
 * constructor. The first absent id stops the lookup, and missing turns it into a
 * NullPointerException naming the resource, so a returned binding has every field set. Nothing is
 * cached or observed; each call of bind performs fresh lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * View references of the layoutBottom part of a screen, found by id under its root view.
 */
public final class CallBottomBarBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.ImageView ivSpeaker;

    @NonNull
    public final android.widget.ImageView ivMute;

    @NonNull
    public final android.view.View llOperate;

    @NonNull
    public final android.widget.ImageView ivSwitchCamera;

    @NonNull
    public final android.widget.ImageView ivHangup;

    private CallBottomBarBinding(@NonNull View rootView, @NonNull android.widget.TextView tvDuration, @NonNull android.widget.TextView tvTip, @NonNull android.widget.ImageView ivSpeaker, @NonNull android.widget.ImageView ivMute, @NonNull android.view.View llOperate, @NonNull android.widget.ImageView ivSwitchCamera, @NonNull android.widget.ImageView ivHangup) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
        this.tvTip = tvTip;
        this.ivSpeaker = ivSpeaker;
        this.ivMute = ivMute;
        this.llOperate = llOperate;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivHangup = ivHangup;
    }

    @NonNull
    public static CallBottomBarBinding bind(@NonNull View rootView) {
        // Reused for each lookup so that missing can name whichever id failed.
        int id;
        id = ViewIds.tvDuration;
        // findChildViewById searches the root's children and below, not the root itself, and
        // yields null if the root is not a ViewGroup; a null then throws via missing.
        android.widget.TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) {
            return missing(rootView, id);
        }
        id = ViewIds.tvTip;
        android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            return missing(rootView, id);
        }
        id = ViewIds.ivSpeaker;
        android.widget.ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (ivSpeaker == null) {
            return missing(rootView, id);
        }
        id = ViewIds.ivMute;
        android.widget.ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
        if (ivMute == null) {
            return missing(rootView, id);
        }
        id = ViewIds.llOperate;
        android.view.View llOperate = ViewBindings.findChildViewById(rootView, id);
        if (llOperate == null) {
            return missing(rootView, id);
        }
        id = ViewIds.ivSwitchCamera;
        android.widget.ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
        if (ivSwitchCamera == null) {
            return missing(rootView, id);
        }
        id = ViewIds.ivHangup;
        android.widget.ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
        if (ivHangup == null) {
            return missing(rootView, id);
        }
        return new CallBottomBarBinding(rootView, tvDuration, tvTip, ivSpeaker, ivMute, llOperate, ivSwitchCamera, ivHangup);
    }

    /**
     * Never returns: the return type only lets bind write return missing(...) in each failed
     * check. For example, if ivMute is absent, tvDuration, tvTip and ivSpeaker have been found,
     * and the exception names the ivMute resource.
     */
    private static CallBottomBarBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
