/*
 * Holds the views of the photo result form as public final fields, so a screen can reach them
 * without lookups. A subclass maps the inflated layout, casts each slot and passes the views and
 * the top bar binding into the single constructor, which stores each one once. No variables are
 * declared and no fields are observed, so setVariable and onFieldChange reject all input and a
 * rebind has nothing of its own to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the photo result form with its top bar: the views found by id, in the order its
 * subclasses pass them.
 */
public abstract class EditFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editLayoutFirst;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editLayoutSecond;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editLayoutThird;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editLayoutFourth;

    @NonNull
    public final android.widget.EditText originalText;

    @NonNull
    public final android.widget.EditText translationText;

    @NonNull
    public final android.widget.ImageView copyOriginalButton;

    @NonNull
    public final android.widget.ImageView copyTranslationButton;

    @NonNull
    public final android.widget.ImageView ignoreButton;

    @NonNull
    public final android.widget.ImageView translateButton;

    @NonNull
    public final android.view.View editViewFirst;

    @NonNull
    public final android.view.View editViewSecond;

    @NonNull
    public final android.view.View editViewThird;

    @NonNull
    public final android.view.View editViewFourth;

    @NonNull
    public final app.databinding.TopBarBaseBinding includedTopBinding;
    /**
     * The same top bar under the name the screen reads it by.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding includedTop;

    /**
     * Arguments are positional. The four ConstraintLayouts, two EditTexts, four ImageViews and
     * four plain Views each share a type within their group, so swapping two arguments in a group
     * compiles but binds the wrong view. Nothing is null-checked here; the NonNull marks hold only
     * if the caller supplies every view.
     */
    protected EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout editLayoutFirst, androidx.constraintlayout.widget.ConstraintLayout editLayoutSecond, androidx.constraintlayout.widget.ConstraintLayout editLayoutThird, androidx.constraintlayout.widget.ConstraintLayout editLayoutFourth, android.widget.EditText originalText, android.widget.EditText translationText, android.widget.ImageView copyOriginalButton, android.widget.ImageView copyTranslationButton, android.widget.ImageView ignoreButton, android.widget.ImageView translateButton, android.view.View editViewFirst, android.view.View editViewSecond, android.view.View editViewThird, android.view.View editViewFourth, app.databinding.TopBarBaseBinding includedTopBinding) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayoutFirst = editLayoutFirst;
        this.editLayoutSecond = editLayoutSecond;
        this.editLayoutThird = editLayoutThird;
        this.editLayoutFourth = editLayoutFourth;
        this.originalText = originalText;
        this.translationText = translationText;
        this.copyOriginalButton = copyOriginalButton;
        this.copyTranslationButton = copyTranslationButton;
        this.ignoreButton = ignoreButton;
        this.translateButton = translateButton;
        this.editViewFirst = editViewFirst;
        this.editViewSecond = editViewSecond;
        this.editViewThird = editViewThird;
        this.editViewFourth = editViewFourth;
        this.includedTopBinding = includedTopBinding;
        // Both fields point at one TopBarBaseBinding instance, so a change made through either
        // field is seen through the other.
        this.includedTop = includedTopBinding;
    }

    /**
     * Returning false reports any id as unhandled, and the given object is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no reported change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
