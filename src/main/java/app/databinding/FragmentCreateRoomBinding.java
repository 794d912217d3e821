/*
 * Binds the create-room screen's layout. It has a top bar included in slot 1 and ten id-tagged
 * views in slots 2 to 11: a radio group with two radio buttons, a round panel, a round button and
 * five text views. One mapBindings walk fills the 12 slots, and the constructor passes them to
 * RadioOptionsBaseBinding in that class's parameter order. No variables are bound, so
 * invalidating, checking and executing this binding each reach only its own dirty flags and the
 * included top bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class FragmentCreateRoomBinding extends RadioOptionsBaseBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces it with 2.
     */
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The 12 here and in mapBindings must both exceed the highest slot used, 11.
        INCLUDE_INFO = new IncludedLayouts(12);
        INCLUDE_INFO.setIncludes(
            0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});

        // The slot numbers must match the casts in the constructor below. For example, the radio
        // group lands in slot 2 and is passed third, after the button from slot 10 and the panel
        // from slot 5.
        VIEW_ID_MAP.put(ViewIds.optionsGroup, 2);
        VIEW_ID_MAP.put(ViewIds.optionsFirstRadio, 3);
        VIEW_ID_MAP.put(ViewIds.optionsSecondRadio, 4);
        VIEW_ID_MAP.put(ViewIds.optionsPanel, 5);
        VIEW_ID_MAP.put(ViewIds.optionsTextFifth, 6);
        VIEW_ID_MAP.put(ViewIds.optionsTextFourth, 7);
        VIEW_ID_MAP.put(ViewIds.optionsTextSecond, 8);
        VIEW_ID_MAP.put(ViewIds.optionsTextThird, 9);
        VIEW_ID_MAP.put(ViewIds.optionsButton, 10);
        VIEW_ID_MAP.put(ViewIds.optionsTextFirst, 11);
    }

    public FragmentCreateRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 12, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public FragmentCreateRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of local observable fields.
        super(bindingComponent, root, 1,
            (QMUIRoundButton)bindings[10],
            (QMUIRoundLinearLayout)bindings[5],
            (RadioGroup)bindings[2],
            (RadioButton)bindings[3],
            (RadioButton)bindings[4],
            (TopBarBaseBinding)bindings[1],
            (TextView)bindings[11],
            (TextView)bindings[8],
            (TextView)bindings[9],
            (TextView)bindings[7],
            (TextView)bindings[6]);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // includedTopBinding exists only after the super call, so it is registered as a contained
        // child here rather than earlier.
        setContainedBinding(this.includedTopBinding);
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

        // Pending work in the included top bar also counts, because executeBindings passes it on.
        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending until executeBindings clears it.
            this.dirtyFlags = 2;
        }
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedTopBinding);
    }
}
