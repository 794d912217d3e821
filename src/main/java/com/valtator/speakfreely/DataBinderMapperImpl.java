/*
 * Turns an Android layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding object, for 57 layouts that each come in a default and a sw600dp variant.
 * getDataBinder looks the resource id up in layoutIdToIndex to get a local index from 1 to 57. It
 * rejects untagged views, then sends indices 1 to 50 to createLowLayoutBinding and 51 to 57 to
 * createHighLayoutBinding, where the tag string picks the binding class for the variant.
 * getLayoutId goes the other way, from a tag string to the resource id, through the
 * LayoutTagLookup table. The two static tables are the only shared state; they are filled once and
 * only read after that.
 */
package com.valtator.speakfreely;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resource.LayoutIds;

import app.databinding.ActionBarAltBinding;
import app.databinding.ActionBarBinding;
import app.databinding.ActionPanelAltBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityAboutSw600dpBinding;
import app.databinding.ActivityCallBinding;
import app.databinding.ActivityCallSw600dpBinding;
import app.databinding.ActivityInterpretDetailBinding;
import app.databinding.ActivityInterpretDetailSw600dpBinding;
import app.databinding.ActivityInterpretSw600dpBinding;
import app.databinding.ActivityInterpretTransDetailBinding;
import app.databinding.ActivityInterpretTransDetailSw600dpBinding;
import app.databinding.ActivityNewRechargeBinding;
import app.databinding.ActivityNewRechargeSw600dpBinding;
import app.databinding.ActivityOfflineDownloadBinding;
import app.databinding.ActivityUseCodeBinding;
import app.databinding.ActivityUseCodeSw600dpBinding;
import app.databinding.ActivityWelcomeBinding;
import app.databinding.ActivityWelcomeSw600dpBinding;
import app.databinding.ButtonGroupBinding;
import app.databinding.CallScreenBinding;
import app.databinding.CallScreenBindingImpl;
import app.databinding.CardInfoBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardSummaryBinding;
import app.databinding.CardSummaryLightBinding;
import app.databinding.ConstraintTextBindingImpl;
import app.databinding.ContactListSearchAltBinding;
import app.databinding.ContactListSearchBinding;
import app.databinding.ContactSwipeItemBinding;
import app.databinding.ContactsPageImpl;
import app.databinding.ContentTextAltBindingImpl;
import app.databinding.ContentTextBindingImpl;
import app.databinding.DetailBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogHeadsetBinding;
import app.databinding.DialogHeadsetSw600dpBinding;
import app.databinding.DownloadItemBinding2;
import app.databinding.DownloadItemLandBinding;
import app.databinding.EditFormBinding;
import app.databinding.EditFormCopyBinding;
import app.databinding.FilterListBindingImpl;
import app.databinding.FooterItemBinding;
import app.databinding.FormPageBinding;
import app.databinding.FragmentCreateRoomBinding;
import app.databinding.FragmentSettingsAltBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentTransDetailBinding;
import app.databinding.FragmentTransDetailSw600dpBinding;
import app.databinding.FragmentTransSummarySw600dpBinding;
import app.databinding.GroupListBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeGridBindingImpl;
import app.databinding.ImageListItemBinding;
import app.databinding.InputDialogBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemHeaderAltBinding;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemHeaderBinding3;
import app.databinding.ItemOfflineFinishedBinding;
import app.databinding.ItemOfflineFinishedSw600dpBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListItemCompactBinding;
import app.databinding.ListPageBinding;
import app.databinding.LoginInputBindingImpl;
import app.databinding.MainButtonBindingImpl;
import app.databinding.MainContentBinding;
import app.databinding.MainPageAltBindingImpl;
import app.databinding.MainPageBindingImpl;
import app.databinding.NavigationBarAltBindingImpl;
import app.databinding.NavigationBarBindingImpl;
import app.databinding.NestedScrollBindingImpl;
import app.databinding.OcrPhotoBindingImpl;
import app.databinding.OcrPreviewBindingImpl;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlayerControlsLandscapeBinding;
import app.databinding.PopviewOfflinePayMethodBinding;
import app.databinding.PopviewOfflinePayMethodSw600dpBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileDetailLightBinding;
import app.databinding.ProfileInfoBindingImpl;
import app.databinding.RadioOptionsBinding;
import app.databinding.RadioPageBinding;
import app.databinding.RecyclerPageAltBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerRefreshBindingImpl;
import app.databinding.RecyclerRefreshOverlayBindingImpl;
import app.databinding.RefreshListBinding;
import app.databinding.RefreshPageAltBinding;
import app.databinding.RefreshPageBinding;
import app.databinding.RefreshPageBinding2;
import app.databinding.RelativeLayoutAltBindingImpl;
import app.databinding.RelativeLayoutBindingImpl;
import app.databinding.RelativeRowAltBinding;
import app.databinding.RelativeRowBinding;
import app.databinding.RoundLinearBindingImpl;
import app.databinding.ScrollTextBindingImpl;
import app.databinding.SearchBarAltBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsBindingImpl2;
import app.databinding.SettingsDialogBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SettingsPageBinding;
import app.databinding.SettingsPanelBinding;
import app.databinding.SwipeItemBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TextPairImpl;
import app.databinding.WebContentBinding;
import app.databinding.WebContentLightBinding;

/**
 * Instances hold no fields of their own and read only the two static tables, so any number of
 * instances give the same answers. A new layout must be added in four places that have to agree: a
 * put in layoutIdToIndex with the next free index, a case with that index in
 * createLowLayoutBinding (indices 1 to 50) or createHighLayoutBinding (51 and up), and both of its
 * tag strings in LayoutTagLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id from LayoutIds to a dense local index used as the switch key in
     * the two factory methods. SparseIntArray.get returns 0 for a key it does not hold, so the
     * indices start at 1 and 0 can mean "not one of this module's layouts". It is a public mutable
     * table, so a put made anywhere else in the program would change what getDataBinder dispatches
     * to.
     */
    public static final SparseIntArray layoutIdToIndex;

    static {
        // The capacity of 57 matches the number of puts below. It is only a sizing hint: more puts
        // would grow the array and would not fail.
        SparseIntArray sparseIntArray = new SparseIntArray(57);
        // The field is assigned before it is filled, so the puts that follow can go through the
        // field, and the table is complete by the time the class finishes initializing.
        layoutIdToIndex = sparseIntArray;
        // Index 1 is the key for case 1 in createLowLayoutBinding. If two LayoutIds constants ever
        // held the same value, the later put would overwrite the earlier one and the first layout
        // would resolve to the wrong case.
        sparseIntArray.put(LayoutIds.activity_about, 1);
        layoutIdToIndex.put(LayoutIds.activity_all_consumption_details, 2);
        layoutIdToIndex.put(LayoutIds.activity_base_service, 3);
        layoutIdToIndex.put(LayoutIds.activity_call, 4);
        layoutIdToIndex.put(LayoutIds.activity_called, 5);
        layoutIdToIndex.put(LayoutIds.activity_code_his, 6);
        layoutIdToIndex.put(LayoutIds.activity_consumption_details, 7);
        // Indices 8 and 9 belong to two separate layouts, and each has its own tag pair in the
        // factory method. A tag from one is never accepted under the other's index.
        layoutIdToIndex.put(LayoutIds.activity_interpret, 8);
        layoutIdToIndex.put(LayoutIds.activity_interpret2, 9);
        layoutIdToIndex.put(LayoutIds.activity_interpret_detail, 10);
        layoutIdToIndex.put(LayoutIds.activity_interpret_his, 11);
        layoutIdToIndex.put(LayoutIds.activity_interpret_trans, 12);
        layoutIdToIndex.put(LayoutIds.activity_interpret_trans_detail, 13);
        layoutIdToIndex.put(LayoutIds.activity_join_room, 14);
        layoutIdToIndex.put(LayoutIds.activity_language, 15);
        layoutIdToIndex.put(LayoutIds.activity_language_call, 16);
        layoutIdToIndex.put(LayoutIds.activity_main, 17);
        layoutIdToIndex.put(LayoutIds.activity_new_recharge, 18);
        layoutIdToIndex.put(LayoutIds.activity_offline_download, 19);
        // Indices 20, 21 and 22 are three separate layouts with their own tag pairs. They stay in
        // the low block because each is below 51.
        layoutIdToIndex.put(LayoutIds.activity_photo, 20);
        layoutIdToIndex.put(LayoutIds.activity_photo_help, 21);
        layoutIdToIndex.put(LayoutIds.activity_photo_result, 22);
        layoutIdToIndex.put(LayoutIds.activity_recharge, 23);
        layoutIdToIndex.put(LayoutIds.activity_recharge_detail, 24);
        layoutIdToIndex.put(LayoutIds.activity_simple_play, 25);
        layoutIdToIndex.put(LayoutIds.activity_tariff_inquiry, 26);
        layoutIdToIndex.put(LayoutIds.activity_use_code, 27);
        layoutIdToIndex.put(LayoutIds.activity_value_added_service, 28);
        layoutIdToIndex.put(LayoutIds.activity_value_added_service_summary, 29);
        layoutIdToIndex.put(LayoutIds.activity_welcome, 30);
        // From here to index 50 the entries are still in the low block. An index only moves to
        // createHighLayoutBinding once it reaches 51.
        layoutIdToIndex.put(LayoutIds.call_bottom_menu, 31);
        layoutIdToIndex.put(LayoutIds.call_top_title, 32);
        layoutIdToIndex.put(LayoutIds.custom_top, 33);
        layoutIdToIndex.put(LayoutIds.dialog_fragment_custom, 34);
        layoutIdToIndex.put(LayoutIds.dialog_headset, 35);
        layoutIdToIndex.put(LayoutIds.dialog_low_battery, 36);
        layoutIdToIndex.put(LayoutIds.dialog_rename, 37);
        layoutIdToIndex.put(LayoutIds.fragment_create_room, 38);
        layoutIdToIndex.put(LayoutIds.fragment_main, 39);
        layoutIdToIndex.put(LayoutIds.fragment_mine, 40);
        layoutIdToIndex.put(LayoutIds.fragment_new_mine, 41);
        layoutIdToIndex.put(LayoutIds.fragment_trans, 42);
        layoutIdToIndex.put(LayoutIds.fragment_trans_detail, 43);
        layoutIdToIndex.put(LayoutIds.fragment_trans_mind_map, 44);
        layoutIdToIndex.put(LayoutIds.fragment_trans_recharge, 45);
        layoutIdToIndex.put(LayoutIds.fragment_trans_summary, 46);
        layoutIdToIndex.put(LayoutIds.fragment_video_recharge, 47);
        layoutIdToIndex.put(LayoutIds.item_consumption_detail, 48);
        layoutIdToIndex.put(LayoutIds.item_goods, 49);
        // Index 50 is the last one handled by createLowLayoutBinding, because (50 - 1) / 50 is 0.
        layoutIdToIndex.put(LayoutIds.item_interpret_his, 50);
        // Index 51 is the first one handled by createHighLayoutBinding, because (51 - 1) / 50 is
        // 1.
        layoutIdToIndex.put(LayoutIds.item_offline, 51);
        layoutIdToIndex.put(LayoutIds.item_offline_finished, 52);
        layoutIdToIndex.put(LayoutIds.item_recharge_detail, 53);
        layoutIdToIndex.put(LayoutIds.popview_dialogue, 54);
        layoutIdToIndex.put(LayoutIds.popview_offline_pay_method, 55);
        layoutIdToIndex.put(LayoutIds.popview_sleep_time, 56);
        // Index 57 is the highest value stored. It matches the last case label in
        // createHighLayoutBinding, so no stored index reaches the null branch of the block
        // dispatch in getDataBinder.
        layoutIdToIndex.put(LayoutIds.popview_voice, 57);
    }

    /**
     * Builds the list of mappers from other modules that this one depends on. Each call creates a
     * new list and new mapper instances, so callers that want to reuse the set must keep the
     * result. Layout ids that are not in layoutIdToIndex make getDataBinder return null here,
     * which leaves those lookups to the mappers in this list.
     */
    @Override
    public List collectDependencies() {
        // The capacity of 4 matches the four adds below. The list is an ArrayList without a type
        // parameter, to fit the raw List return type.
        ArrayList arrayList = new ArrayList(4);
        // Each entry is the mapper class of a library or module with its own layouts. The list
        // holds them in this order, and no entry is checked for overlap with this module's layout
        // ids.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.valtator.core.DataBinderMapperImpl());
        arrayList.add(new com.lzf.easyfloat.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null for every localId, including ids a dependency mapper might know, so a caller
     * gets no variable name from this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so there are no BR ids to name.
        return null;
    }

    /**
     * Creates the binding for a single-root layout. First the resource id becomes a local index,
     * then the root view's tag picks the variant. It returns null for layouts this module does not
     * own, throws RuntimeException for an untagged view, and leaves it to the factory methods to
     * throw IllegalArgumentException for a tag that does not match either variant.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId comes back as 0 from the SparseIntArray rather than as an exception.
        // For example, LayoutIds.item_goods gives 49.
        int localizedLayoutId = DataBinderMapperImpl.layoutIdToIndex.get(layoutId);
        // Any result of 0 or below means the layout is not listed. Returning null before the tag
        // is read means views of foreign layouts are never checked for a tag here.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is set on the root view of the inflated layout. It is a string made of the
        // resource folder and the layout name, and it tells the default layout and the sw600dp
        // layout apart.
        Object tag = view.getTag();
        // A null tag is rejected before dispatch. Without this check, every case in the factory
        // methods would fall through both equals tests and throw IllegalArgumentException with
        // "Received: null" instead.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            // layouts are split into groups of 50 across two factory methods
            int i = (localizedLayoutId - 1) / 50;
            // Worked example: index 49 gives 48 / 50 = 0 and goes to the low method, while index
            // 55 gives 54 / 50 = 1 and goes to the high method. Index 50 gives 49 / 50 = 0, so the
            // block boundary falls between 50 and 51.
            if (i == 0) {
                return this.createLowLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
            }
            // Block 1 covers indices 51 to 100, of which only 51 to 57 are in use. Any block index
            // above 1 would need a local index above 100, which no put creates, so the null result
            // is only reached if the table is changed.
            return i == 1 ? this.createHighLayoutBinding(bindingComponent, view, localizedLayoutId, tag) : null;
        }
    }

    /**
     * The overload for layouts inflated into several root views. No branch here builds a binding,
     * so every path ends by returning null or by throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null at once, before the layout id is looked up.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a layout in this module's table. An
        // untagged first view of a known layout throws the same RuntimeException message as the
        // single-view overload.
        if (DataBinderMapperImpl.layoutIdToIndex.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // This is reached for unknown layouts and for known layouts whose first view has a tag. In
        // both cases no binding is made.
        return null;
    }

    /**
     * Maps a root-view tag string back to its layout resource id. It gives the same id for the
     * default tag and the sw600dp tag of a layout, and gives 0 for null or for a tag not in the
     * table.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. A HashMap would accept a null key, but
        // there is no null entry in the table to find.
        if (tag == null) {
            return 0;
        }
        // The first use of LayoutTagLookup.layoutTagToId runs that nested class's static
        // initializer, so the 114-entry map is built only when the first tag lookup happens, not
        // when this class loads.
        final Integer tmpVal = DataBinderMapperImpl.LayoutTagLookup.layoutTagToId.get(tag);
        // The null check comes before the auto-unboxing of the Integer. Unboxing a missing value
        // directly would throw NullPointerException, while this returns 0 for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds bindings for local indices 51 to 57. Each case compares the tag with that layout's
     * two literal tag strings: a match constructs the matching binding on the given view, and no
     * match throws IllegalArgumentException naming the layout and the tag it got. The literal's
     * equals is called on the tag, so a null tag or a tag that is not a String simply fails both
     * tests and reaches the throw. It does not throw NullPointerException.
     */
    public final ViewDataBinding createHighLayoutBinding(DataBindingComponent binderComponent,
                                                         View view,
                                                         int id,
                                                         Object tag) {
        // Every case either returns or throws, so no case falls through into the next.
        switch(id) {
            // The sw600dp tag is tested first here, while other cases test the default tag first.
            // The order has no effect, because the two strings differ and at most one can match.
            case 51: {
                if ("layout-sw600dp/item_offline_0".equals(tag)) {
                    return new DownloadItemLandBinding(binderComponent, view);
                }

                if ("layout/item_offline_0".equals(tag)) {
                    return new DownloadItemBinding2(binderComponent, view);
                }
                // The message holds the received tag, so a view inflated from a layout file whose
                // tag does not match this table can be traced from the exception text.
                throw new IllegalArgumentException("The tag for item_offline is invalid. Received: " + tag);
            }
            // Index 52. The default and sw600dp tags build two different binding classes. A change
            // to either class only affects devices that load that resource folder.
            case 52: {
                if ("layout/item_offline_finished_0".equals(tag)) {
                    return new ItemOfflineFinishedBinding(binderComponent, view);
                }

                if ("layout-sw600dp/item_offline_finished_0".equals(tag)) {
                    return new ItemOfflineFinishedSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_offline_finished is invalid. Received: " + tag);
            }
            // Index 53. The class built for each variant is fixed by the tag alone, so adding or
            // renaming a variant folder needs a new tag test here and a new key in
            // LayoutTagLookup.
            case 53: {
                if ("layout/item_recharge_detail_0".equals(tag)) {
                    return new FooterItemBinding(binderComponent, view);
                }

                if ("layout-sw600dp/item_recharge_detail_0".equals(tag)) {
                    return new ConstraintTextBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_detail is invalid. Received: " + tag);
            }
            // Index 54. As in every case, the binding is built on the view that was passed in. The
            // two variants can give different binding types for the same layout name.
            case 54: {
                if ("layout/popview_dialogue_0".equals(tag)) {
                    return new RoundLinearBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/popview_dialogue_0".equals(tag)) {
                    return new ImageListItemBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for popview_dialogue is invalid. Received: " + tag);
            }
            // Index 55. The sw600dp tag is tested first. The default tag is tested only when that
            // test fails.
            case 55: {
                if ("layout-sw600dp/popview_offline_pay_method_0".equals(tag)) {
                    return new PopviewOfflinePayMethodSw600dpBinding(binderComponent, view);
                }

                if ("layout/popview_offline_pay_method_0".equals(tag)) {
                    return new PopviewOfflinePayMethodBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for popview_offline_pay_method is invalid. Received: " + tag);
            }
            // Index 56. The default tag is tested first, and the sw600dp tag after it.
            case 56: {
                if ("layout/popview_sleep_time_0".equals(tag)) {
                    return new ButtonGroupBinding(binderComponent, view);
                }

                if ("layout-sw600dp/popview_sleep_time_0".equals(tag)) {
                    return new ItemDetailBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for popview_sleep_time is invalid. Received: " + tag);
            }
            // Index 57 is the highest case label. Adding index 58 needs a case here, because block
            // 1 still covers indices up to 100.
            case 57: {
                if ("layout-sw600dp/popview_voice_0".equals(tag)) {
                    return new CardItemBinding(binderComponent, view);
                }

                if ("layout/popview_voice_0".equals(tag)) {
                    return new CardInfoBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for popview_voice is invalid. Received: " + tag);
            }
        }
        // This is reached only for an id with no case label, such as an index from 1 to 50 passed
        // straight to this method or an index from 58 to 100. Callers then get null rather than an
        // exception.
        return null;
    }

    /**
     * Builds bindings for local indices 1 to 50, using the same tag-matching rule as
     * createHighLayoutBinding. An id outside the case labels returns null. A matching id with an
     * unexpected tag throws IllegalArgumentException whose message includes the layout name and
     * the tag.
     */
    public final ViewDataBinding createLowLayoutBinding(DataBindingComponent binderComponent,
                                                        View view,
                                                        int id,
                                                        Object tag) {
        // The case labels must match the indices put into layoutIdToIndex. A new layout placed at
        // an index of 50 or below belongs in this switch, because that is where the block dispatch
        // sends it.
        switch(id) {
            // Index 1. The default tag is tested first, and a sw600dp view reaches the second
            // test.
            case 1: {
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_about_0".equals(tag)) {
                    return new ActivityAboutSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout-sw600dp/activity_all_consumption_details_0".equals(tag)) {
                    return new RecyclerRefreshBindingImpl(binderComponent, view);
                }

                if ("layout/activity_all_consumption_details_0".equals(tag)) {
                    return new RefreshListBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_consumption_details is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_base_service_0".equals(tag)) {
                    return new SettingsDialogBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_base_service_0".equals(tag)) {
                    return new SettingsFragmentBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_service is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_call_0".equals(tag)) {
                    return new ActivityCallBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_call_0".equals(tag)) {
                    return new ActivityCallSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
            }
            // Index 5. The default and sw600dp variants build two different classes. Code that
            // casts the result must handle whichever one the device's resource folder gives.
            case 5: {
                if ("layout/activity_called_0".equals(tag)) {
                    return new CallScreenBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_called_0".equals(tag)) {
                    return new CallScreenBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_called is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout-sw600dp/activity_code_his_0".equals(tag)) {
                    return new RecyclerPageBinding(binderComponent, view);
                }

                if ("layout/activity_code_his_0".equals(tag)) {
                    return new ListPageBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_code_his is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_consumption_details_0".equals(tag)) {
                    return new RecyclerPageAltBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_consumption_details_0".equals(tag)) {
                    return new GroupListBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_consumption_details is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_interpret_0".equals(tag)) {
                    return new HomeBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_interpret_0".equals(tag)) {
                    return new ActivityInterpretSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret is invalid. Received: " + tag);
            }
            // Index 9. The sw600dp tag is tested first, but each tag still builds only its own
            // class.
            case 9: {
                if ("layout-sw600dp/activity_interpret2_0".equals(tag)) {
                    return new MainPageAltBindingImpl(binderComponent, view);
                }

                if ("layout/activity_interpret2_0".equals(tag)) {
                    return new MainPageBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret2 is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_interpret_detail_0".equals(tag)) {
                    return new ActivityInterpretDetailBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_interpret_detail_0".equals(tag)) {
                    return new ActivityInterpretDetailSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret_detail is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout-sw600dp/activity_interpret_his_0".equals(tag)) {
                    return new RecyclerRefreshOverlayBindingImpl(binderComponent, view);
                }

                if ("layout/activity_interpret_his_0".equals(tag)) {
                    return new RefreshPageBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret_his is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout-sw600dp/activity_interpret_trans_0".equals(tag)) {
                    return new PlayerControlsLandscapeBinding(binderComponent, view);
                }

                if ("layout/activity_interpret_trans_0".equals(tag)) {
                    return new PlayerControlsBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret_trans is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_interpret_trans_detail_0".equals(tag)) {
                    return new ActivityInterpretTransDetailBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_interpret_trans_detail_0".equals(tag)) {
                    return new ActivityInterpretTransDetailSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interpret_trans_detail is invalid. Received: " + tag);
            }
            // Index 14. The two variants give two unrelated-looking binding classes. The tag
            // string alone decides between them.
            case 14: {
                if ("layout/activity_join_room_0".equals(tag)) {
                    return new InputDialogBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_join_room_0".equals(tag)) {
                    return new LoginInputBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_join_room is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_language_0".equals(tag)) {
                    return new ContactsPageImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_language_0".equals(tag)) {
                    return new RadioPageBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_language_call_0".equals(tag)) {
                    return new ContactListSearchBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_language_call_0".equals(tag)) {
                    return new ContactListSearchAltBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_language_call is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout-sw600dp/activity_main_0".equals(tag)) {
                    return new NavigationBarAltBindingImpl(binderComponent, view);
                }

                if ("layout/activity_main_0".equals(tag)) {
                    return new NavigationBarBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout-sw600dp/activity_new_recharge_0".equals(tag)) {
                    return new ActivityNewRechargeSw600dpBinding(binderComponent, view);
                }

                if ("layout/activity_new_recharge_0".equals(tag)) {
                    return new ActivityNewRechargeBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_recharge is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_offline_download_0".equals(tag)) {
                    return new ActivityOfflineDownloadBinding(binderComponent, view);
                }

                if ("layout-sw600dp/activity_offline_download_0".equals(tag)) {
                    return new MainContentBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_offline_download is invalid. Received: " + tag);
            }
            // Index 20. A tag from another layout, even one with a similar name, matches neither
            // string and throws here.
            case 20: {
                if ("layout/activity_photo_0".equals(tag)) {
                    return new OcrPhotoBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_photo_0".equals(tag)) {
                    return new OcrPreviewBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout-sw600dp/activity_photo_help_0".equals(tag)) {
                    return new ActionBarAltBinding(binderComponent, view);
                }

                if ("layout/activity_photo_help_0".equals(tag)) {
                    return new ActionBarBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_help is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout-sw600dp/activity_photo_result_0".equals(tag)) {
                    return new EditFormCopyBinding(binderComponent, view);
                }

                if ("layout/activity_photo_result_0".equals(tag)) {
                    return new EditFormBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_result is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new FilterListBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_recharge_0".equals(tag)) {
                    return new FormPageBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout-sw600dp/activity_recharge_detail_0".equals(tag)) {
                    return new RefreshPageAltBinding(binderComponent, view);
                }

                if ("layout/activity_recharge_detail_0".equals(tag)) {
                    return new RefreshPageBinding2(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_detail is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_simple_play_0".equals(tag)) {
                    return new RelativeLayoutBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_simple_play_0".equals(tag)) {
                    return new RelativeLayoutAltBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_play is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout-sw600dp/activity_tariff_inquiry_0".equals(tag)) {
                    return new DetailBinding(binderComponent, view);
                }

                if ("layout/activity_tariff_inquiry_0".equals(tag)) {
                    return new ProfileInfoBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tariff_inquiry is invalid. Received: " + tag);
            }
            // Index 27. The tag is tested against sw600dp first and then against the default
            // folder.
            case 27: {
                if ("layout-sw600dp/activity_use_code_0".equals(tag)) {
                    return new ActivityUseCodeSw600dpBinding(binderComponent, view);
                }

                if ("layout/activity_use_code_0".equals(tag)) {
                    return new ActivityUseCodeBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_use_code is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout-sw600dp/activity_value_added_service_0".equals(tag)) {
                    return new ProfileDetailLightBinding(binderComponent, view);
                }

                if ("layout/activity_value_added_service_0".equals(tag)) {
                    return new ProfileDetailBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_value_added_service is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_value_added_service_summary_0".equals(tag)) {
                    return new MainButtonBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/activity_value_added_service_summary_0".equals(tag)) {
                    return new SettingsPanelBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_value_added_service_summary is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout-sw600dp/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeSw600dpBinding(binderComponent, view);
                }

                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // Index 31. The binding type depends on the folder, so callers should not assume one
            // class for this layout.
            case 31: {
                if ("layout/call_bottom_menu_0".equals(tag)) {
                    return new ProfileBinding(binderComponent, view);
                }

                if ("layout-sw600dp/call_bottom_menu_0".equals(tag)) {
                    return new HomeGridBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for call_bottom_menu is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/call_top_title_0".equals(tag)) {
                    return new TextPairBinding(binderComponent, view);
                }

                if ("layout-sw600dp/call_top_title_0".equals(tag)) {
                    return new TextPairImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for call_top_title is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/custom_top_0".equals(tag)) {
                    return new ItemHeaderBinding3(binderComponent, view);
                }

                if ("layout-sw600dp/custom_top_0".equals(tag)) {
                    return new ItemHeaderAltBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_top is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/dialog_fragment_custom_0".equals(tag)) {
                    return new ContentTextBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/dialog_fragment_custom_0".equals(tag)) {
                    return new ContentTextAltBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_custom is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/dialog_headset_0".equals(tag)) {
                    return new DialogHeadsetBinding(binderComponent, view);
                }

                if ("layout-sw600dp/dialog_headset_0".equals(tag)) {
                    return new DialogHeadsetSw600dpBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_headset is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/dialog_low_battery_0".equals(tag)) {
                    return new CardSummaryBinding(binderComponent, view);
                }

                if ("layout-sw600dp/dialog_low_battery_0".equals(tag)) {
                    return new CardSummaryLightBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_low_battery is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout-sw600dp/dialog_rename_0".equals(tag)) {
                    return new SearchBarAltBinding(binderComponent, view);
                }

                if ("layout/dialog_rename_0".equals(tag)) {
                    return new SearchBarBinding2(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
            }
            // Index 38. The default folder builds the class named after the layout, while the
            // sw600dp folder builds another class.
            case 38: {
                if ("layout/fragment_create_room_0".equals(tag)) {
                    return new FragmentCreateRoomBinding(binderComponent, view);
                }

                if ("layout-sw600dp/fragment_create_room_0".equals(tag)) {
                    return new RadioOptionsBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_room is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new SettingsBindingImpl(binderComponent, view);
                }

                if ("layout-sw600dp/fragment_main_0".equals(tag)) {
                    return new SettingsPageBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout-sw600dp/fragment_mine_0".equals(tag)) {
                    return new ActionPanelAltBinding(binderComponent, view);
                }

                if ("layout/fragment_mine_0".equals(tag)) {
                    return new ActionPanelBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_new_mine_0".equals(tag)) {
                    return new FragmentSettingsBinding(binderComponent, view);
                }

                if ("layout-sw600dp/fragment_new_mine_0".equals(tag)) {
                    return new FragmentSettingsAltBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
            }
            // Index 42. Both variants build classes whose names share a stem. Which class is built
            // still depends only on the tag.
            case 42: {
                if ("layout-sw600dp/fragment_trans_0".equals(tag)) {
                    return new SettingsBinding2(binderComponent, view);
                }

                if ("layout/fragment_trans_0".equals(tag)) {
                    return new SettingsBindingImpl2(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout-sw600dp/fragment_trans_detail_0".equals(tag)) {
                    return new FragmentTransDetailSw600dpBinding(binderComponent, view);
                }

                if ("layout/fragment_trans_detail_0".equals(tag)) {
                    return new FragmentTransDetailBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans_detail is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_trans_mind_map_0".equals(tag)) {
                    return new WebContentBinding(binderComponent, view);
                }

                if ("layout-sw600dp/fragment_trans_mind_map_0".equals(tag)) {
                    return new WebContentLightBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans_mind_map is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout-sw600dp/fragment_trans_recharge_0".equals(tag)) {
                    return new ScrollTextBindingImpl(binderComponent, view);
                }

                if ("layout/fragment_trans_recharge_0".equals(tag)) {
                    return new NestedScrollBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans_recharge is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout-sw600dp/fragment_trans_summary_0".equals(tag)) {
                    return new FragmentTransSummarySw600dpBinding(binderComponent, view);
                }

                if ("layout/fragment_trans_summary_0".equals(tag)) {
                    return new DialogBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trans_summary is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout-sw600dp/fragment_video_recharge_0".equals(tag)) {
                    return new ListItemCompactBinding(binderComponent, view);
                }

                if ("layout/fragment_video_recharge_0".equals(tag)) {
                    return new ListItemBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_recharge is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout-sw600dp/item_consumption_detail_0".equals(tag)) {
                    return new ItemSummaryBinding(binderComponent, view);
                }

                if ("layout/item_consumption_detail_0".equals(tag)) {
                    return new ItemHeaderBinding2(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_consumption_detail is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/item_goods_0".equals(tag)) {
                    return new RelativeRowBinding(binderComponent, view);
                }

                if ("layout-sw600dp/item_goods_0".equals(tag)) {
                    return new RelativeRowAltBinding(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            }
            // Index 50 is the last case in this method. The dispatch in getDataBinder never sends
            // index 51 or above here.
            case 50: {
                if ("layout/item_interpret_his_0".equals(tag)) {
                    return new ContactSwipeItemBinding(binderComponent, view);
                }

                if ("layout-sw600dp/item_interpret_his_0".equals(tag)) {
                    return new SwipeItemBindingImpl(binderComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_interpret_his is invalid. Received: " + tag);
            }
        }
        // This is reached only for an id with no case label here, for example an index from 51 to
        // 57 passed straight to this method instead of through getDataBinder.
        return null;
    }

    /**
     * A holder class that is never instantiated. Its only job is to keep the tag table in a
     * separate class, so the table is built when getLayoutId first reads it rather than when the
     * outer mapper loads.
     */
    public abstract static class LayoutTagLookup {
        /**
         * Keys are the root-view tag strings and values are LayoutIds resource ids. Two keys map
         * to each id, one per resource folder, so the map can be read from tag to id but not back.
         */
        public static final HashMap<String, Integer> layoutTagToId;

        static {
            // The capacity of 114 is twice the 57 layouts, one slot per tag. It is a sizing hint
            // and does not limit how many entries can be added.
            HashMap<String, Integer> hashMap = new HashMap<>(114);
            // The field is assigned before it is filled, so the rest of the puts go through the
            // field. The map is complete before any getLayoutId call can see it, because class
            // initialization finishes before the field can be used.
            layoutTagToId = hashMap;
            // Both tags of a layout map to the same resource id. getLayoutId then gives the same
            // id whichever folder the view came from, and getDataBinder uses the tag again later
            // to choose the variant.
            hashMap.put("layout/activity_about_0", LayoutIds.activity_about);
            layoutTagToId.put("layout-sw600dp/activity_about_0", LayoutIds.activity_about);
            layoutTagToId.put("layout-sw600dp/activity_all_consumption_details_0", LayoutIds.activity_all_consumption_details);
            layoutTagToId.put("layout/activity_all_consumption_details_0", LayoutIds.activity_all_consumption_details);
            layoutTagToId.put("layout/activity_base_service_0", LayoutIds.activity_base_service);
            layoutTagToId.put("layout-sw600dp/activity_base_service_0", LayoutIds.activity_base_service);
            layoutTagToId.put("layout/activity_call_0", LayoutIds.activity_call);
            layoutTagToId.put("layout-sw600dp/activity_call_0", LayoutIds.activity_call);
            layoutTagToId.put("layout/activity_called_0", LayoutIds.activity_called);
            layoutTagToId.put("layout-sw600dp/activity_called_0", LayoutIds.activity_called);
            layoutTagToId.put("layout-sw600dp/activity_code_his_0", LayoutIds.activity_code_his);
            layoutTagToId.put("layout/activity_code_his_0", LayoutIds.activity_code_his);
            layoutTagToId.put("layout/activity_consumption_details_0", LayoutIds.activity_consumption_details);
            layoutTagToId.put("layout-sw600dp/activity_consumption_details_0", LayoutIds.activity_consumption_details);
            layoutTagToId.put("layout/activity_interpret_0", LayoutIds.activity_interpret);
            layoutTagToId.put("layout-sw600dp/activity_interpret_0", LayoutIds.activity_interpret);
            layoutTagToId.put("layout-sw600dp/activity_interpret2_0", LayoutIds.activity_interpret2);
            layoutTagToId.put("layout/activity_interpret2_0", LayoutIds.activity_interpret2);
            layoutTagToId.put("layout/activity_interpret_detail_0", LayoutIds.activity_interpret_detail);
            layoutTagToId.put("layout-sw600dp/activity_interpret_detail_0", LayoutIds.activity_interpret_detail);
            layoutTagToId.put("layout-sw600dp/activity_interpret_his_0", LayoutIds.activity_interpret_his);
            layoutTagToId.put("layout/activity_interpret_his_0", LayoutIds.activity_interpret_his);
            layoutTagToId.put("layout-sw600dp/activity_interpret_trans_0", LayoutIds.activity_interpret_trans);
            layoutTagToId.put("layout/activity_interpret_trans_0", LayoutIds.activity_interpret_trans);
            layoutTagToId.put("layout/activity_interpret_trans_detail_0", LayoutIds.activity_interpret_trans_detail);
            layoutTagToId.put("layout-sw600dp/activity_interpret_trans_detail_0", LayoutIds.activity_interpret_trans_detail);
            layoutTagToId.put("layout/activity_join_room_0", LayoutIds.activity_join_room);
            layoutTagToId.put("layout-sw600dp/activity_join_room_0", LayoutIds.activity_join_room);
            layoutTagToId.put("layout/activity_language_0", LayoutIds.activity_language);
            layoutTagToId.put("layout-sw600dp/activity_language_0", LayoutIds.activity_language);
            layoutTagToId.put("layout/activity_language_call_0", LayoutIds.activity_language_call);
            layoutTagToId.put("layout-sw600dp/activity_language_call_0", LayoutIds.activity_language_call);
            layoutTagToId.put("layout-sw600dp/activity_main_0", LayoutIds.activity_main);
            layoutTagToId.put("layout/activity_main_0", LayoutIds.activity_main);
            layoutTagToId.put("layout-sw600dp/activity_new_recharge_0", LayoutIds.activity_new_recharge);
            layoutTagToId.put("layout/activity_new_recharge_0", LayoutIds.activity_new_recharge);
            layoutTagToId.put("layout/activity_offline_download_0", LayoutIds.activity_offline_download);
            layoutTagToId.put("layout-sw600dp/activity_offline_download_0", LayoutIds.activity_offline_download);
            layoutTagToId.put("layout/activity_photo_0", LayoutIds.activity_photo);
            layoutTagToId.put("layout-sw600dp/activity_photo_0", LayoutIds.activity_photo);
            layoutTagToId.put("layout-sw600dp/activity_photo_help_0", LayoutIds.activity_photo_help);
            layoutTagToId.put("layout/activity_photo_help_0", LayoutIds.activity_photo_help);
            layoutTagToId.put("layout-sw600dp/activity_photo_result_0", LayoutIds.activity_photo_result);
            layoutTagToId.put("layout/activity_photo_result_0", LayoutIds.activity_photo_result);
            layoutTagToId.put("layout/activity_recharge_0", LayoutIds.activity_recharge);
            layoutTagToId.put("layout-sw600dp/activity_recharge_0", LayoutIds.activity_recharge);
            layoutTagToId.put("layout-sw600dp/activity_recharge_detail_0", LayoutIds.activity_recharge_detail);
            layoutTagToId.put("layout/activity_recharge_detail_0", LayoutIds.activity_recharge_detail);
            layoutTagToId.put("layout/activity_simple_play_0", LayoutIds.activity_simple_play);
            layoutTagToId.put("layout-sw600dp/activity_simple_play_0", LayoutIds.activity_simple_play);
            layoutTagToId.put("layout-sw600dp/activity_tariff_inquiry_0", LayoutIds.activity_tariff_inquiry);
            layoutTagToId.put("layout/activity_tariff_inquiry_0", LayoutIds.activity_tariff_inquiry);
            layoutTagToId.put("layout-sw600dp/activity_use_code_0", LayoutIds.activity_use_code);
            layoutTagToId.put("layout/activity_use_code_0", LayoutIds.activity_use_code);
            layoutTagToId.put("layout-sw600dp/activity_value_added_service_0", LayoutIds.activity_value_added_service);
            layoutTagToId.put("layout/activity_value_added_service_0", LayoutIds.activity_value_added_service);
            layoutTagToId.put("layout/activity_value_added_service_summary_0", LayoutIds.activity_value_added_service_summary);
            layoutTagToId.put("layout-sw600dp/activity_value_added_service_summary_0", LayoutIds.activity_value_added_service_summary);
            layoutTagToId.put("layout-sw600dp/activity_welcome_0", LayoutIds.activity_welcome);
            layoutTagToId.put("layout/activity_welcome_0", LayoutIds.activity_welcome);
            layoutTagToId.put("layout/call_bottom_menu_0", LayoutIds.call_bottom_menu);
            layoutTagToId.put("layout-sw600dp/call_bottom_menu_0", LayoutIds.call_bottom_menu);
            layoutTagToId.put("layout/call_top_title_0", LayoutIds.call_top_title);
            layoutTagToId.put("layout-sw600dp/call_top_title_0", LayoutIds.call_top_title);
            layoutTagToId.put("layout/custom_top_0", LayoutIds.custom_top);
            layoutTagToId.put("layout-sw600dp/custom_top_0", LayoutIds.custom_top);
            layoutTagToId.put("layout/dialog_fragment_custom_0", LayoutIds.dialog_fragment_custom);
            layoutTagToId.put("layout-sw600dp/dialog_fragment_custom_0", LayoutIds.dialog_fragment_custom);
            layoutTagToId.put("layout/dialog_headset_0", LayoutIds.dialog_headset);
            layoutTagToId.put("layout-sw600dp/dialog_headset_0", LayoutIds.dialog_headset);
            layoutTagToId.put("layout/dialog_low_battery_0", LayoutIds.dialog_low_battery);
            layoutTagToId.put("layout-sw600dp/dialog_low_battery_0", LayoutIds.dialog_low_battery);
            layoutTagToId.put("layout-sw600dp/dialog_rename_0", LayoutIds.dialog_rename);
            layoutTagToId.put("layout/dialog_rename_0", LayoutIds.dialog_rename);
            layoutTagToId.put("layout/fragment_create_room_0", LayoutIds.fragment_create_room);
            layoutTagToId.put("layout-sw600dp/fragment_create_room_0", LayoutIds.fragment_create_room);
            layoutTagToId.put("layout/fragment_main_0", LayoutIds.fragment_main);
            layoutTagToId.put("layout-sw600dp/fragment_main_0", LayoutIds.fragment_main);
            layoutTagToId.put("layout-sw600dp/fragment_mine_0", LayoutIds.fragment_mine);
            layoutTagToId.put("layout/fragment_mine_0", LayoutIds.fragment_mine);
            layoutTagToId.put("layout/fragment_new_mine_0", LayoutIds.fragment_new_mine);
            layoutTagToId.put("layout-sw600dp/fragment_new_mine_0", LayoutIds.fragment_new_mine);
            layoutTagToId.put("layout-sw600dp/fragment_trans_0", LayoutIds.fragment_trans);
            layoutTagToId.put("layout/fragment_trans_0", LayoutIds.fragment_trans);
            layoutTagToId.put("layout-sw600dp/fragment_trans_detail_0", LayoutIds.fragment_trans_detail);
            layoutTagToId.put("layout/fragment_trans_detail_0", LayoutIds.fragment_trans_detail);
            layoutTagToId.put("layout/fragment_trans_mind_map_0", LayoutIds.fragment_trans_mind_map);
            layoutTagToId.put("layout-sw600dp/fragment_trans_mind_map_0", LayoutIds.fragment_trans_mind_map);
            layoutTagToId.put("layout-sw600dp/fragment_trans_recharge_0", LayoutIds.fragment_trans_recharge);
            layoutTagToId.put("layout/fragment_trans_recharge_0", LayoutIds.fragment_trans_recharge);
            layoutTagToId.put("layout-sw600dp/fragment_trans_summary_0", LayoutIds.fragment_trans_summary);
            layoutTagToId.put("layout/fragment_trans_summary_0", LayoutIds.fragment_trans_summary);
            layoutTagToId.put("layout-sw600dp/fragment_video_recharge_0", LayoutIds.fragment_video_recharge);
            layoutTagToId.put("layout/fragment_video_recharge_0", LayoutIds.fragment_video_recharge);
            layoutTagToId.put("layout-sw600dp/item_consumption_detail_0", LayoutIds.item_consumption_detail);
            layoutTagToId.put("layout/item_consumption_detail_0", LayoutIds.item_consumption_detail);
            layoutTagToId.put("layout/item_goods_0", LayoutIds.item_goods);
            layoutTagToId.put("layout-sw600dp/item_goods_0", LayoutIds.item_goods);
            layoutTagToId.put("layout/item_interpret_his_0", LayoutIds.item_interpret_his);
            layoutTagToId.put("layout-sw600dp/item_interpret_his_0", LayoutIds.item_interpret_his);
            // The item_offline keys are the first in the table whose layout sits at index 51 and
            // up. The map does not care about the low and high blocks; only the factory methods
            // do.
            layoutTagToId.put("layout-sw600dp/item_offline_0", LayoutIds.item_offline);
            layoutTagToId.put("layout/item_offline_0", LayoutIds.item_offline);
            layoutTagToId.put("layout/item_offline_finished_0", LayoutIds.item_offline_finished);
            layoutTagToId.put("layout-sw600dp/item_offline_finished_0", LayoutIds.item_offline_finished);
            layoutTagToId.put("layout/item_recharge_detail_0", LayoutIds.item_recharge_detail);
            layoutTagToId.put("layout-sw600dp/item_recharge_detail_0", LayoutIds.item_recharge_detail);
            layoutTagToId.put("layout/popview_dialogue_0", LayoutIds.popview_dialogue);
            layoutTagToId.put("layout-sw600dp/popview_dialogue_0", LayoutIds.popview_dialogue);
            layoutTagToId.put("layout-sw600dp/popview_offline_pay_method_0", LayoutIds.popview_offline_pay_method);
            layoutTagToId.put("layout/popview_offline_pay_method_0", LayoutIds.popview_offline_pay_method);
            layoutTagToId.put("layout/popview_sleep_time_0", LayoutIds.popview_sleep_time);
            layoutTagToId.put("layout-sw600dp/popview_sleep_time_0", LayoutIds.popview_sleep_time);
            layoutTagToId.put("layout-sw600dp/popview_voice_0", LayoutIds.popview_voice);
            // This is the last of the 114 keys. Every tag string tested in the two factory methods
            // has an entry here, so a tag accepted by getDataBinder can also be resolved by
            // getLayoutId.
            layoutTagToId.put("layout/popview_voice_0", LayoutIds.popview_voice);
        }
    }
}
