/*
 * Builds a ContactsPageBinding from an inflated contacts layout. mapBindings fills a 13-slot array
 * using the id table, with the constraint-layout root at slot 0 and each view that has an id at
 * its listed slot. The constructor casts the slots in the parent's parameter order and keeps the
 * root in a field here. A dirty-flag word tracks pending rebinds, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class ContactsPageImpl extends ContactsPageBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout, not the parent constructor's order. For example,
        // radioLeft is slot 4 but the first constructor argument.
        sViewsWithIds.put(ViewIds.topLayout, 1);
        sViewsWithIds.put(ViewIds.avatarImage, 2);
        sViewsWithIds.put(ViewIds.radioGroup, 3);
        sViewsWithIds.put(ViewIds.radioLeft, 4);
        sViewsWithIds.put(ViewIds.radioRight, 5);
        sViewsWithIds.put(ViewIds.searchView, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
        sViewsWithIds.put(ViewIds.contentLayout, 8);
        sViewsWithIds.put(ViewIds.hintText, 9);
        sViewsWithIds.put(ViewIds.recyclerView, 10);
        sViewsWithIds.put(ViewIds.secondList, 11);
        sViewsWithIds.put(ViewIds.sideBar, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ContactsPageImpl(DataBindingComponent bindingComponent,
            View root) {
        // 13 = the root plus twelve views with ids at slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ContactsPageImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot of the matching view id. The recyclerView id maps to slot
        // 10, which becomes listView, while secondList comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.valtator.speakfreely.ui.view.SearchCustomView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.valtator.speakfreely.ui.view.WaveSideBarView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once it has been found.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it drops the all-ones start value to bit 0x1 and
        // asks for a rebind.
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
            // Any nonzero flag value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
