/*
 * Light variant of the profile detail binding. It uses the same sixteen IDs, the same slot numbers
 * and the same 17-slot array, so both detail layouts must declare these IDs for mapBindings to
 * fill every slot. The array constructor passes the slots to DetailBaseBinding, keeps slot 0 as
 * layoutRoot and requests a rebind, and that rebind only clears the dirty flag.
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

public class ProfileDetailLightBinding extends DetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This table is identical to the one in ProfileDetailBinding. Changing an ID or slot in one
     * without the other makes the two variants wire different views to the same field.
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

    /**
     * Starts at -1 so the binding reads as pending from the moment it is created. invalidateAll
     * then sets it to 0x1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;
    public ProfileDetailLightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProfileDetailLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in base-parameter order, not slot order. For example, bindings[16]
        // (detailTitle) becomes titleText, bindings[13] (detailTag) becomes tagText and
        // bindings[10] (detailTime) becomes timeText.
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
        // Slot 0 is kept here as layoutRoot because the base's rootLayout field already holds
        // bindings[1], the header.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // invalidateAll is called last, after the root tag is set, so the first scheduled rebind
        // sees a fully wired binding.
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
