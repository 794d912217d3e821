/*
 * Binds a scrolling settings screen: a NestedScrollView root over thirty-nine id-mapped views (a
 * top view, rows of ConstraintLayouts, two images, eight dividers and sixteen text views).
 * mapBindings walks the inflated tree into a forty-slot array, and the constructor casts each slot
 * and hands the views to FragmentDeviceBinding in that class's parameter order, which differs from
 * the slot order. The binding declares no variables, so dirtyFlags only tracks whether the first
 * bind after construction or invalidateAll has run. Changing the layout means keeping the id
 * table, the slot count and the cast list in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class FragmentSettingsAltBinding extends FragmentDeviceBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // views
    public final androidx.core.widget.NestedScrollView scrollContainer;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // No includes exist, so the null table tells mapBindings to search only for the views
        // whose ids are listed below.
        includedLayouts = null;
        {
            // Each id maps to the slot matching the number in its name: settingsTopView takes 1
            // and the rest follow in order up to settingsLayout39 at 39. The one exception is
            // iconImage, which takes slot 23. A new id must take slot 40 and the size passed to
            // mapBindings must grow with it.
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(ViewIds.settingsTopView, 1);
            viewsWithIds.put(ViewIds.settingsLayout2, 2);
            viewsWithIds.put(ViewIds.settingsImage3, 3);
            viewsWithIds.put(ViewIds.settingsText4, 4);
            viewsWithIds.put(ViewIds.settingsText5, 5);
            viewsWithIds.put(ViewIds.settingsText6, 6);
            viewsWithIds.put(ViewIds.settingsLayout7, 7);
            viewsWithIds.put(ViewIds.settingsText8, 8);
            viewsWithIds.put(ViewIds.settingsText9, 9);
            viewsWithIds.put(ViewIds.settingsText10, 10);
            viewsWithIds.put(ViewIds.settingsLayout11, 11);
            viewsWithIds.put(ViewIds.settingsText12, 12);
            viewsWithIds.put(ViewIds.settingsText13, 13);
            viewsWithIds.put(ViewIds.settingsText14, 14);
            viewsWithIds.put(ViewIds.settingsText15, 15);
            viewsWithIds.put(ViewIds.settingsLayout16, 16);
            viewsWithIds.put(ViewIds.settingsText17, 17);
            viewsWithIds.put(ViewIds.settingsText18, 18);
            viewsWithIds.put(ViewIds.settingsText19, 19);
            viewsWithIds.put(ViewIds.settingsText20, 20);
            viewsWithIds.put(ViewIds.settingsLayout21, 21);
            viewsWithIds.put(ViewIds.settingsText22, 22);
            viewsWithIds.put(ViewIds.iconImage, 23);
            viewsWithIds.put(ViewIds.settingsDivider24, 24);
            viewsWithIds.put(ViewIds.settingsLayout25, 25);
            viewsWithIds.put(ViewIds.settingsDivider26, 26);
            viewsWithIds.put(ViewIds.settingsLayout27, 27);
            viewsWithIds.put(ViewIds.settingsDivider28, 28);
            viewsWithIds.put(ViewIds.settingsLayout29, 29);
            viewsWithIds.put(ViewIds.settingsDivider30, 30);
            viewsWithIds.put(ViewIds.settingsLayout31, 31);
            viewsWithIds.put(ViewIds.settingsDivider32, 32);
            viewsWithIds.put(ViewIds.settingsLayout33, 33);
            viewsWithIds.put(ViewIds.settingsDivider34, 34);
            viewsWithIds.put(ViewIds.settingsLayout35, 35);
            viewsWithIds.put(ViewIds.settingsDivider36, 36);
            viewsWithIds.put(ViewIds.settingsLayout37, 37);
            viewsWithIds.put(ViewIds.settingsDivider38, 38);
            viewsWithIds.put(ViewIds.settingsLayout39, 39);
        }
    }

    public FragmentSettingsAltBinding(DataBindingComponent bindingComponent, View view) {
        // 40 is the root slot plus the thirty-nine mapped ids; a smaller number would leave views
        // with no slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 40, includedLayouts, viewsWithIds));
    }

    public FragmentSettingsAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots reach the parent constructor grouped by type, not by number: eleven
        // ConstraintLayouts come first (35, 37, 2, 25, 39, 33, 21, 16, 27, 31, 29), then images 3
        // and 23, then the eight dividers, layouts 7 and 11, sixteen text views, and finally slot
        // 1 last. Since many arguments share a type, two swapped slots compile and run but wire
        // the wrong view to a field; a cast to a class the view is not throws ClassCastException.
        super(bindingComponent, view, 0,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (View) bindings[28] // settingsDivider28
            , (View) bindings[26] // settingsDivider26
            , (View) bindings[32] // settingsDivider32
            , (View) bindings[34] // settingsDivider34
            , (View) bindings[36] // settingsDivider36
            , (View) bindings[38] // settingsDivider38
            , (View) bindings[24] // settingsDivider24
            , (View) bindings[30] // settingsDivider30
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (View) bindings[1] // settingsTopView
            );
        // Slot 0 is the inflated root and must be a NestedScrollView for this cast to succeed.
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to that view.
        this.scrollContainer.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the lock on this binding guards dirtyFlags, so a check racing with
            // executeBindings sees either the old or the cleared value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable exists; any non-zero value counts as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the whole bind step, since no view takes a value from data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
