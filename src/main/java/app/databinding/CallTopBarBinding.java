/*
 * Looks up the three views of a call's top bar under a given root and wraps them together with
 * that root. bind checks tvOtherSideLang, llTop and tvOwnerLang in that order. The first one
 * absent aborts the call through missing, which throws a NullPointerException with the resource
 * name, so no partial binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * View references of the layoutTop part of a screen, found by id under its root view.
 */
public final class CallTopBarBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final android.widget.TextView tvOtherSideLang;

    @NonNull
    public final android.view.View llTop;

    @NonNull
    public final android.widget.TextView tvOwnerLang;

    private CallTopBarBinding(@NonNull View rootView, @NonNull android.widget.TextView tvOtherSideLang, @NonNull android.view.View llTop, @NonNull android.widget.TextView tvOwnerLang) {
        this.rootView = rootView;
        this.tvOtherSideLang = tvOtherSideLang;
        this.llTop = llTop;
        this.tvOwnerLang = tvOwnerLang;
    }

    /**
     * Each call searches the tree again and builds a new object; nothing is cached.
     */
    @NonNull
    public static CallTopBarBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.tvOtherSideLang;
        android.widget.TextView tvOtherSideLang = ViewBindings.findChildViewById(rootView, id);
        if (tvOtherSideLang == null) {
            return missing(rootView, id);
        }
        id = ViewIds.llTop;
        android.view.View llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            return missing(rootView, id);
        }
        id = ViewIds.tvOwnerLang;
        android.widget.TextView tvOwnerLang = ViewBindings.findChildViewById(rootView, id);
        if (tvOwnerLang == null) {
            return missing(rootView, id);
        }
        return new CallTopBarBinding(rootView, tvOtherSideLang, llTop, tvOwnerLang);
    }

    private static CallTopBarBinding missing(View rootView, int id) {
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
