/*
 * Builds a SettingsBaseBinding from a scrolling settings layout made of rows, switches, images,
 * texts, an edit field and a button. Guided by the id table, mapBindings walks the inflated tree
 * and stores each view that has an id at its listed slot of a 47-slot array, with the ScrollView
 * root at slot 0. The constructor then casts the slots and passes them in the parent's parameter
 * order, which differs from slot order, and keeps the root in a field here. No data is bound: the
 * dirty flags only record whether a rebind pass is pending, and that pass clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class SettingsPageBinding extends SettingsBaseBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 46 are each read back by exactly one cast in the constructor. Adding a view
        // therefore means a new id entry, a larger array size and a new cast, all using the same
        // slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topLayout, 1);
        sViewsWithIds.put(ViewIds.settingsText1, 2);
        sViewsWithIds.put(ViewIds.settingsImage1, 3);
        sViewsWithIds.put(ViewIds.settingsRoundLayout1, 4);
        sViewsWithIds.put(ViewIds.settingsImage2, 5);
        sViewsWithIds.put(ViewIds.settingsText2, 6);
        sViewsWithIds.put(ViewIds.settingsLayout1, 7);
        sViewsWithIds.put(ViewIds.settingsLayout2, 8);
        sViewsWithIds.put(ViewIds.settingsRoundLayout2, 9);
        sViewsWithIds.put(ViewIds.settingsImage3, 10);
        sViewsWithIds.put(ViewIds.settingsRoundLayout3, 11);
        sViewsWithIds.put(ViewIds.settingsText3, 12);
        sViewsWithIds.put(ViewIds.settingsRoundLayout4, 13);
        sViewsWithIds.put(ViewIds.settingsText4, 14);
        sViewsWithIds.put(ViewIds.settingsRow1, 15);
        sViewsWithIds.put(ViewIds.settingsImage4, 16);
        sViewsWithIds.put(ViewIds.settingsRoundLayout5, 17);
        sViewsWithIds.put(ViewIds.settingsText5, 18);
        sViewsWithIds.put(ViewIds.settingsEdit, 19);
        sViewsWithIds.put(ViewIds.settingsImage5, 20);
        sViewsWithIds.put(ViewIds.settingsButton, 21);
        sViewsWithIds.put(ViewIds.settingsImage6, 22);
        sViewsWithIds.put(ViewIds.settingsRoundLayout6, 23);
        sViewsWithIds.put(ViewIds.settingsText6, 24);
        sViewsWithIds.put(ViewIds.settingsText7, 25);
        sViewsWithIds.put(ViewIds.settingsText8, 26);
        sViewsWithIds.put(ViewIds.settingsText9, 27);
        sViewsWithIds.put(ViewIds.settingsRow2, 28);
        sViewsWithIds.put(ViewIds.settingsSwitch1, 29);
        sViewsWithIds.put(ViewIds.settingsLine1, 30);
        sViewsWithIds.put(ViewIds.settingsRow3, 31);
        sViewsWithIds.put(ViewIds.settingsSwitch2, 32);
        sViewsWithIds.put(ViewIds.lineView, 33);
        sViewsWithIds.put(ViewIds.settingsRow4, 34);
        sViewsWithIds.put(ViewIds.settingsSwitch3, 35);
        sViewsWithIds.put(ViewIds.settingsLine2, 36);
        sViewsWithIds.put(ViewIds.settingsRow5, 37);
        sViewsWithIds.put(ViewIds.settingsSwitch4, 38);
        sViewsWithIds.put(ViewIds.settingsLine3, 39);
        sViewsWithIds.put(ViewIds.settingsRow6, 40);
        sViewsWithIds.put(ViewIds.settingsText10, 41);
        sViewsWithIds.put(ViewIds.settingsSwitch5, 42);
        sViewsWithIds.put(ViewIds.settingsLinear1, 43);
        sViewsWithIds.put(ViewIds.infoText, 44);
        sViewsWithIds.put(ViewIds.settingsLinear2, 45);
        sViewsWithIds.put(ViewIds.hintText, 46);
    }
    public final ScrollView mboundView0;

    public SettingsPageBinding(DataBindingComponent bindingComponent,
            View root) {
        // 47 = the ScrollView root at slot 0 plus forty-six views with ids at slots 1 to 46, so
        // this size must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public SettingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: the button from slot 21 comes
        // first, then the layout at slot 7 and the top layout at slot 1. Many neighbours share a
        // type (six ImageViews, five Switches, twelve TextViews), so a wrong slot still compiles
        // but binds a field to another view. For example, the first Switch argument is
        // settingsSwitch2 at slot 32, and settingsSwitch1 at slot 29 comes fifth.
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
            , (LinearLayout) bindings[43]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23]
            , (LinearLayout) bindings[45]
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
        // Clears the ScrollView root's plain tag once it has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step. After the field initializer set every flag bit, this leaves only bit 0x1 and
        // requests a rebind.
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
            // Any nonzero value, whether from invalidateAll or from the initializer, means a
            // rebind is pending.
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
