/*
 * Abstract holder for a pull-to-refresh list: a RecyclerView inside a SmartRefreshLayout, an
 * included top-bar binding, and a TextView shown for the empty state. Each reference is set once
 * by the subclass, and with no variables or observable fields this class never starts a rebind
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding, not a View. The subclass passes the included layout's binding here and is
     * responsible for invalidating and executing it.
     */
    public final TopBarBaseBinding customTop;

    public final TextView emptyText;

    /**
     * Each argument goes to the field of the same name. localFieldCount is passed to
     * ViewDataBinding, and RefreshListBinding passes 1.
     */
    public RefreshListBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RecyclerView listView,
        SmartRefreshLayout refreshLayout,
        TopBarBaseBinding customTop,
        TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.customTop = customTop;
        this.emptyText = emptyText;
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
