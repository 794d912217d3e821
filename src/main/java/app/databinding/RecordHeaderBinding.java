/*
 * Looks up four text views under a given root and returns them as one immutable holder. bind
 * searches for the ids one by one in a fixed order and stops at the first one that is absent. That
 * lookup goes through a helper that throws with the id's resource name, so bind never returns null
 * and never returns a partly filled holder. The constructor is private, so bind is the only way to
 * build one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * View references of the header part of a screen, found by id under its root view.
 */
public final class RecordHeaderBinding {

    /**
     * The view that bind searched under; it is kept as given.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.widget.TextView languageText;

    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Private: only bind, after all four lookups succeed, creates instances.
     */
    private RecordHeaderBinding(@NonNull View rootView, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView durationText, @NonNull android.widget.TextView languageText, @NonNull android.widget.TextView timeText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.durationText = durationText;
        this.languageText = languageText;
        this.timeText = timeText;
    }

    @NonNull
    public static RecordHeaderBinding bind(@NonNull View rootView) {
        // One variable is reused for each lookup, so the failure path can report whichever id is
        // missing.
        int id;
        id = ViewIds.nameText;
        // Searches only the children of rootView; null means no view with this id exists there.
        android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            // missing always throws, so this return never yields a value; it only lets the method
            // end with a return statement.
            return missing(rootView, id);
        }
        id = ViewIds.durationText;
        android.widget.TextView durationText = ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) {
            return missing(rootView, id);
        }
        id = ViewIds.languageText;
        android.widget.TextView languageText = ViewBindings.findChildViewById(rootView, id);
        if (languageText == null) {
            return missing(rootView, id);
        }
        id = ViewIds.timeText;
        android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            return missing(rootView, id);
        }
        // Reached only when all four views were found.
        return new RecordHeaderBinding(rootView, nameText, durationText, languageText, timeText);
    }

    private static RecordHeaderBinding missing(View rootView, int id) {
        // Turns the numeric id into its resource name for the message. Because the lookups run in
        // order, the first missing view is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
