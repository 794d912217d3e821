/*
 * Abstract data-binding base holding two recycler views, a search view, a side bar view and an
 * included top bar binding for subclasses to fill. It accepts no variables and ignores field
 * changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SideBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.valtator.speakfreely.ui.view.SearchCustomView searchView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final com.valtator.speakfreely.ui.view.WaveSideBarView sideBarView;
    /**
     * The only field annotated as possibly null.
     */
    @Nullable
    public final TopBarBaseBinding includedTopBinding;


    /**
     * The parameter secondaryRecyclerView is stored as the field secondRecyclerView; all views are
     * stored as passed, with no checks.
     */
    public SideBarBaseBinding(Object c, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.valtator.speakfreely.ui.view.SearchCustomView searchView
        , androidx.recyclerview.widget.RecyclerView secondaryRecyclerView
        , com.valtator.speakfreely.ui.view.WaveSideBarView sideBarView, TopBarBaseBinding includedTop) {
        super(c, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.secondRecyclerView = secondaryRecyclerView;
        this.sideBarView = sideBarView;
        this.includedTopBinding = includedTop;
    }

    /**
     * false reports the variable id as not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * false requests no rebind on an observed change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
