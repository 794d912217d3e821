/*
 * Builds a FilterListBinding from a form layout that includes a separate top-bar layout. The
 * include table makes mapBindings turn the custom_top include into its own TopBarBaseBinding in
 * slot 1, while the form views with ids fill slots 2 to 16. The constructor registers that inner
 * binding as contained in this one, and invalidation, pending checks and binding passes are all
 * forwarded to it. This binding's own dirty-flag word only records its state, since it writes
 * nothing to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class FormPageBinding extends FilterListBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots: the root at 0, the include at 1 and fifteen views with ids at 2 to
        // 16. The include entry is attached to slot 0, the root, and names custom_top, slot 1 and
        // LayoutIds.custom_top.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout, not the constructor: the form button is slot 16 but the first
        // argument passed to the parent.
        sViewsWithIds.put(ViewIds.formRoundLayout, 2);
        sViewsWithIds.put(ViewIds.formText1, 3);
        sViewsWithIds.put(ViewIds.formText2, 4);
        sViewsWithIds.put(ViewIds.infoText, 5);
        sViewsWithIds.put(ViewIds.hintText, 6);
        sViewsWithIds.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.formText3, 8);
        sViewsWithIds.put(ViewIds.formOption1, 9);
        sViewsWithIds.put(ViewIds.formCheck1, 10);
        sViewsWithIds.put(ViewIds.formOption2, 11);
        sViewsWithIds.put(ViewIds.formCheck2, 12);
        sViewsWithIds.put(ViewIds.formOption3, 13);
        sViewsWithIds.put(ViewIds.formCheck3, 14);
        sViewsWithIds.put(ViewIds.formText4, 15);
        sViewsWithIds.put(ViewIds.formButton, 16);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public FormPageBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FormPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding. Every cast must match the slot
        // of its id; for example, slot 1 is the included top bar and slot 7 is the recycler view.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // customTop is assigned only by the super constructor, so it can be registered as a
        // contained binding only after that call and before the first invalidateAll.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any nonzero value already counts as pending, so the exact bit
                // does not change what hasPendingBindings reports.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so that the included top bar is marked dirty together with the
        // page.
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
        // A clean page still reports pending work while its included top bar is dirty.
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
        // Runs the included binding's pending work after this binding's own flags have been
        // cleared.
        executeBindingsOn(customTop);
    }
    /**
     * Replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
