/*
 * Stores five views, handed in by a subclass constructor, as public final fields once the library
 * base is set up with the root and the count of observed fields. Nothing is bound to data, so
 * setVariable and onFieldChange refuse every call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the video recharge page: the views found by id, in the order its subclasses pass
 * them.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView payList;

    @NonNull
    public final android.widget.TextView tvVideoRechargeTip1;

    @NonNull
    public final android.widget.TextView listItemTextSecond;

    @NonNull
    public final android.widget.TextView listItemTextThird;

    /**
     * Arguments are matched by position only. packageList and payList are both RecyclerView, and
     * the three text views are all TextView. A subclass passing them in another order still
     * compiles, and the fields are swapped.
     */
    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView packageList, androidx.recyclerview.widget.RecyclerView payList, android.widget.TextView tvVideoRechargeTip1, android.widget.TextView listItemTextSecond, android.widget.TextView listItemTextThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageList = packageList;
        this.payList = payList;
        this.tvVideoRechargeTip1 = tvVideoRechargeTip1;
        this.listItemTextSecond = listItemTextSecond;
        this.listItemTextThird = listItemTextThird;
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
