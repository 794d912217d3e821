/*
 * Abstract holder for a footer's icon view and three TextViews. The subclass constructor sets them
 * once, and no variable or observable field is bound, so nothing here ever requests a rebind on
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBaseBinding extends ViewDataBinding {

    public final View iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    /**
     * iconView is typed as View rather than ImageView, so whatever view type sits in that slot is
     * accepted without a cast failure.
     */
    public FooterBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        View iconView,
        TextView titleText,
        TextView subtitleText,
        TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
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
