/*
 * Binds a compact list item: a ConstraintLayout root with three TextViews and two RecyclerViews,
 * without variables or included layouts. The root-only constructor runs mapBindings over a 6-slot
 * array, and the array constructor casts each slot, passes the views to ListItemBaseBinding,
 * clears the root's tag and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ViewIds;

public class ListItemCompactBinding extends ListItemBaseBinding {
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        INCLUDE_INFO = null;

        // listItemTextFirst, Second and Third take slots 1, 2 and 4; listView and listItemRecycler
        // take 3 and 5.
        VIEW_ID_MAP.put(ViewIds.listItemTextFirst, 1);
        VIEW_ID_MAP.put(ViewIds.listItemTextSecond, 2);
        VIEW_ID_MAP.put(ViewIds.listView, 3);
        VIEW_ID_MAP.put(ViewIds.listItemTextThird, 4);
        VIEW_ID_MAP.put(ViewIds.listItemRecycler, 5);
    }

    public ListItemCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 6, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public ListItemCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passed in the order listItemRecycler (slot 5), listView (slot 3), then the three texts;
        // no local fields, because nothing is included.
        super(bindingComponent, root, 0,
            (RecyclerView)bindings[5],
            (RecyclerView)bindings[3],
            (TextView)bindings[1],
            (TextView)bindings[2],
            (TextView)bindings[4]);

        this.rootLayout = (ConstraintLayout)bindings[0];
        // Removes the tag mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 sits just above the zero local fields passed to super.
            this.dirtyFlags = 1;
        }

        // Schedules the pass that executeBindings performs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just resets the flag to zero.
            this.dirtyFlags = 0;
        }
    }
}
