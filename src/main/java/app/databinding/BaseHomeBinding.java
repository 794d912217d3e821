/*
 * Holds the fifteen views of the face-to-face interpretation screen as final fields, set once in
 * the constructor from arguments that a subclass passes in a fixed order, the two RecyclerViews
 * first and tvLeftLang last. A subclass has to match that order exactly, since several arguments
 * share a type and a swap would compile yet wire the wrong view. The layout has no variables or
 * observables: setVariable refuses every id and onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the face-to-face interpretation page: the views the screen reads, in the order
 * its subclasses pass them.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOwner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOther;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    /**
     * Typed only as View, so a caller needs its own cast to use anything beyond View methods; the
     * same holds for history.
     */
    @NonNull
    public final android.view.View otherPanel;
    @NonNull
    public final android.widget.ImageView ivRecord;
    @NonNull
    public final android.widget.TextView leftLanguage;
    @NonNull
    public final android.widget.TextView rightLanguage;
    @NonNull
    public final android.view.View history;
    @NonNull
    public final android.widget.ImageView ivHeadset;
    @NonNull
    public final android.widget.TextView tvLeftHint;
    @NonNull
    public final android.widget.TextView tvRightHint;
    @NonNull
    public final android.widget.TextView tvRightLang;
    @NonNull
    public final android.widget.TextView headsetTipView;
    @NonNull
    public final android.widget.TextView tvLeftLang;

    /**
     * _localFieldCount goes to the library base, which sizes its table of observed fields from it.
     */
    protected BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvOwner
        , androidx.recyclerview.widget.RecyclerView rvOther
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivSwitch
        , android.view.View otherPanel
        , android.widget.ImageView ivRecord
        , android.widget.TextView leftLanguage
        , android.widget.TextView rightLanguage
        , android.view.View history
        , android.widget.ImageView ivHeadset
        , android.widget.TextView tvLeftHint
        , android.widget.TextView tvRightHint
        , android.widget.TextView tvRightLang
        , android.widget.TextView headsetTipView
        , android.widget.TextView tvLeftLang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOwner = rvOwner;
        this.rvOther = rvOther;
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.otherPanel = otherPanel;
        this.ivRecord = ivRecord;
        this.leftLanguage = leftLanguage;
        this.rightLanguage = rightLanguage;
        this.history = history;
        this.ivHeadset = ivHeadset;
        this.tvLeftHint = tvLeftHint;
        this.tvRightHint = tvRightHint;
        this.tvRightLang = tvRightLang;
        this.headsetTipView = headsetTipView;
        this.tvLeftLang = tvLeftLang;
    }

    /**
     * Returning false tells the library that the id is not a variable of this layout, for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no observed change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
