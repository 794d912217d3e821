/*
 * Keeps the video call page's nine views, two of them typed as bindings for the top and bottom
 * bars, as public final fields. A subclass constructor sets each of them once, after the library
 * base is initialised. Nothing is bound to data, so setVariable and onFieldChange refuse every
 * call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the video call page: the views the screen reads, in the order its subclasses pass
 * them.
 */
public abstract class MainBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvWaiting;
    @NonNull
    public final app.databinding.CallBottomBarBinding layoutBottom;
    @NonNull
    public final android.widget.FrameLayout flVideoLarge;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final app.databinding.CallTopBarBinding layoutTop;
    @NonNull
    public final android.widget.FrameLayout flVideoSmall;
    @NonNull
    public final android.view.View viewTouch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessages;

    /**
     * Arguments are matched by position only. tvWaiting, tvCopy and tvShare are all TextView, and
     * flVideoLarge and flVideoSmall are both FrameLayout. A subclass that passes them out of order
     * still compiles, and the large and small video containers trade places.
     */
    protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvWaiting
        , app.databinding.CallBottomBarBinding layoutBottom
        , android.widget.FrameLayout flVideoLarge
        , android.widget.TextView tvCopy
        , android.widget.TextView tvShare
        , app.databinding.CallTopBarBinding layoutTop
        , android.widget.FrameLayout flVideoSmall
        , android.view.View viewTouch
        , androidx.recyclerview.widget.RecyclerView rvMessages) {
        // The base constructor runs first, so all nine fields are still unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWaiting = tvWaiting;
        this.layoutBottom = layoutBottom;
        this.flVideoLarge = flVideoLarge;
        this.tvCopy = tvCopy;
        this.tvShare = tvShare;
        this.layoutTop = layoutTop;
        this.flVideoSmall = flVideoSmall;
        this.viewTouch = viewTouch;
        this.rvMessages = rvMessages;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
