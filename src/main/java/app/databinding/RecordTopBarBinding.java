/*
 * Looks up a back button, a plain view and a share image under a given root and keeps them in one
 * immutable holder. bind tries the ids in a fixed order and throws at the first missing one, with
 * its resource name in the message. bind therefore never returns null or a partial holder, and the
 * private constructor leaves bind as the only entry point.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * View references of the topInclude part of a screen, found by id under its root view.
 */
public final class RecordTopBarBinding {

    /**
     * The root bind searched under, stored as given.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final android.widget.Button backButton;

    @NonNull
    public final android.view.View hiddenAction;

    @NonNull
    public final android.widget.ImageView shareButton;

    private RecordTopBarBinding(@NonNull View rootView, @NonNull android.widget.Button backButton, @NonNull android.view.View hiddenAction, @NonNull android.widget.ImageView shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.hiddenAction = hiddenAction;
        this.shareButton = shareButton;
    }

    @NonNull
    public static RecordTopBarBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the failure path knows which id was missing.
        int id;
        id = ViewIds.backButton;
        // Only children of rootView are searched; null means the id is absent there.
        android.widget.Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            // missing always throws; this return only gives the method a return statement.
            return missing(rootView, id);
        }
        id = ViewIds.hiddenAction;
        // Typed as a plain View, so any widget with this id is accepted.
        android.view.View hiddenAction = ViewBindings.findChildViewById(rootView, id);
        if (hiddenAction == null) {
            return missing(rootView, id);
        }
        id = ViewIds.shareButton;
        android.widget.ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            return missing(rootView, id);
        }
        // Reached only when all three lookups succeeded.
        return new RecordTopBarBinding(rootView, backButton, hiddenAction, shareButton);
    }

    private static RecordTopBarBinding missing(View rootView, int id) {
        // Resolves the id to its resource name, so the message names the first view that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
