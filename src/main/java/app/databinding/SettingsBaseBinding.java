/*
 * Abstract holder for a settings screen's views: buttons, an input, switches, icons, labels,
 * dividers and many rounded QMUI cards, each kept as a final field. The constructor takes 46 view
 * references in a fixed order and stores each under a base name, then stores many of the same
 * references again under a second set of names, so two fields can point to one object. No
 * variables or observable fields are bound: setVariable and onFieldChange always return false,
 * which leaves any subclass only the question of whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final Button saveButton;

    /**
     * A rounded relative layout that the constructor also exposes as swapLangBt.
     */
    @NonNull
    public final QMUIRoundRelativeLayout secondCardLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * headerLayout and footerLayout are stored again as connectLayout and navLayout; bodyLayout
     * has no second name.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    /**
     * The six QMUIRoundLinearLayout cards are declared out of number order; the constructor
     * receives cardOne to cardFour, then rowOne, cardFive, rowTwo and cardSix.
     */
    @NonNull
    public final QMUIRoundLinearLayout cardFour;

    @NonNull
    public final QMUIRoundLinearLayout cardOne;

    @NonNull
    public final QMUIRoundLinearLayout cardSix;

    @NonNull
    public final QMUIRoundLinearLayout cardThree;

    @NonNull
    public final QMUIRoundLinearLayout cardTwo;

    @NonNull
    public final QMUIRoundLinearLayout cardFive;

    @NonNull
    public final QMUIRoundRelativeLayout cardEight;

    /**
     * cardFirst is a QMUIRoundRelativeLayout and a different view from cardOne; it is aliased as
     * interBt.
     */
    @NonNull
    public final QMUIRoundRelativeLayout cardFirst;

    @NonNull
    public final QMUIRoundRelativeLayout cardNine;

    @NonNull
    public final QMUIRoundRelativeLayout cardTen;

    @NonNull
    public final QMUIRoundRelativeLayout cardSeven;

    /**
     * The four dividers are plain Views and have no second names.
     */
    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    /**
     * switchFive is the one switch without a second name; switchOne to switchFour become
     * transSwitch, ttsSwitch, showSwitch and floatSwitch.
     */
    @NonNull
    public final Switch switchFive;

    @NonNull
    public final Switch switchFour;

    @NonNull
    public final Switch switchOne;

    @NonNull
    public final Switch switchThree;

    @NonNull
    public final Switch switchTwo;

    /**
     * Only labelOne to labelFive get second names; labels six to twelve are reachable through
     * these fields alone.
     */
    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelTwo;

    // The translate tab (TranslateFragment) reads these views by its own names; each is one of
    // the views above.
    public final EditText setRoot;
    /**
     * Each alias holds the very object passed for a base field, so anything done through
     * translateBt, such as setting a click listener, is done to saveButton.
     */
    public final Button translateBt;
    public final Switch transSwitch;
    public final Switch ttsSwitch;
    public final Switch showSwitch;
    public final Switch floatSwitch;
    /**
     * The four switch bars are cards seven to ten in order: transSwitchBar is cardSeven and
     * floatSwitchBar is cardTen.
     */
    public final QMUIRoundRelativeLayout transSwitchBar;
    public final QMUIRoundRelativeLayout ttsSwitchBar;
    public final QMUIRoundRelativeLayout showSwitchBar;
    public final QMUIRoundRelativeLayout floatSwitchBar;
    /**
     * Icons one to five map in order to autoClearIv, batteryIv, swapLangIv, ttsIcon and
     * statusUpIv; iconSix has no alias.
     */
    public final ImageView autoClearIv;
    public final ImageView batteryIv;
    public final ImageView swapLangIv;
    public final ImageView ttsIcon;
    public final ImageView statusUpIv;
    /**
     * Labels one to five map in order to languageLabelTv, leftLangTv, rightLangTv, logoTv and
     * statusUpBT; statusUpBT is a TextView despite the name.
     */
    public final TextView languageLabelTv;
    public final TextView leftLangTv;
    public final TextView rightLangTv;
    public final TextView logoTv;
    public final TextView statusUpBT;
    /**
     * batteryRoot and floatLayout are rowOne and rowTwo, the two plain LinearLayouts.
     */
    public final LinearLayout batteryRoot;
    public final ConstraintLayout connectLayout;
    public final LinearLayout floatLayout;
    public final ConstraintLayout navLayout;
    /**
     * Cards one to six are, in order, leftLangLayout, rightLangLayout, cameraBt, photoBt,
     * exchangeBt and exchangeSpBt.
     */
    public final QMUIRoundLinearLayout leftLangLayout;
    public final QMUIRoundLinearLayout rightLangLayout;
    public final QMUIRoundLinearLayout cameraBt;
    public final QMUIRoundLinearLayout photoBt;
    public final QMUIRoundLinearLayout exchangeBt;
    public final QMUIRoundLinearLayout exchangeSpBt;
    public final QMUIRoundRelativeLayout interBt;
    public final QMUIRoundRelativeLayout swapLangBt;

    /**
     * A caller must pass views in exactly this parameter order; two views of the same type swapped
     * in its call, such as switchOne and switchTwo, would compile and land in the wrong fields.
     */
    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button saveButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            QMUIRoundRelativeLayout cardFirst, QMUIRoundRelativeLayout secondCardLayout,
            EditText inputField, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
            ImageView iconFour, ImageView iconFive, ImageView iconSix, View dividerOne,
            View dividerTwo, View dividerThree, View dividerFour, QMUIRoundLinearLayout cardOne,
            QMUIRoundLinearLayout cardTwo, QMUIRoundLinearLayout cardThree,
            QMUIRoundLinearLayout cardFour, LinearLayout rowOne, QMUIRoundLinearLayout cardFive,
            LinearLayout rowTwo, QMUIRoundLinearLayout cardSix, QMUIRoundRelativeLayout cardSeven,
            QMUIRoundRelativeLayout cardEight, QMUIRoundRelativeLayout cardNine,
            ConstraintLayout footerLayout, QMUIRoundRelativeLayout cardTen, Switch switchOne,
            Switch switchTwo, Switch switchThree, Switch switchFour, Switch switchFive,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
            TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each base field takes its parameter directly; the alias block below reads the same
        // parameters, so every alias equals its base field.
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.cardFirst = cardFirst;
        this.secondCardLayout = secondCardLayout;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.rowOne = rowOne;
        this.cardFive = cardFive;
        this.rowTwo = rowTwo;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.cardNine = cardNine;
        this.footerLayout = footerLayout;
        this.cardTen = cardTen;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        // Alias assignments start here: setRoot becomes inputField, translateBt saveButton, and
        // interBt cardFirst, following the same pattern through swapLangBt, which is
        // secondCardLayout.
        this.setRoot = inputField;
        this.translateBt = saveButton;
        this.transSwitch = switchOne;
        this.ttsSwitch = switchTwo;
        this.showSwitch = switchThree;
        this.floatSwitch = switchFour;
        this.transSwitchBar = cardSeven;
        this.ttsSwitchBar = cardEight;
        this.showSwitchBar = cardNine;
        this.floatSwitchBar = cardTen;
        this.autoClearIv = iconOne;
        this.batteryIv = iconTwo;
        this.swapLangIv = iconThree;
        this.ttsIcon = iconFour;
        this.statusUpIv = iconFive;
        this.languageLabelTv = labelOne;
        this.leftLangTv = labelTwo;
        this.rightLangTv = labelThree;
        this.logoTv = labelFour;
        this.statusUpBT = labelFive;
        this.batteryRoot = rowOne;
        this.connectLayout = headerLayout;
        this.floatLayout = rowTwo;
        this.navLayout = footerLayout;
        this.leftLangLayout = cardOne;
        this.rightLangLayout = cardTwo;
        this.cameraBt = cardThree;
        this.photoBt = cardFour;
        this.exchangeBt = cardFive;
        this.exchangeSpBt = cardSix;
        this.interBt = cardFirst;
        this.swapLangBt = secondCardLayout;
    }

    /**
     * Refuses every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Always false, so observable changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
