/*
 * A plain view binding for a rounded linear layout with one icon child, with no dirty flags or
 * rebinding. bind() finds the icon below the given root and then builds the binding from the root
 * and the icon. The constructor also exposes both views under second names, so rootView,
 * contentView and loadingLayer refer to the root passed to bind(), and iconView and loadingImage
 * both refer to the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderRoundBinding {
    @NonNull
    public final QMUIRoundLinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final QMUIRoundLinearLayout contentView;
    /** The names the photo screen reads: the loading layer and its animated image. */
    @NonNull
    public final QMUIRoundLinearLayout loadingLayer;
    @NonNull
    public final ImageView loadingImage;

    public ViewHolderRoundBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull ImageView iconView,
            @NonNull QMUIRoundLinearLayout contentView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentView = contentView;
        // These are aliases, not extra views: loadingLayer is the same object as contentView, and
        // loadingImage is the same object as iconView.
        this.loadingLayer = contentView;
        this.loadingImage = iconView;
    }

    @NonNull
    public static ViewHolderRoundBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            // id is set before the lookup so that, if the block is left, the code below knows
            // which view was missing.
            id = ViewIds.round_holder_icon;
            // findChildViewById searches below the root, not the root itself. A null result breaks
            // out of the block to the exception below.
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The root serves as the content view too. This cast and the one in the call below
            // throw ClassCastException if rootView is not a QMUIRoundLinearLayout.
            QMUIRoundLinearLayout contentView = (QMUIRoundLinearLayout) rootView;

            return new ViewHolderRoundBinding((QMUIRoundLinearLayout) rootView, iconView, contentView);
        }
        // Reached only through the break. The failing id's resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
