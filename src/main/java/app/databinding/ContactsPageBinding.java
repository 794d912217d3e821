/*
 * Holds the views of a contacts page: a radio group with two options, a search view, two recycler
 * lists, a wave side bar, and several texts and layouts. The implementing subclass finds the views
 * and hands them to the constructor, which only stores them. No variables are declared and no
 * observable fields are watched, so whatever these views show is set by other code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.speakfreely.ui.view.SearchCustomView;
import com.valtator.speakfreely.ui.view.WaveSideBarView;

public abstract class ContactsPageBinding extends ViewDataBinding {

    public final android.widget.ImageView avatarImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.RadioButton radioLeft;
    public final android.widget.RadioButton radioRight;
    public final android.widget.TextView hintText;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final com.valtator.speakfreely.ui.view.SearchCustomView searchView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleText;
    public final com.valtator.speakfreely.ui.view.WaveSideBarView sideBar;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.RadioGroup radioGroup;

    /**
     * The parameter order differs from the field declaration order, so a subclass must follow this
     * signature: the two radio buttons come first, then the root layout. Neighbours of the same
     * type, such as the two RecyclerViews or the two TextViews, still compile if swapped but bind
     * the wrong view. listView is the first RecyclerView argument and secondList the second.
     */
    public ContactsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioLeft, RadioButton radioRight, ConstraintLayout rootLayout, ImageView avatarImage, LinearLayout contentLayout, RadioGroup radioGroup, RecyclerView listView, SearchCustomView searchView, RecyclerView secondList, WaveSideBarView sideBar, TextView titleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioLeft = radioLeft;
        this.radioRight = radioRight;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.radioGroup = radioGroup;
        this.listView = listView;
        this.searchView = searchView;
        this.secondList = secondList;
        this.sideBar = sideBar;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * Rejects any variable id with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * A field notification never marks this binding dirty, because no change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
