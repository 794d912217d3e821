package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the payment method popup: the views the screen reads, in the order its subclasses
 * pass them.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.ImageView coverImage;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView actionButton
        , android.widget.ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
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
