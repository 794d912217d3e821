package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the settings page inside a scroll view: the views found by id, in the order its
 * subclasses pass them.
 */
public abstract class AbstractSettingsScrollBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout35;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout37;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout25;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout39;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout33;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout21;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout16;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout27;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout31;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout29;

    @NonNull
    public final android.widget.ImageView settingsImage3;

    @NonNull
    public final android.widget.ImageView iconImage;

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
    public final android.view.View settingsDivider24;

    @NonNull
    public final android.view.View settingsDivider30;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout7;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsLayout11;

    @NonNull
    public final android.widget.TextView settingsText4;

    @NonNull
    public final android.widget.TextView settingsText14;

    @NonNull
    public final android.widget.TextView settingsText22;

    @NonNull
    public final android.widget.TextView settingsText5;

    @NonNull
    public final android.widget.TextView settingsText19;

    @NonNull
    public final android.widget.TextView settingsText17;

    @NonNull
    public final android.widget.TextView settingsText20;

    @NonNull
    public final android.widget.TextView settingsText18;

    @NonNull
    public final android.widget.TextView settingsText6;

    @NonNull
    public final android.widget.TextView settingsText8;

    @NonNull
    public final android.widget.TextView settingsText10;

    @NonNull
    public final android.widget.TextView settingsText9;

    @NonNull
    public final android.widget.TextView settingsText12;

    @NonNull
    public final android.widget.TextView settingsText15;

    @NonNull
    public final android.widget.TextView settingsText13;

    @NonNull
    public final android.view.View settingsTopView;

    protected AbstractSettingsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout settingsLayout35, androidx.constraintlayout.widget.ConstraintLayout settingsLayout37, androidx.constraintlayout.widget.ConstraintLayout settingsLayout2, androidx.constraintlayout.widget.ConstraintLayout settingsLayout25, androidx.constraintlayout.widget.ConstraintLayout settingsLayout39, androidx.constraintlayout.widget.ConstraintLayout settingsLayout33, androidx.constraintlayout.widget.ConstraintLayout settingsLayout21, androidx.constraintlayout.widget.ConstraintLayout settingsLayout16, androidx.constraintlayout.widget.ConstraintLayout settingsLayout27, androidx.constraintlayout.widget.ConstraintLayout settingsLayout31, androidx.constraintlayout.widget.ConstraintLayout settingsLayout29, android.widget.ImageView settingsImage3, android.widget.ImageView iconImage, android.view.View settingsDivider28, android.view.View settingsDivider26, android.view.View settingsDivider32, android.view.View settingsDivider34, android.view.View settingsDivider36, android.view.View settingsDivider38, android.view.View settingsDivider24, android.view.View settingsDivider30, androidx.constraintlayout.widget.ConstraintLayout settingsLayout7, androidx.constraintlayout.widget.ConstraintLayout settingsLayout11, android.widget.TextView settingsText4, android.widget.TextView settingsText14, android.widget.TextView settingsText22, android.widget.TextView settingsText5, android.widget.TextView settingsText19, android.widget.TextView settingsText17, android.widget.TextView settingsText20, android.widget.TextView settingsText18, android.widget.TextView settingsText6, android.widget.TextView settingsText8, android.widget.TextView settingsText10, android.widget.TextView settingsText9, android.widget.TextView settingsText12, android.widget.TextView settingsText15, android.widget.TextView settingsText13, android.view.View settingsTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsLayout35 = settingsLayout35;
        this.settingsLayout37 = settingsLayout37;
        this.settingsLayout2 = settingsLayout2;
        this.settingsLayout25 = settingsLayout25;
        this.settingsLayout39 = settingsLayout39;
        this.settingsLayout33 = settingsLayout33;
        this.settingsLayout21 = settingsLayout21;
        this.settingsLayout16 = settingsLayout16;
        this.settingsLayout27 = settingsLayout27;
        this.settingsLayout31 = settingsLayout31;
        this.settingsLayout29 = settingsLayout29;
        this.settingsImage3 = settingsImage3;
        this.iconImage = iconImage;
        this.settingsDivider28 = settingsDivider28;
        this.settingsDivider26 = settingsDivider26;
        this.settingsDivider32 = settingsDivider32;
        this.settingsDivider34 = settingsDivider34;
        this.settingsDivider36 = settingsDivider36;
        this.settingsDivider38 = settingsDivider38;
        this.settingsDivider24 = settingsDivider24;
        this.settingsDivider30 = settingsDivider30;
        this.settingsLayout7 = settingsLayout7;
        this.settingsLayout11 = settingsLayout11;
        this.settingsText4 = settingsText4;
        this.settingsText14 = settingsText14;
        this.settingsText22 = settingsText22;
        this.settingsText5 = settingsText5;
        this.settingsText19 = settingsText19;
        this.settingsText17 = settingsText17;
        this.settingsText20 = settingsText20;
        this.settingsText18 = settingsText18;
        this.settingsText6 = settingsText6;
        this.settingsText8 = settingsText8;
        this.settingsText10 = settingsText10;
        this.settingsText9 = settingsText9;
        this.settingsText12 = settingsText12;
        this.settingsText15 = settingsText15;
        this.settingsText13 = settingsText13;
        this.settingsTopView = settingsTopView;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
