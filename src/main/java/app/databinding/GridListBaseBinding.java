/*
 * Abstract holder for a two-list screen with a footer: three RecyclerViews and three TextViews,
 * each set once through the constructor. Like the other base bindings here, it declares no
 * variables and no observable fields, so a rebind can only start from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridListBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final RecyclerView footerList;

    /**
     * Arguments are stored in the field of the same name. A subclass must pass its cast views in
     * exactly this order, because the RecyclerView and TextView slots are not distinguished by
     * type.
     */
    public GridListBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RecyclerView listView,
        RecyclerView gridView,
        TextView titleText,
        TextView subtitleText,
        TextView footerText,
        RecyclerView footerList) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.gridView = gridView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerList = footerList;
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
