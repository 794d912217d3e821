/*
 * Binds the sw600dp summary tab into DialogBaseBinding, handing up a message TextView, a confirm
 * Button, a title TextView and a binding for the header include. The public constructor maps the
 * tree into five slots. The private constructor casts them in that order, wraps the header, tags
 * the root and marks itself dirty. Pending work is one lock-guarded flag word, which
 * executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

/**
 * Binds layout-sw600dp/fragment_trans_summary.xml: the meeting summary tab. It holds no variables,
 * so a rebind only clears the dirty flag.
 */
public class FragmentTransSummarySw600dpBinding extends DialogBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.messageText, 1);
        sViewsWithIds.put(ViewIds.confirmButton, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        // Slots 1 to 4 follow the parent's parameter order; any added id needs an index below the
        // 5 given to mapBindings.
        sViewsWithIds.put(ViewIds.headerInclude, 4);
    }

    public long mDirtyFlags = -1;

    public FragmentTransSummarySw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTransSummarySw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding the wrong view type, such as a non-Button in slot 2, throws
        // ClassCastException before any field here is set.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (bindings[4] != null) ? RecordHeaderBinding.bind((android.view.View) bindings[4]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
