/*
 * Holds direct references to sixteen views of a call-detail layout, so a screen reads them as
 * fields instead of looking each one up by id. A subclass hands every view to the protected
 * constructor. The constructor first lets ViewDataBinding take the root view and binding
 * component, then stores each view in a final field. The layout binds no data, so the two
 * overrides turn away every variable and every field change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the interpretation and call record pages: the views the screen reads, in the
 * order its subclasses pass them.
 */
public abstract class VideoCallDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvCurrentTime;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * titleBar is a nested binding, not a View; the top bar's own views are reached through that
     * binding's fields.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding titleBar;
    @NonNull
    public final android.widget.TextView tvTotalTime;
    @NonNull
    public final android.widget.ImageView ivLanguageArrow;
    @NonNull
    public final android.widget.TextView tvTargetLanguage;
    @NonNull
    public final android.widget.TextView tvSourceLanguage;
    @NonNull
    public final android.widget.TextView tvLanguage;
    /**
     * The four panels are typed only as View, so code that needs a specific layout class must cast
     * them first.
     */
    @NonNull
    public final android.view.View bottomPanel;
    @NonNull
    public final android.view.View controlPanel;
    @NonNull
    public final android.view.View statusPanel;
    @NonNull
    public final android.view.View actionPanel;
    @NonNull
    public final android.widget.TextView tvFirstLanguage;
    @NonNull
    public final android.widget.TextView tvSecondLanguage;

    /**
     * Arguments are matched by position only: seven TextViews and four plain Views share types, so
     * passing two of them in swapped order still builds and silently wires the wrong view to each
     * field.
     */
    protected VideoCallDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPlay
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvCurrentTime
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.TopBarBaseBinding titleBar
        , android.widget.TextView tvTotalTime
        , android.widget.ImageView ivLanguageArrow
        , android.widget.TextView tvTargetLanguage
        , android.widget.TextView tvSourceLanguage
        , android.widget.TextView tvLanguage
        , android.view.View bottomPanel
        , android.view.View controlPanel
        , android.view.View statusPanel
        , android.view.View actionPanel
        , android.widget.TextView tvFirstLanguage
        , android.widget.TextView tvSecondLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTotalTime = tvTotalTime;
        this.ivLanguageArrow = ivLanguageArrow;
        this.tvTargetLanguage = tvTargetLanguage;
        this.tvSourceLanguage = tvSourceLanguage;
        this.tvLanguage = tvLanguage;
        this.bottomPanel = bottomPanel;
        this.controlPanel = controlPanel;
        this.statusPanel = statusPanel;
        this.actionPanel = actionPanel;
        this.tvFirstLanguage = tvFirstLanguage;
        this.tvSecondLanguage = tvSecondLanguage;
    }

    /**
     * Returning false tells the data-binding runtime the id was not taken, so calling setVariable
     * with any id changes nothing on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no rebind is requested, whatever localFieldId reports.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
