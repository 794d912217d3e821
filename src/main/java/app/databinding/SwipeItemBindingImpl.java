/*
 * Binds a swipeable list row whose root is a SwipeItemLayout and whose eight id-tagged children
 * fill slots 1 to 8. The constructor passes those children to the parent in the order of its
 * parameters. The row binds no variables, so dirtyFlags only marks a pending rebind: -1 at first,
 * 1 after invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class SwipeItemBindingImpl extends AbstractContactItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // views
    public final com.valtator.speakfreely.ui.view.SwipeItemLayout swipeLayout;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        {
            viewsWithIds = new SparseIntArray();
            // Each number is the array index that mapBindings fills for that id; index 0 is kept
            // for the root.
            viewsWithIds.put(ViewIds.itemLayout, 1);
            viewsWithIds.put(ViewIds.centerIcon, 2);
            viewsWithIds.put(ViewIds.labelText, 3);
            viewsWithIds.put(ViewIds.titleText, 4);
            viewsWithIds.put(ViewIds.detailText, 5);
            viewsWithIds.put(ViewIds.contentLayout, 6);
            viewsWithIds.put(ViewIds.rightIcon, 7);
            viewsWithIds.put(ViewIds.leftIcon, 8);
        }
    }

    public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus the eight ids in viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parent parameter order: itemLayout (1), leftIcon (8), centerIcon (2), rightIcon (7),
        // contentLayout (6), titleText (4), labelText (3), detailText (5).
        super(bindingComponent, view, 0,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.swipeLayout = (com.valtator.speakfreely.ui.view.SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(view);
        // Marks the row dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
