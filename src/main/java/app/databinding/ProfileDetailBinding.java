/*
 * Binds a profile detail layout to the sixteen views held by DetailBaseBinding. mapBindings fills
 * a 17-slot array: the outer root goes in slot 0 and each ID from sViewsWithIds goes in its own
 * slot. The array constructor casts the slots into the base constructor's parameter order, keeps
 * the outer root as layoutRoot and requests a rebind. That rebind only resets mDirtyFlags, because
 * no view values are set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.resource.ViewIds;

public class ProfileDetailBinding extends DetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 16 follow layout order, not the base constructor's order. detailHeader is slot 1,
     * but detailTitle, slot 16, is the first TextView handed to the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.detailHeader, 1);
        sViewsWithIds.put(ViewIds.detailCover, 2);
        sViewsWithIds.put(ViewIds.detailDate, 3);
        sViewsWithIds.put(ViewIds.detailSubtitle, 4);
        sViewsWithIds.put(ViewIds.detailPrice, 5);
        sViewsWithIds.put(ViewIds.detailName, 6);
        sViewsWithIds.put(ViewIds.detailStatus, 7);
        sViewsWithIds.put(ViewIds.detailCount, 8);
        sViewsWithIds.put(ViewIds.detailDesc, 9);
        sViewsWithIds.put(ViewIds.detailTime, 10);
        sViewsWithIds.put(ViewIds.detailTagList, 11);
        sViewsWithIds.put(ViewIds.detailList, 12);
        sViewsWithIds.put(ViewIds.detailTag, 13);
        sViewsWithIds.put(ViewIds.recyclerView, 14);
        sViewsWithIds.put(ViewIds.detailButton, 15);
        sViewsWithIds.put(ViewIds.detailTitle, 16);
    }

    public final ConstraintLayout layoutRoot;

    public long mDirtyFlags = -1;
    public ProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one slot per ID plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bindings[15] (detailButton) becomes actionButton, bindings[1]
        // (detailHeader) becomes the base's rootLayout, bindings[12] (detailList) becomes
        // listView, bindings[14] (recyclerView) becomes secondaryList and bindings[11]
        // (detailTagList) becomes tagList. Changing a slot number means editing the matching cast
        // here.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            );
        // layoutRoot is the outer view in slot 0. It is a different object from the inherited
        // rootLayout, which holds the detailHeader view.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Requests the first rebind as soon as the binding exists. All that rebind does is reset
        // mDirtyFlags to zero.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
