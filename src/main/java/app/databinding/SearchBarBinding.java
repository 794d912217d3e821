/*
 * Abstract holder for five views: a constraint layout, a SearchCustomView and three TextViews. The
 * constructor takes them already resolved and stores them in final fields. No variables or
 * observable fields are bound, so both overrides return false.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.valtator.speakfreely.ui.view.SearchCustomView searchView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView captionText;
    public SearchBarBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.valtator.speakfreely.ui.view.SearchCustomView searchView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView captionText
    ) {
        // Runs before the assignments and sizes local-field tracking from localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        // Assigned in parameter order. The three TextViews share a type, so passing them in
        // another order compiles but crosses the fields.
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * Returning false means the id is not accepted and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Because this returns false, no field change ever requests a rebind from this class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
