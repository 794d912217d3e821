/*
 * Abstract holder for an image-preview screen: a ConstraintLayout root, a FrameLayout, three
 * ImageViews, an OcrImageView, a PhotoView, three TextViews and three nested bindings for the top
 * bar, title bar and bottom bar. A subclass supplies every reference once through the constructor.
 * Because setVariable and onFieldChange return false, rebinds are never triggered by variables or
 * observable fields at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valtator.speakfreely.util.OcrImageView;
import com.luck.picture.lib.photoview.PhotoView;

public abstract class ImagePreviewBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public final ImageView coverImage;

    public final ImageView thumbImage;

    public final ImageView closeImage;

    public final OcrImageView ocrImage;

    public final PhotoView photoView;

    public final TopBarBinding previewBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    /**
     * TitleBarContentBinding is a plain holder with no dirty flags or pending bindings, so unlike
     * a ViewDataBinding child there is nothing on it to invalidate or execute.
     */
    public final TitleBarContentBinding titleBar;

    public final ViewHolderRoundBinding bottomBar;

    /**
     * Nested bindings are stored as given, alongside the plain views. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ImagePreviewBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout rootLayout,
        FrameLayout frameLayout,
        ImageView coverImage,
        ImageView thumbImage,
        ImageView closeImage,
        OcrImageView ocrImage,
        PhotoView photoView,
        TopBarBinding previewBar,
        TextView titleText,
        TextView subtitleText,
        TextView countText,
        TitleBarContentBinding titleBar,
        ViewHolderRoundBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.closeImage = closeImage;
        this.ocrImage = ocrImage;
        this.photoView = photoView;
        this.previewBar = previewBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.titleBar = titleBar;
        this.bottomBar = bottomBar;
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
