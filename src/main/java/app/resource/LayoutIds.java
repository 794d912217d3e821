/*
 * Holds layout resource ids: a block of literal ints, then named members, each copied from
 * R.layout when the class initializes. Several named members resolve to the same layout, and some
 * names don't match the layout they read. The right-hand side, not the field name, tells which XML
 * file is inflated. The fields are mutable and not constant expressions, so they can't be switch
 * case labels, and a write to one changes it for every reader.
 */
package app.resource;

import com.valtator.speakfreely.R;

public abstract class LayoutIds {

    /**
     * The layout_ members hold literal values in an interleaved order; none is read from R, and
     * each keeps the value written here.
     */
    public static int layout_7f0c0036 = 2131492918;

    public static int layout_7f0c00c7 = 2131493063;

    public static int layout_7f0c0037 = 2131492919;

    public static int layout_7f0c00c8 = 2131493064;

    public static int layout_7f0c0038 = 2131492920;

    public static int layout_7f0c00c9 = 2131493065;

    public static int layout_7f0c0039 = 2131492921;

    public static int layout_7f0c00ca = 2131493066;

    public static int layout_7f0c003b = 2131492923;

    public static int layout_7f0c00cb = 2131493067;

    public static int layout_7f0c003e = 2131492926;

    public static int layout_7f0c00ee = 2131493102;

    public static int layout_7f0c003f = 2131492927;

    public static int layout_7f0c0043 = 2131492931;

    public static int layout_7f0c0056 = 2131492950;

    public static int layout_7f0c0058 = 2131492952;

    public static int layout_7f0c0059 = 2131492953;

    public static int layout_7f0c005a = 2131492954;

    public static int layout_7f0c005b = 2131492955;

    public static int layout_7f0c005c = 2131492956;

    public static int layout_7f0c005d = 2131492957;

    public static int layout_7f0c0060 = 2131492960;

    public static int layout_7f0c0061 = 2131492961;

    public static int layout_7f0c0064 = 2131492964;

    public static int layout_7f0c0065 = 2131492965;

    public static int layout_7f0c0067 = 2131492967;

    public static int layout_7f0c0068 = 2131492968;

    public static int layout_7f0c006a = 2131492970;

    public static int layout_7f0c006b = 2131492971;

    public static int layout_7f0c006c = 2131492972;

    public static int layout_7f0c006d = 2131492973;

    public static int layout_7f0c006e = 2131492974;

    public static int layout_7f0c001c = 2131492892;

    public static int layout_7f0c006f = 2131492975;

    public static int layout_7f0c001d = 2131492893;

    public static int layout_7f0c0070 = 2131492976;

    public static int layout_7f0c001e = 2131492894;

    public static int layout_7f0c0071 = 2131492977;

    public static int layout_7f0c001f = 2131492895;

    public static int layout_7f0c0072 = 2131492978;

    public static int layout_7f0c0020 = 2131492896;

    public static int layout_7f0c0073 = 2131492979;

    public static int layout_7f0c0021 = 2131492897;

    public static int layout_7f0c0074 = 2131492980;

    public static int layout_7f0c0022 = 2131492898;

    public static int layout_7f0c0075 = 2131492981;

    public static int layout_7f0c0023 = 2131492899;

    public static int layout_7f0c0076 = 2131492982;

    public static int layout_7f0c0024 = 2131492900;

    public static int layout_7f0c0077 = 2131492983;

    public static int layout_7f0c0025 = 2131492901;

    public static int layout_7f0c0078 = 2131492984;

    public static int layout_7f0c0026 = 2131492902;

    public static int layout_7f0c0079 = 2131492985;

    public static int layout_7f0c0027 = 2131492903;

    public static int layout_7f0c007a = 2131492986;

    public static int layout_7f0c0028 = 2131492904;

    public static int layout_7f0c007b = 2131492987;

    public static int layout_7f0c0029 = 2131492905;

    public static int layout_7f0c007c = 2131492988;

    public static int layout_7f0c002a = 2131492906;

    public static int layout_7f0c007d = 2131492989;

    public static int layout_7f0c002b = 2131492907;

    public static int layout_7f0c007e = 2131492990;

    public static int layout_7f0c002c = 2131492908;

    public static int layout_7f0c007f = 2131492991;

    public static int layout_7f0c002d = 2131492909;

    public static int layout_7f0c0080 = 2131492992;

    public static int layout_7f0c002e = 2131492910;

    public static int layout_7f0c0083 = 2131492995;

    public static int layout_7f0c002f = 2131492911;

    public static int layout_7f0c0084 = 2131492996;

    public static int layout_7f0c0030 = 2131492912;

    public static int layout_7f0c0085 = 2131492997;

    public static int layout_7f0c0031 = 2131492913;

    public static int layout_7f0c0086 = 2131492998;

    public static int layout_7f0c0032 = 2131492914;

    public static int layout_7f0c0087 = 2131492999;

    public static int layout_7f0c0033 = 2131492915;

    public static int layout_7f0c0088 = 2131493000;

    public static int layout_7f0c0034 = 2131492916;

    public static int layout_7f0c0089 = 2131493001;

    public static int layout_7f0c0035 = 2131492917;

    public static int layout_7f0c008a = 2131493002;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int activity_about = R.layout.activity_about;

    public static int activity_all_consumption_details = R.layout.activity_all_consumption_details;

    public static int activity_base_service = R.layout.activity_base_service;

    public static int activity_call = R.layout.activity_call;

    public static int activity_called = R.layout.activity_called;

    public static int activity_code_his = R.layout.activity_code_his;

    public static int activity_consumption_details = R.layout.activity_consumption_details;

    public static int activity_interpret = R.layout.activity_interpret;

    /**
     * activity_interpret2 and layoutIdLowerJ both read R.layout.activity_interpret2, so an edit to
     * that XML file reaches every user of either name.
     */
    public static int activity_interpret2 = R.layout.activity_interpret2;

    public static int activity_interpret_detail = R.layout.activity_interpret_detail;

    public static int activity_interpret_his = R.layout.activity_interpret_his;

    public static int activity_interpret_trans = R.layout.activity_interpret_trans;

    public static int activity_interpret_trans_detail = R.layout.activity_interpret_trans_detail;

    public static int activity_join_room = R.layout.activity_join_room;

    public static int activity_language = R.layout.activity_language;

    public static int activity_language_call = R.layout.activity_language_call;

    public static int activity_main = R.layout.activity_main;

    public static int activity_new_recharge = R.layout.activity_new_recharge;

    public static int activity_offline_download = R.layout.activity_offline_download;

    public static int activity_photo = R.layout.activity_photo;

    public static int activity_photo_help = R.layout.activity_photo_help;

    public static int activity_photo_result = R.layout.activity_photo_result;

    /**
     * activity_recharge inflates R.layout.filter_list, not a layout named after it, and no other
     * member here reads filter_list; changes meant for the screen that uses this member go into
     * filter_list.
     */
    public static int activity_recharge = R.layout.filter_list;

    public static int activity_recharge_detail = R.layout.activity_recharge_detail;

    public static int activity_simple_play = R.layout.activity_simple_play;

    public static int activity_tariff_inquiry = R.layout.activity_tariff_inquiry;

    public static int activity_use_code = R.layout.activity_use_code;

    public static int activity_value_added_service = R.layout.activity_value_added_service;

    public static int activity_value_added_service_summary = R.layout.activity_value_added_service_summary;

    /**
     * ACTIVITY_WEBVIEW is written in upper case like a constant but, like every member here, is a
     * mutable field; activityWebview reads the same layout.
     */
    public static int ACTIVITY_WEBVIEW = R.layout.activity_webview;

    public static int activity_welcome = R.layout.activity_welcome;

    /**
     * activityBaseService and the camelCase activity members after it, through activityWelcome,
     * each read the same layout as an underscored member above. Two of them don't match their
     * names: activityInterpretTransLang reads activity_language_call and activityVideoCallDetail
     * reads activity_interpret_detail.
     */
    public static int activityBaseService = R.layout.activity_base_service;

    public static int activityInterpret = R.layout.activity_interpret;

    public static int activityInterpretDetail = R.layout.activity_interpret_detail;

    public static int activityInterpretTrans = R.layout.activity_interpret_trans;

    public static int activityInterpretTransDetail = R.layout.activity_interpret_trans_detail;

    /**
     * activityInterpretTransLang shares activity_language_call with the activity_language_call
     * member and with list further down, so all three inflate one XML file.
     */
    public static int activityInterpretTransLang = R.layout.activity_language_call;

    public static int activityJoinRoom = R.layout.activity_join_room;

    public static int activityLanguage = R.layout.activity_language;

    public static int activityMain = R.layout.activity_main;

    public static int activityValueAddedServiceSummary = R.layout.activity_value_added_service_summary;

    /**
     * activityVideoCallDetail inflates the same file as activity_interpret_detail and
     * activityInterpretDetail, so any view id added to that layout is visible through all three
     * names.
     */
    public static int activityVideoCallDetail = R.layout.activity_interpret_detail;

    public static int activityWebview = R.layout.activity_webview;

    public static int activityWelcome = R.layout.activity_welcome;

    public static int call_bottom_menu = R.layout.call_bottom_menu;

    public static int call_top_title = R.layout.call_top_title;

    public static int custom_top = R.layout.custom_top;

    /**
     * customTop and custom_top both read R.layout.custom_top.
     */
    public static int customTop = R.layout.custom_top;

    public static int dialog_fragment_custom = R.layout.dialog_fragment_custom;

    /**
     * dialog_headset, dialogHeadset and popHeadset all read R.layout.dialog_headset, so the dialog
     * and popup uses share one view tree and its view ids.
     */
    public static int dialog_headset = R.layout.dialog_headset;

    /**
     * dialog_low_battery and popBattery read the same layout.
     */
    public static int dialog_low_battery = R.layout.dialog_low_battery;

    public static int dialog_rename = R.layout.dialog_rename;

    public static int dialogAgreement = R.layout.dialog_agreement;

    public static int dialogConfirm = R.layout.dialog_confirm;

    public static int dialogHeadset = R.layout.dialog_headset;

    public static int dialogNotify = R.layout.dialog_notify;

    public static int dialogRename = R.layout.dialog_rename;

    public static int dialogSelectMode = R.layout.dialog_select_mode;

    public static int dialogShare = R.layout.dialog_share;

    public static int dialogTip = R.layout.dialog_tip;

    public static int dialogUnauthorized = R.layout.dialog_unauthorized;

    /**
     * edit_form_base inflates activity_photo_result, the same file the activity_photo_result
     * member reads.
     */
    public static int edit_form_base = R.layout.activity_photo_result;

    /**
     * fragment_create_room inflates fragment_video_call, a layout no other member here reads.
     */
    public static int fragment_create_room = R.layout.fragment_video_call;

    /**
     * fragment_main inflates fragment_translate, and fragment_new_mine below inflates
     * fragment_device; neither of those layouts is read by any other member.
     */
    public static int fragment_main = R.layout.fragment_translate;

    public static int fragment_mine = R.layout.fragment_mine;

    public static int fragment_new_mine = R.layout.fragment_device;

    public static int fragment_trans = R.layout.fragment_trans;

    public static int fragment_trans_detail = R.layout.fragment_trans_detail;

    public static int fragment_trans_mind_map = R.layout.fragment_trans_mind_map;

    public static int fragment_trans_recharge = R.layout.fragment_trans_recharge;

    public static int fragment_trans_summary = R.layout.fragment_trans_summary;

    public static int fragment_video_recharge = R.layout.fragment_video_recharge;

    /**
     * The camelCase fragment members from here to fragmentVipRecharge reuse layouts named above.
     * fragmentDetailList is fragment_trans_detail, fragmentDialogue is fragment_trans,
     * fragmentSummary is fragment_trans_summary and fragmentVipRecharge is
     * fragment_trans_recharge.
     */
    public static int fragmentDetailList = R.layout.fragment_trans_detail;

    public static int fragmentDialogue = R.layout.fragment_trans;

    public static int fragmentSummary = R.layout.fragment_trans_summary;

    public static int fragmentVideoRecharge = R.layout.fragment_video_recharge;

    public static int fragmentVipRecharge = R.layout.fragment_trans_recharge;

    public static int goodsItem2 = R.layout.goods_item2;

    public static int item_consumption_detail = R.layout.item_consumption_detail;

    public static int item_goods = R.layout.item_goods;

    public static int item_interpret_his = R.layout.item_interpret_his;

    public static int item_offline = R.layout.item_offline;

    public static int item_offline_finished = R.layout.item_offline_finished;

    public static int item_recharge_detail = R.layout.item_recharge_detail;

    /**
     * itemBase inflates popview_offline_pay_method, the same layout as the
     * popview_offline_pay_method member below, not a layout whose name starts with item.
     */
    public static int itemBase = R.layout.popview_offline_pay_method;

    public static int itemHeadset = R.layout.item_headset;

    /**
     * itemInterpretHistory and item_interpret_his read one layout.
     */
    public static int itemInterpretHistory = R.layout.item_interpret_his;

    public static int itemInterpretMsg = R.layout.item_interpret_msg;

    public static int itemLanguage = R.layout.item_language;

    public static int itemLanguagePair = R.layout.item_language_pair;

    public static int itemMessage = R.layout.item_message;

    public static int itemOfflineCode = R.layout.item_offline_code;

    public static int itemTranslation = R.layout.item_translation;

    public static int itemTranslationIndex = R.layout.item_translation_index;

    public static int layoutIdLowerG0 = R.layout.layout_id_lower_g0;

    public static int layoutIdLowerH0 = R.layout.layout_id_lower_h0;

    public static int layoutIdLowerI0 = R.layout.layout_id_lower_i0;

    /**
     * layoutIdLowerJ doesn't follow its neighbours: it reads activity_interpret2, not a layout_id_
     * entry, and so shares that file with activity_interpret2.
     */
    public static int layoutIdLowerJ = R.layout.activity_interpret2;

    public static int layoutIdLowerJ0 = R.layout.layout_id_lower_j0;

    public static int layoutIdLowerK0 = R.layout.layout_id_lower_k0;

    public static int layoutIdLowerL0 = R.layout.layout_id_lower_l0;

    public static int layoutIdLowerQ0 = R.layout.layout_id_lower_q0;

    public static int layoutIdLowerZ0 = R.layout.layout_id_lower_z0;

    public static int layoutIdUpperJ = R.layout.layout_id_upper_j;

    public static int layoutIdUpperS = R.layout.layout_id_upper_s;

    /**
     * list inflates activity_language_call and list_b inflates activity_code_his; both repeat
     * layouts named earlier, so changing either XML file changes these uses too.
     */
    public static int list = R.layout.activity_language_call;

    public static int list_b = R.layout.activity_code_his;

    /**
     * markdownPreview reads fragment_trans_mind_map, the same layout as the
     * fragment_trans_mind_map member.
     */
    public static int markdownPreview = R.layout.fragment_trans_mind_map;

    public static int payItem = R.layout.pay_item;

    public static int popBattery = R.layout.dialog_low_battery;

    /**
     * popDialogue, popupSleepTime and popupVoice read the same layouts as popview_dialogue,
     * popview_sleep_time and popview_voice below, in that order.
     */
    public static int popDialogue = R.layout.popview_dialogue;

    public static int popHeadset = R.layout.dialog_headset;

    public static int popupSleepTime = R.layout.popview_sleep_time;

    public static int popupVoice = R.layout.popview_voice;

    public static int popview_dialogue = R.layout.popview_dialogue;

    public static int popview_offline_pay_method = R.layout.popview_offline_pay_method;

    public static int popview_sleep_time = R.layout.popview_sleep_time;

    public static int popview_voice = R.layout.popview_voice;

    /**
     * profile_info inflates activity_tariff_inquiry, the same file the activity_tariff_inquiry
     * member reads.
     */
    public static int profile_info = R.layout.activity_tariff_inquiry;

    /**
     * rechargeDetailItem and item_recharge_detail share one layout.
     */
    public static int rechargeDetailItem = R.layout.item_recharge_detail;

    /**
     * recycler_base inflates activity_consumption_details and refresh_list below inflates
     * activity_recharge_detail; each of those layouts is also read by the member named after it
     * above.
     */
    public static int recycler_base = R.layout.activity_consumption_details;

    public static int refresh_list = R.layout.activity_recharge_detail;

    public static int safePayItem = R.layout.safe_pay_item;

    public static int searchCustomView = R.layout.search_custom_view;

    public static int serviceCodeItem = R.layout.service_code_item;

    public static int updateDialog = R.layout.update_dialog;

    /**
     * user_code reads activity_use_code, the same layout as the activity_use_code member.
     */
    public static int user_code = R.layout.activity_use_code;

    public static int wx_pay_entry = R.layout.wx_pay_entry;
}
