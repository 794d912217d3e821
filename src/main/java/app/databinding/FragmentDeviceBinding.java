/*
 * Gives the device tab's screen typed access to the thirty-nine views of its layout: thirteen
 * ConstraintLayouts, two ImageViews, nine plain Views and fifteen TextViews. A subclass maps the
 * inflated tree, casts each slot and calls the single protected constructor. That constructor
 * copies every argument into a final field in parameter order. No variables or observable fields
 * exist, so setVariable and onFieldChange refuse all input, and the fields keep the views they
 * were given for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the device tab (layout fragment_device, filed as fragment_new_mine in the mapper)
 * inside a scroll view: the views found by id, in the order its subclasses pass them.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {

    /**
     * First of eleven ConstraintLayouts that open the parameter list. Because they share a type, a
     * swap in the subclass's argument order still compiles but wires the wrong row.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout customerServiceLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inviteLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deviceInfoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout usageGuideLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aboutLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userCodeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sleepTimeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout teachingVideoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rechargeDetailLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consumptionDetailsLayout;

    /**
     * logoImage and iconImage are the only ImageViews and are passed in this order, so exchanging
     * them compiles without complaint.
     */
    @NonNull
    public final android.widget.ImageView logoImage;

    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * The divider arguments arrive as 28, 26, 32, 34, 36, 38, sleepTimeDivider, then 30, so the
     * numeric suffixes do not give their positions.
     */
    @NonNull
    public final android.view.View settingsDivider28;

    @NonNull
    public final android.view.View settingsDivider26;

    @NonNull
    public final android.view.View settingsDivider32;

    @NonNull
    public final android.view.View settingsDivider34;

    @NonNull
    public final android.view.View settingsDivider36;

    @NonNull
    public final android.view.View settingsDivider38;

    @NonNull
    public final android.view.View sleepTimeDivider;

    /**
     * Last of the eight divider Views, which sit between the two images and the two later layouts.
     */
    @NonNull
    public final android.view.View settingsDivider30;

    /**
     * Although it is a ConstraintLayout, it is passed as the twenty-second view, after the
     * dividers rather than with the first eleven layouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout baseServiceLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout valueAddedLayout;

    /**
     * First of fifteen consecutive TextView arguments; summaryMore and valueAddedEntry are
     * TextViews too, despite their names.
     */
    @NonNull
    public final android.widget.TextView deviceNameText;

    /**
     * deviceRemainingDaysText and transcriptionRemainingDaysText share a type and are four places
     * apart in the list, so an argument slip between them would not be caught.
     */
    @NonNull
    public final android.widget.TextView deviceRemainingDaysText;

    @NonNull
    public final android.widget.TextView sleepTimeText;

    @NonNull
    public final android.widget.TextView deviceNumberText;

    @NonNull
    public final android.widget.TextView transcriptionRemainingDaysText;

    @NonNull
    public final android.widget.TextView settingsText17;

    @NonNull
    public final android.widget.TextView summaryMore;

    @NonNull
    public final android.widget.TextView transcriptionTrafficText;

    @NonNull
    public final android.widget.TextView activatedOnText;

    @NonNull
    public final android.widget.TextView settingsText8;

    @NonNull
    public final android.widget.TextView serviceStatusText;

    @NonNull
    public final android.widget.TextView authStatusText;

    @NonNull
    public final android.widget.TextView settingsText12;

    @NonNull
    public final android.widget.TextView valueAddedEntry;

    @NonNull
    public final android.widget.TextView deviceTrafficText;

    /**
     * The final argument, and the ninth plain View; it comes after the TextViews rather than with
     * the other Views.
     */
    @NonNull
    public final android.view.View settingsTopView;

    /**
     * Stores each argument as given with no null check, so the NonNull marks hold only if the
     * subclass's mapping found every id.
     */
    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout customerServiceLayout, androidx.constraintlayout.widget.ConstraintLayout inviteLayout, androidx.constraintlayout.widget.ConstraintLayout deviceInfoLayout, androidx.constraintlayout.widget.ConstraintLayout usageGuideLayout, androidx.constraintlayout.widget.ConstraintLayout aboutLayout, androidx.constraintlayout.widget.ConstraintLayout userCodeLayout, androidx.constraintlayout.widget.ConstraintLayout sleepTimeLayout, androidx.constraintlayout.widget.ConstraintLayout summaryLayout, androidx.constraintlayout.widget.ConstraintLayout teachingVideoLayout, androidx.constraintlayout.widget.ConstraintLayout rechargeDetailLayout, androidx.constraintlayout.widget.ConstraintLayout consumptionDetailsLayout, android.widget.ImageView logoImage, android.widget.ImageView iconImage, android.view.View settingsDivider28, android.view.View settingsDivider26, android.view.View settingsDivider32, android.view.View settingsDivider34, android.view.View settingsDivider36, android.view.View settingsDivider38, android.view.View sleepTimeDivider, android.view.View settingsDivider30, androidx.constraintlayout.widget.ConstraintLayout baseServiceLayout, androidx.constraintlayout.widget.ConstraintLayout valueAddedLayout, android.widget.TextView deviceNameText, android.widget.TextView deviceRemainingDaysText, android.widget.TextView sleepTimeText, android.widget.TextView deviceNumberText, android.widget.TextView transcriptionRemainingDaysText, android.widget.TextView settingsText17, android.widget.TextView summaryMore, android.widget.TextView transcriptionTrafficText, android.widget.TextView activatedOnText, android.widget.TextView settingsText8, android.widget.TextView serviceStatusText, android.widget.TextView authStatusText, android.widget.TextView settingsText12, android.widget.TextView valueAddedEntry, android.widget.TextView deviceTrafficText, android.view.View settingsTopView) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it;
        // onFieldChange below ignores any change those slots report.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerServiceLayout = customerServiceLayout;
        this.inviteLayout = inviteLayout;
        this.deviceInfoLayout = deviceInfoLayout;
        this.usageGuideLayout = usageGuideLayout;
        this.aboutLayout = aboutLayout;
        this.userCodeLayout = userCodeLayout;
        this.sleepTimeLayout = sleepTimeLayout;
        this.summaryLayout = summaryLayout;
        this.teachingVideoLayout = teachingVideoLayout;
        this.rechargeDetailLayout = rechargeDetailLayout;
        this.consumptionDetailsLayout = consumptionDetailsLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.settingsDivider28 = settingsDivider28;
        this.settingsDivider26 = settingsDivider26;
        this.settingsDivider32 = settingsDivider32;
        this.settingsDivider34 = settingsDivider34;
        this.settingsDivider36 = settingsDivider36;
        this.settingsDivider38 = settingsDivider38;
        this.sleepTimeDivider = sleepTimeDivider;
        this.settingsDivider30 = settingsDivider30;
        this.baseServiceLayout = baseServiceLayout;
        this.valueAddedLayout = valueAddedLayout;
        this.deviceNameText = deviceNameText;
        this.deviceRemainingDaysText = deviceRemainingDaysText;
        this.sleepTimeText = sleepTimeText;
        this.deviceNumberText = deviceNumberText;
        this.transcriptionRemainingDaysText = transcriptionRemainingDaysText;
        this.settingsText17 = settingsText17;
        this.summaryMore = summaryMore;
        this.transcriptionTrafficText = transcriptionTrafficText;
        this.activatedOnText = activatedOnText;
        this.settingsText8 = settingsText8;
        this.serviceStatusText = serviceStatusText;
        this.authStatusText = authStatusText;
        this.settingsText12 = settingsText12;
        this.valueAddedEntry = valueAddedEntry;
        this.deviceTrafficText = deviceTrafficText;
        // Once this constructor returns, no field can be re-pointed, so a new layout tree needs a
        // new binding.
        this.settingsTopView = settingsTopView;
    }

    /**
     * Returning false reports every variable id as unhandled; the object, null included, is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
