/*
 * Holds the offline download page's views as public final fields: two lists, the finished
 * section's rounded layout, an included top bar and seven text labels, all passed in by a
 * subclass. The constructor takes eleven views but fills twelve fields, because the top bar is
 * stored twice. Nothing is bound to data, so setVariable and onFieldChange refuse every call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the offline download page with its top bar: the views found by id, in the order
 * its subclasses pass them.
 */
public abstract class MainContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView finishedRecycler;

    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout finishedLayout;

    @NonNull
    public final app.databinding.TopBarBaseBinding customTop;
    /**
     * The same top bar under the name the screen reads it by.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding titleBar;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.TextView statTitle;

    @NonNull
    public final android.widget.TextView statLabel;

    @NonNull
    public final android.widget.TextView statValue;

    @NonNull
    public final android.widget.TextView statUnit;

    @NonNull
    public final android.widget.TextView statHint;

    /**
     * The seven TextView parameters sit next to each other and share one type. A subclass that
     * swaps two of them still compiles, so their order must follow this list exactly.
     */
    protected MainContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, androidx.recyclerview.widget.RecyclerView finishedRecycler, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout finishedLayout, app.databinding.TopBarBaseBinding customTop, android.widget.TextView labelText, android.widget.TextView moreText, android.widget.TextView statTitle, android.widget.TextView statLabel, android.widget.TextView statValue, android.widget.TextView statUnit, android.widget.TextView statHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.finishedRecycler = finishedRecycler;
        this.finishedLayout = finishedLayout;
        this.customTop = customTop;
        // This is the customTop reference again, not a separate argument. Both fields always point
        // to one object, so anything done through one is seen through the other.
        this.titleBar = customTop;
        this.labelText = labelText;
        this.moreText = moreText;
        this.statTitle = statTitle;
        this.statLabel = statLabel;
        this.statValue = statValue;
        this.statUnit = statUnit;
        this.statHint = statHint;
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
