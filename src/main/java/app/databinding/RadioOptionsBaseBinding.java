package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the create-room options page with its top bar: the views found by id, in the
 * order its subclasses pass them.
 */
public abstract class RadioOptionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton optionsButton;

    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout optionsPanel;

    @NonNull
    public final android.widget.RadioGroup optionsGroup;

    @NonNull
    public final android.widget.RadioButton optionsFirstRadio;

    @NonNull
    public final android.widget.RadioButton optionsSecondRadio;

    @NonNull
    public final app.databinding.TopBarBaseBinding includedTopBinding;

    @NonNull
    public final android.widget.TextView optionsTextFirst;

    @NonNull
    public final android.widget.TextView optionsTextSecond;

    @NonNull
    public final android.widget.TextView optionsTextThird;

    @NonNull
    public final android.widget.TextView optionsTextFourth;

    @NonNull
    public final android.widget.TextView optionsTextFifth;

    protected RadioOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton optionsButton, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout optionsPanel, android.widget.RadioGroup optionsGroup, android.widget.RadioButton optionsFirstRadio, android.widget.RadioButton optionsSecondRadio, app.databinding.TopBarBaseBinding includedTopBinding, android.widget.TextView optionsTextFirst, android.widget.TextView optionsTextSecond, android.widget.TextView optionsTextThird, android.widget.TextView optionsTextFourth, android.widget.TextView optionsTextFifth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsButton = optionsButton;
        this.optionsPanel = optionsPanel;
        this.optionsGroup = optionsGroup;
        this.optionsFirstRadio = optionsFirstRadio;
        this.optionsSecondRadio = optionsSecondRadio;
        this.includedTopBinding = includedTopBinding;
        this.optionsTextFirst = optionsTextFirst;
        this.optionsTextSecond = optionsTextSecond;
        this.optionsTextThird = optionsTextThird;
        this.optionsTextFourth = optionsTextFourth;
        this.optionsTextFifth = optionsTextFifth;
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
