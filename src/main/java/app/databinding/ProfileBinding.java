/*
 * Binds a profile layout whose root is itself one of the typed fields, layoutThird, so no separate
 * root field exists. mapBindings fills an 11-slot array from VIEW_ID_MAP, and the second
 * constructor casts the slots into ProfileBaseBinding, then clears the root's tag. dirtyFlags is
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class ProfileBinding extends ProfileBaseBinding {
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        INCLUDE_INFO = null;

        // Slot 0 is not listed because mapBindings puts the root there; the ten ids fill slots 1
        // to 10.
        VIEW_ID_MAP.put(ViewIds.profileLayoutSecond, 1);
        VIEW_ID_MAP.put(ViewIds.profileImageFourth, 2);
        VIEW_ID_MAP.put(ViewIds.profileImageThird, 3);
        VIEW_ID_MAP.put(ViewIds.profileLayoutFirst, 4);
        VIEW_ID_MAP.put(ViewIds.profileSubtitleText, 5);
        VIEW_ID_MAP.put(ViewIds.profileTitleText, 6);
        VIEW_ID_MAP.put(ViewIds.profileImageFifth, 7);
        VIEW_ID_MAP.put(ViewIds.profileImageFirst, 8);
        VIEW_ID_MAP.put(ViewIds.profileImageSixth, 9);
        VIEW_ID_MAP.put(ViewIds.profileImageSecond, 10);
    }

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped views.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 11, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0, the root, becomes layoutThird; layoutFirst comes from slot 4 and layoutSecond
        // from slot 1. Images first to sixth take slots 8, 10, 3, 2, 7 and 9, and the title and
        // subtitle take slots 6 and 5.
        super(bindingComponent, root, 0,
            (ConstraintLayout)bindings[4],
            (ConstraintLayout)bindings[1],
            (ConstraintLayout)bindings[0],
            (ImageView)bindings[8],
            (ImageView)bindings[10],
            (ImageView)bindings[3],
            (ImageView)bindings[2],
            (ImageView)bindings[7],
            (ImageView)bindings[9],
            (TextView)bindings[6],
            (TextView)bindings[5]);

        // Uses layoutThird because it is the root view; its marker tag is cleared before
        // setRootTag stores this binding on the root.
        this.layoutThird.setTag(null);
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
            // 1 is the bit above zero local fields, so hasPendingBindings reports true until the
            // next pass.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
