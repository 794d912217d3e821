/*
 * Binds a settings screen whose root is a ScrollView, with forty-six id-mapped views, no includes
 * and no variables. mapBindings fills a forty-seven-slot array from the id table. The constructor
 * casts every slot from 1 to 46 into SettingsBaseBinding's fields in that class's parameter order,
 * which does not follow slot order. Afterwards the only state is the dirty flag: invalidateAll
 * sets one bit and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class SettingsBindingImpl extends SettingsBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.ScrollView mboundView0;

    static {
        // No includes, so each view is found by id alone and no contained bindings need
        // registering.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered 1 to 46 in this table's order, not in the order of the constructor
        // arguments. Adding a view means a new slot here, a larger array size below, and a cast in
        // the right argument position.
        sViewsWithIds.put(ViewIds.title_layout, 1);
        sViewsWithIds.put(ViewIds.settings_text_nine, 2);
        sViewsWithIds.put(ViewIds.settings_image_five, 3);
        sViewsWithIds.put(ViewIds.option_group_one, 4);
        sViewsWithIds.put(ViewIds.settings_image_one, 5);
        sViewsWithIds.put(ViewIds.settings_text_one, 6);
        sViewsWithIds.put(ViewIds.header_layout, 7);
        sViewsWithIds.put(ViewIds.body_layout, 8);
        sViewsWithIds.put(ViewIds.option_group_two, 9);
        sViewsWithIds.put(ViewIds.settings_image_two, 10);
        sViewsWithIds.put(ViewIds.option_group_three, 11);
        sViewsWithIds.put(ViewIds.settings_text_five, 12);
        sViewsWithIds.put(ViewIds.option_group_four, 13);
        sViewsWithIds.put(ViewIds.settings_text_seven, 14);
        sViewsWithIds.put(ViewIds.option_item_one, 15);
        sViewsWithIds.put(ViewIds.settings_image_four, 16);
        sViewsWithIds.put(ViewIds.option_group_six, 17);
        sViewsWithIds.put(ViewIds.settings_text_eight, 18);
        sViewsWithIds.put(ViewIds.settings_edit, 19);
        sViewsWithIds.put(ViewIds.settings_image_six, 20);
        sViewsWithIds.put(ViewIds.settings_button, 21);
        sViewsWithIds.put(ViewIds.settings_image_three, 22);
        sViewsWithIds.put(ViewIds.option_group_five, 23);
        sViewsWithIds.put(ViewIds.settings_text_two, 24);
        sViewsWithIds.put(ViewIds.settings_text_six, 25);
        sViewsWithIds.put(ViewIds.settings_text_four, 26);
        sViewsWithIds.put(ViewIds.settings_text_three, 27);
        sViewsWithIds.put(ViewIds.round_layout_one, 28);
        sViewsWithIds.put(ViewIds.switch_five, 29);
        // divider_one at slot 30 is the first plain View argument; the other dividers at 33, 36
        // and 39 follow in order.
        sViewsWithIds.put(ViewIds.divider_one, 30);
        sViewsWithIds.put(ViewIds.round_layout_two, 31);
        // switch_one at slot 32 is the first Switch argument, while switch_five at slot 29 is the
        // last, so slot order and argument order disagree.
        sViewsWithIds.put(ViewIds.switch_one, 32);
        sViewsWithIds.put(ViewIds.divider_two, 33);
        sViewsWithIds.put(ViewIds.option_item_three, 34);
        sViewsWithIds.put(ViewIds.switch_four, 35);
        sViewsWithIds.put(ViewIds.divider_three, 36);
        sViewsWithIds.put(ViewIds.option_item_two, 37);
        sViewsWithIds.put(ViewIds.switch_two, 38);
        sViewsWithIds.put(ViewIds.divider_four, 39);
        sViewsWithIds.put(ViewIds.option_item_four, 40);
        sViewsWithIds.put(ViewIds.settings_text_ten, 41);
        sViewsWithIds.put(ViewIds.switch_three, 42);
        sViewsWithIds.put(ViewIds.option_row_one, 43);
        sViewsWithIds.put(ViewIds.footer_text, 44);
        sViewsWithIds.put(ViewIds.option_row_two, 45);
        // count_text takes the highest slot, 46, which sets the array size to 47.
        sViewsWithIds.put(ViewIds.count_text, 46);
    }

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the root at slot 0 plus the 46 ids above; it must stay one more than the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The first argument is the Button at slot 21 (settings_button).
        // The twelve TextView arguments run text_one (6) through text_seven (14), then footer
        // (44), count (46), text_eight (18), text_nine (2) and text_ten (41). Types alone do not
        // catch a swap among same-typed views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[28]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[31]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[43]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[45]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[37]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[40]
            , (android.widget.Switch) bindings[32]
            , (android.widget.Switch) bindings[38]
            , (android.widget.Switch) bindings[42]
            , (android.widget.Switch) bindings[35]
            , (android.widget.Switch) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root ScrollView's leftover tag so that setRootTag can store this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No includes, so the invalidate bit is 0x1 and there is nothing to forward.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags and returns; no view is updated from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
