/*
 * Abstract data-binding base for a top bar of two images and a title text. Each view is exposed
 * under several alias fields that point to the same instance. It takes no variables and ignores
 * field changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TopBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The same object as the back aliases below.
     */
    @NonNull
    public final android.widget.ImageView firstImageView;
    /**
     * The same object as the right-side aliases below.
     */
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.TextView titleText;
    /*
     * The same three views under the other names the including screens read them by: the back
     * image, the title and the image at the right end.
     */
    @NonNull
    public final android.widget.ImageView backButton, ivBack, back, backView;
    @NonNull
    public final android.widget.TextView titleView, tvTitle, title, customTitle;
    @NonNull
    public final android.widget.ImageView rightButton, ivRight, rightIcon;

    public TopBarBaseBinding(Object c, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView firstImage
        , android.widget.ImageView secondImage, android.widget.TextView titleText) {
        super(c, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImageView = firstImage;
        this.secondImageView = secondImage;
        this.titleText = titleText;
        // Chained assignment gives every alias the same reference: backButton, ivBack, back and
        // backView all equal firstImage, so a change made through any one of them changes the same
        // view.
        this.backButton = this.ivBack = this.back = this.backView = firstImage;
        // titleView, tvTitle, title and customTitle all hold the titleText reference.
        this.titleView = this.tvTitle = this.title = this.customTitle = titleText;
        this.rightButton = this.ivRight = this.rightIcon = secondImage;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
