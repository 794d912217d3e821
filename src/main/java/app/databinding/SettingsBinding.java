/*
 * Abstract holder for the ten views of the dialogue tab, filled once by a subclass constructor and
 * read directly afterwards. Subclasses resolve the views from the inflated tree and pass them in.
 * This class stores them and answers both data-binding callbacks with false, since it binds no
 * variables and observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the dialogue tab: the views the screen reads, in the order its subclasses pass
 * them.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDialogue;
    @NonNull
    public final android.view.View layoutDisconnected;
    @NonNull
    public final android.view.View layoutRecording;
    @NonNull
    public final android.widget.TextView tvLeftLanguage;
    @NonNull
    public final android.widget.TextView tvRightLanguage;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.Button btnLeftSpeak;
    @NonNull
    public final android.widget.Button btnRightSpeak;
    @NonNull
    public final android.view.View layoutTop;
    @NonNull
    public final android.widget.RadioGroup rgMode;

    /**
     * All fields are final and set only here, so the parameter order is the contract. The three
     * plain Views, two TextViews and two Buttons each share a type, so a swapped argument still
     * compiles but lands in the wrong field. Nothing checks for null.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvDialogue
        , android.view.View layoutDisconnected
        , android.view.View layoutRecording
        , android.widget.TextView tvLeftLanguage
        , android.widget.TextView tvRightLanguage
        , android.widget.ImageView ivClear
        , android.widget.Button btnLeftSpeak
        , android.widget.Button btnRightSpeak
        , android.view.View layoutTop
        , android.widget.RadioGroup rgMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDialogue = rvDialogue;
        this.layoutDisconnected = layoutDisconnected;
        this.layoutRecording = layoutRecording;
        this.tvLeftLanguage = tvLeftLanguage;
        this.tvRightLanguage = tvRightLanguage;
        this.ivClear = ivClear;
        this.btnLeftSpeak = btnLeftSpeak;
        this.btnRightSpeak = btnRightSpeak;
        this.layoutTop = layoutTop;
        this.rgMode = rgMode;
    }

    /**
     * Returning false tells the caller the id was not accepted, so setting any variable has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
