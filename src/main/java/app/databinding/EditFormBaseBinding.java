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
    public final android.widget.EditText editInputFirst;

    @NonNull
    public final android.widget.EditText editInputSecond;

    @NonNull
    public final android.widget.ImageView editImageFirst;

    @NonNull
    public final android.widget.ImageView editImageSecond;

    @NonNull
    public final android.widget.ImageView editImageThird;

    @NonNull
    public final android.widget.ImageView editImageFourth;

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

    protected EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout editLayoutFirst, androidx.constraintlayout.widget.ConstraintLayout editLayoutSecond, androidx.constraintlayout.widget.ConstraintLayout editLayoutThird, androidx.constraintlayout.widget.ConstraintLayout editLayoutFourth, android.widget.EditText editInputFirst, android.widget.EditText editInputSecond, android.widget.ImageView editImageFirst, android.widget.ImageView editImageSecond, android.widget.ImageView editImageThird, android.widget.ImageView editImageFourth, android.view.View editViewFirst, android.view.View editViewSecond, android.view.View editViewThird, android.view.View editViewFourth, app.databinding.TopBarBaseBinding includedTopBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayoutFirst = editLayoutFirst;
        this.editLayoutSecond = editLayoutSecond;
        this.editLayoutThird = editLayoutThird;
        this.editLayoutFourth = editLayoutFourth;
        this.editInputFirst = editInputFirst;
        this.editInputSecond = editInputSecond;
        this.editImageFirst = editImageFirst;
        this.editImageSecond = editImageSecond;
        this.editImageThird = editImageThird;
        this.editImageFourth = editImageFourth;
        this.editViewFirst = editViewFirst;
        this.editViewSecond = editViewSecond;
        this.editViewThird = editViewThird;
        this.editViewFourth = editViewFourth;
        this.includedTopBinding = includedTopBinding;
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
