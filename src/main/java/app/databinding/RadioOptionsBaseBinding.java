/*
 * Holds the create-room options page's views and the binding of its included top bar, taken in the
 * order a subclass passes them. The top bar binding is stored under two field names that refer to
 * the same object. There are no variables and no observable fields, so setVariable and
 * onFieldChange both return false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the create-room options page with its top bar: the views found by id, in the
 * order its subclasses pass them.
 */
public abstract class RadioOptionsBaseBinding extends ViewDataBinding {

    /**
     * The call button is a QMUI round button.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton callButton;

    /**
     * Typed as a QMUI round linear layout, not a button widget, so callers get layout methods on
     * it.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout joinRoomButton;

    @NonNull
    public final android.widget.RadioGroup callTypeGroup;

    @NonNull
    public final android.widget.RadioButton optionsFirstRadio;

    @NonNull
    public final android.widget.RadioButton videoCallRadio;

    /**
     * Binding of the included top bar, not a view; titleBar refers to the same object.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding includedTopBinding;
    /**
     * The same top bar under the name the screen reads it by.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding titleBar;

    @NonNull
    public final android.widget.TextView ownerLanguageText;

    @NonNull
    public final android.widget.TextView otherLanguageText;

    @NonNull
    public final android.widget.TextView optionsTextThird;

    @NonNull
    public final android.widget.TextView optionsTextFourth;

    @NonNull
    public final android.widget.TextView optionsTextFifth;

    /**
     * The parameters must arrive in the order the subclass casts them from its bindings array; a
     * swapped pair of same-typed views would bind silently to the wrong fields.
     */
    protected RadioOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton callButton, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout joinRoomButton, android.widget.RadioGroup callTypeGroup, android.widget.RadioButton optionsFirstRadio, android.widget.RadioButton videoCallRadio, app.databinding.TopBarBaseBinding includedTopBinding, android.widget.TextView ownerLanguageText, android.widget.TextView otherLanguageText, android.widget.TextView optionsTextThird, android.widget.TextView optionsTextFourth, android.widget.TextView optionsTextFifth) {
        // The local field count is handed to the library base unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.joinRoomButton = joinRoomButton;
        this.callTypeGroup = callTypeGroup;
        this.optionsFirstRadio = optionsFirstRadio;
        this.videoCallRadio = videoCallRadio;
        this.includedTopBinding = includedTopBinding;
        // Assigns the same binding to a second name, so changes made through either name show in
        // the other.
        this.titleBar = includedTopBinding;
        this.ownerLanguageText = ownerLanguageText;
        this.otherLanguageText = otherLanguageText;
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
