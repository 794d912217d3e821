package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the meeting transcript tab: the views the screen reads, in the order its
 * subclasses pass them.
 */
public abstract class ListWithHeaderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final app.databinding.RecordHeaderBinding header;

    protected ListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , app.databinding.RecordHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.header = header;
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
