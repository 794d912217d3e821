/*
 * Abstract holder with the same shape as the refresh-list base: a RecyclerView, a
 * SmartRefreshLayout, an included top-bar binding and an empty-state TextView, each set once by
 * the subclass. It declares no variables and observes no fields, so rebinds come only from the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshPageBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the included layout's binding object. Keeping it invalidated and executed is the
     * subclass's job.
     */
    public final TopBarBaseBinding customTop;

    public final TextView emptyText;

    /**
     * Fields are assigned in parameter order. localFieldCount is forwarded to ViewDataBinding, and
     * RefreshPageBinding passes 1 for its single include.
     */
    public RefreshPageBaseBinding(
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
