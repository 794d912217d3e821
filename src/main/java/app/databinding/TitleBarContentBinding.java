/*
 * Plain view-binding holder for a title bar, built through the static bind method. bind treats the
 * root itself as the ConstraintLayout and looks up the title and subtitle TextViews by ID. When
 * either is absent it throws a NullPointerException carrying that ID's resource name. The
 * constructor fills the two extra fields by reusing objects it was already given, rather than
 * looking up further views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleBarContentBinding {

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;
    /** The names the photo screen reads: the "no text found" layer and its help link. */
    public final ConstraintLayout hintLayer;
    public final TextView helpButton;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * hintLayer is assigned the contentLayout argument and helpButton the subtitleText argument,
     * so each pair refers to the same view object.
     */
    public TitleBarContentBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        TextView titleText,
        TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintLayer = contentLayout;
        this.helpButton = subtitleText;
    }

    public static TitleBarContentBinding bind(View root) {
        // root is passed as both rootLayout and contentLayout, so after bind the fields
        // rootLayout, contentLayout and hintLayer all hold the same object. A root that is not a
        // ConstraintLayout fails here with ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        int titleTextId = ViewIds.titleBarTitle;
        // The title is looked up first, so when both views are missing the exception names only
        // the title's ID.
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, titleTextId);
        if (titleText != null) {
            int subtitleTextId = ViewIds.titleBarSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, subtitleTextId);
            if (subtitleText != null) {
                return new TitleBarContentBinding((ConstraintLayout) root, contentLayout, titleText, subtitleText);
            }

            // Reached only when the title was found but the subtitle was not.
            String resName0 = root.getResources().getResourceName(subtitleTextId);
            throw new NullPointerException("Missing required view with ID" + ": " + resName0);
        }

        String resName0 = root.getResources().getResourceName(titleTextId);
        throw new NullPointerException("Missing required view with ID" + ": " + resName0);
    }
}
