/*
 * Binds a layout of header texts, a round button, item layouts and dividers to
 * ActionPanelBaseBinding's view fields, keeping the ConstraintLayout root in its own field.
 * mapBindings fills 17 slots from the ids in sViewsWithIds, and the long constructor hands them to
 * the base in its parameter order. Because executeBindings writes no views, the remaining methods
 * only mark work as pending, report it and clear it.
 */
package app.databinding;

import android.view.View;

public class ActionPanelBinding extends ActionPanelBaseBinding  {

    /**
     * No included layouts, so mapBindings creates no child bindings for this layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot from 1 to 16, with slot 0 left for the root. For example,
        // headerLayout maps to 2, so bindings[2] is cast to ConstraintLayout and passed as the
        // third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.topView, 1);
        sViewsWithIds.put(app.resource.ViewIds.headerLayout, 2);
        sViewsWithIds.put(app.resource.ViewIds.headerFirstText, 3);
        sViewsWithIds.put(app.resource.ViewIds.headerSecondText, 4);
        sViewsWithIds.put(app.resource.ViewIds.infoText, 5);
        sViewsWithIds.put(app.resource.ViewIds.headerFourthText, 6);
        sViewsWithIds.put(app.resource.ViewIds.roundButton, 7);
        sViewsWithIds.put(app.resource.ViewIds.firstItemLayout, 8);
        sViewsWithIds.put(app.resource.ViewIds.firstItemDivider, 9);
        sViewsWithIds.put(app.resource.ViewIds.secondItemLayout, 10);
        sViewsWithIds.put(app.resource.ViewIds.secondItemDivider, 11);
        sViewsWithIds.put(app.resource.ViewIds.thirdItemLayout, 12);
        sViewsWithIds.put(app.resource.ViewIds.thirdItemDivider, 13);
        sViewsWithIds.put(app.resource.ViewIds.fourthItemLayout, 14);
        sViewsWithIds.put(app.resource.ViewIds.fourthItemDivider, 15);
        sViewsWithIds.put(app.resource.ViewIds.fifthItemLayout, 16);
    }
    /**
     * Nonzero means pending; it starts at -1 and invalidateAll sets it to 0x1 before construction
     * ends.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the 16 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters; 0 is the number of
        // observable local fields.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after the view is stored; setRootTag next tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock; requestRebind is called after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

}
