/*
 * Abstract holder for sixteen views of a summary layout: a round action button, a constraint
 * layout, an image, three RecyclerViews and ten TextViews. MainButtonBindingImpl fills it by
 * mapping views from an inflated tree and passing them to the constructor, which stores each one
 * in a final field. Nothing is bound to variables or observable fields, so both overrides return
 * false and this class never starts a rebind itself.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ValueAddedServiceSummaryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText1;
    @NonNull
    public final android.widget.TextView valueText2;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView extraList;
    public ValueAddedServiceSummaryBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.recyclerview.widget.RecyclerView secondaryList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText1
        , android.widget.TextView valueText2
        , android.widget.TextView labelText
        , android.widget.TextView hintText
        , android.widget.TextView statusText
        , android.widget.TextView detailText
        , android.widget.TextView footerText
        , android.widget.TextView badgeText
        , androidx.recyclerview.widget.RecyclerView extraList
    ) {
        // Must come first; the superclass keeps the component and root and sizes field tracking
        // from localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        // Each field takes the argument in the same position. Ten TextViews and three
        // RecyclerViews share types, so a caller must keep the order. MainButtonBindingImpl, for
        // example, passes summary_text in the footerText position.
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.extraList = extraList;
    }

    /**
     * False tells the caller the variable id was not taken, so the value has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false for every field means a field change never leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
