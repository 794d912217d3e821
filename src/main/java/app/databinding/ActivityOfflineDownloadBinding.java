/*
 * Binds the offline download screen's layout. One tree walk fills a 12-slot array: the root goes
 * in slot 0, the included top bar's binding in slot 1, and the id-tagged views in slots 2 to 11.
 * The constructor hands these slots to MainContentBaseBinding in that class's parameter order. No
 * variables are declared, so a rebind here only clears the flags and runs the included top bar,
 * which is also invalidated and checked together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class ActivityOfflineDownloadBinding extends MainContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 must equal the count passed to mapBindings and cover the highest slot, 11.
        // setIncludes records that the custom_top layout in slot 1 sits under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"custom_top"}
            , new int[] {1}
            , new int[] {LayoutIds.customTop});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. The constructor's casts read the same slots, so
        // changing a slot number here means changing the matching cast too.
        sViewsWithIds.put(ViewIds.statTitle, 2);
        sViewsWithIds.put(ViewIds.statValue, 3);
        sViewsWithIds.put(ViewIds.statUnit, 4);
        sViewsWithIds.put(ViewIds.statLabel, 5);
        sViewsWithIds.put(ViewIds.statHint, 6);
        sViewsWithIds.put(ViewIds.labelText, 7);
        sViewsWithIds.put(ViewIds.roundLayout, 8);
        sViewsWithIds.put(ViewIds.subRecyclerView, 9);
        sViewsWithIds.put(ViewIds.moreText, 10);
        sViewsWithIds.put(ViewIds.recyclerView, 11);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;
    public ActivityOfflineDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityOfflineDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields. The slots are reordered to fit the
        // parent's parameters; for example, the recycler view from slot 11 is passed first.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (QMUIRoundLinearLayout) bindings[8]
            , (TopBarBaseBinding) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // customTop is only set by the super call above, so registering it as a contained child
        // must come after that call.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings stores 0.
                mDirtyFlags = 0x2L;
        }
        customTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here too, because executeBindings runs it.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(customTop);
    }

}
