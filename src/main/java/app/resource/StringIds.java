/*
 * Holds string resource ids, and many drawable ids, as public static ints: literal values first,
 * then named members, each copied at class initialization from R.string or R.drawable. The class
 * name doesn't tell the kind of resource; the R nested class on the right-hand side does, and it
 * decides the loader, such as getString for R.string entries and getDrawable for R.drawable
 * entries. The fields are mutable and not constant expressions, so they can't be switch case
 * labels.
 */
package app.resource;

import com.valtator.speakfreely.R;

public abstract class StringIds {

    /**
     * The string_ members hold literal values in an interleaved order; none is read from R, and
     * each keeps the value written here.
     */
    public static int string_7f0e0074 = 2131624052;

    public static int string_7f0e0124 = 2131624228;

    public static int string_7f0e007b = 2131624059;

    public static int string_7f0e0125 = 2131624229;

    public static int string_7f0e007c = 2131624060;

    public static int string_7f0e0126 = 2131624230;

    public static int string_7f0e008d = 2131624077;

    public static int string_7f0e0127 = 2131624231;

    public static int string_7f0e008e = 2131624078;

    public static int string_7f0e0128 = 2131624232;

    public static int string_7f0e008f = 2131624079;

    public static int string_7f0e012a = 2131624234;

    public static int string_7f0e0090 = 2131624080;

    public static int string_7f0e012b = 2131624235;

    public static int string_7f0e0091 = 2131624081;

    public static int string_7f0e012f = 2131624239;

    public static int string_7f0e0092 = 2131624082;

    public static int string_7f0e0130 = 2131624240;

    public static int string_7f0e0093 = 2131624083;

    public static int string_7f0e0131 = 2131624241;

    public static int string_7f0e0094 = 2131624084;

    public static int string_7f0e0132 = 2131624242;

    public static int string_7f0e0095 = 2131624085;

    public static int string_7f0e0096 = 2131624086;

    public static int string_7f0e009f = 2131624095;

    public static int string_7f0e00a6 = 2131624102;

    public static int string_7f0e00ad = 2131624109;

    public static int string_7f0e00af = 2131624111;

    public static int string_7f0e00b5 = 2131624117;

    public static int string_7f0e00ba = 2131624122;

    public static int string_7f0e00bb = 2131624123;

    public static int string_7f0e00c5 = 2131624133;

    public static int string_7f0e00c6 = 2131624134;

    public static int string_7f0e00c9 = 2131624137;

    public static int string_7f0e00de = 2131624158;

    public static int string_7f0e00df = 2131624159;

    public static int string_7f0e00e8 = 2131624168;

    public static int string_7f0e000e = 2131623950;

    public static int string_7f0e00e9 = 2131624169;

    public static int string_7f0e0013 = 2131623955;

    public static int string_7f0e00ea = 2131624170;

    public static int string_7f0e0015 = 2131623957;

    public static int string_7f0e00eb = 2131624171;

    public static int string_7f0e0016 = 2131623958;

    public static int string_7f0e00f5 = 2131624181;

    public static int string_7f0e001a = 2131623962;

    public static int string_7f0e0101 = 2131624193;

    public static int string_7f0e001b = 2131623963;

    public static int string_7f0e0102 = 2131624194;

    public static int string_7f0e0024 = 2131623972;

    public static int string_7f0e0104 = 2131624196;

    public static int string_7f0e0026 = 2131623974;

    public static int string_7f0e0107 = 2131624199;

    public static int string_7f0e0033 = 2131623987;

    public static int string_7f0e0108 = 2131624200;

    public static int string_7f0e0039 = 2131623993;

    public static int string_7f0e010d = 2131624205;

    public static int string_7f0e0044 = 2131624004;

    public static int string_7f0e0112 = 2131624210;

    public static int string_7f0e0045 = 2131624005;

    public static int string_7f0e0113 = 2131624211;

    public static int string_7f0e0046 = 2131624006;

    public static int string_7f0e0114 = 2131624212;

    public static int string_7f0e0047 = 2131624007;

    public static int string_7f0e0115 = 2131624213;

    public static int string_7f0e004a = 2131624010;

    public static int string_7f0e0116 = 2131624214;

    public static int string_7f0e004b = 2131624011;

    public static int string_7f0e0117 = 2131624215;

    public static int string_7f0e004e = 2131624014;

    public static int string_7f0e0118 = 2131624216;

    public static int string_7f0e004f = 2131624015;

    public static int string_7f0e0119 = 2131624217;

    public static int string_7f0e0050 = 2131624016;

    public static int string_7f0e011a = 2131624218;

    public static int string_7f0e0051 = 2131624017;

    public static int string_7f0e011b = 2131624219;

    public static int string_7f0e0052 = 2131624018;

    public static int string_7f0e011d = 2131624221;

    public static int string_7f0e0059 = 2131624025;

    public static int string_7f0e011e = 2131624222;

    public static int string_7f0e005a = 2131624026;

    public static int string_7f0e011f = 2131624223;

    public static int string_7f0e005b = 2131624027;

    public static int string_7f0e0120 = 2131624224;

    public static int string_7f0e005c = 2131624028;

    public static int string_7f0e0121 = 2131624225;

    public static int string_7f0e0072 = 2131624050;

    public static int string_7f0e0123 = 2131624227;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int agreementConjunction = R.string.agreementConjunction;

    public static int agreementPrefix = R.string.agreementPrefix;

    /**
     * alipayIcon and alipayIconAu hold drawable ids, not string ids, so load them as drawables.
     * Each name and its Au partner read two separate drawables, and nothing here picks one, so the
     * caller chooses.
     */
    public static int alipayIcon = R.drawable.alipay_icon;

    public static int alipayIconAu = R.drawable.alipay_icon_au;

    public static int appName = R.string.appName;

    /**
     * bankCardIcon and bankCardIconAu are another drawable pair of separate resources; as with
     * every payment icon pair here, the caller chooses which one to show.
     */
    public static int bankCardIcon = R.drawable.bank_card_icon;

    public static int bankCardIconAu = R.drawable.bank_card_icon_au;

    public static int bindingErrorMessage = R.string.bindingErrorMessage;

    /**
     * cancel here is a string id; ViewIds.cancel is a view id with the same name, so with both
     * classes statically imported the name must be qualified.
     */
    public static int cancel = R.string.cancel;

    public static int centerTabTitle = R.string.centerTabTitle;

    public static int configErrorMessage = R.string.configErrorMessage;

    /**
     * confirm here is a string id; ViewIds.confirm is a view id with the same name.
     */
    public static int confirm = R.string.confirm;

    public static int connectionClosed = R.string.connectionClosed;

    public static int connectPenFirst = R.string.connectPenFirst;

    public static int continueRecord = R.string.continueRecord;

    public static int copied = R.string.copied;

    public static int copySuccess = R.string.copySuccess;

    public static int endRecord = R.string.endRecord;

    /**
     * googleIcon and googleIconAu read two separate drawables.
     */
    public static int googleIcon = R.drawable.google_icon;

    public static int googleIconAu = R.drawable.google_icon_au;

    public static int gotIt = R.string.gotIt;

    public static int headsetNotConnected = R.string.headsetNotConnected;

    /**
     * From icBle to icWiredLarge every member is a drawable id. Most come as a plain and a Large
     * entry, which are separate resources; icTwoWay has no Large partner.
     */
    public static int icBle = R.drawable.ic_ble;

    public static int icBleLarge = R.drawable.ic_ble_large;

    public static int icMute = R.drawable.ic_mute;

    public static int icMuteLarge = R.drawable.ic_mute_large;

    public static int icNoTts = R.drawable.ic_no_tts;

    public static int icNoTtsLarge = R.drawable.ic_no_tts_large;

    /**
     * iconDevice, iconDialogue, iconTranslate and iconVideoCall each pair with a Selected
     * drawable. The two states are separate resources, so showing the other state means reading
     * the other member.
     */
    public static int iconDevice = R.drawable.icon_device;

    public static int iconDeviceSelected = R.drawable.icon_device_selected;

    public static int iconDialogue = R.drawable.icon_dialogue;

    public static int iconDialogueSelected = R.drawable.icon_dialogue_selected;

    public static int iconTranslate = R.drawable.icon_translate;

    public static int iconTranslateSelected = R.drawable.icon_translate_selected;

    public static int iconVideoCall = R.drawable.icon_video_call;

    public static int iconVideoCallSelected = R.drawable.icon_video_call_selected;

    public static int icSpeaker = R.drawable.ic_speaker;

    public static int icSpeakerLarge = R.drawable.ic_speaker_large;

    public static int icTwoWay = R.drawable.ic_two_way;

    public static int icWired = R.drawable.ic_wired;

    public static int icWiredLarge = R.drawable.ic_wired_large;

    /**
     * insufficientBalance and the members after it up to payAmountFormat read R.string again.
     */
    public static int insufficientBalance = R.string.insufficientBalance;

    public static int interpretHistory = R.string.interpretHistory;

    /**
     * languageMandarinTraditional and languageTaiwaneseTraditional are string entries separate
     * from languageMandarin and languageTaiwanese, so each of the five language names is looked up
     * on its own.
     */
    public static int languageCantonese = R.string.languageCantonese;

    public static int languageMandarin = R.string.languageMandarin;

    public static int languageMandarinTraditional = R.string.languageMandarinTraditional;

    public static int languageTaiwanese = R.string.languageTaiwanese;

    public static int languageTaiwaneseTraditional = R.string.languageTaiwaneseTraditional;

    public static int nameEmpty = R.string.nameEmpty;

    public static int noRecords = R.string.noRecords;

    public static int nameTooLong = R.string.nameTooLong;

    public static int networkUnavailable = R.string.networkUnavailable;

    public static int notConnected = R.string.notConnected;

    public static int noTranslation = R.string.noTranslation;

    public static int noUpdateNeeded = R.string.noUpdateNeeded;

    public static int okButton = R.string.okButton;

    public static int openService = R.string.openService;

    public static int payAmountFormat = R.string.payAmountFormat;

    /**
     * paypalIcon and paypalIconAu read two separate drawables.
     */
    public static int paypalIcon = R.drawable.paypal_icon;

    public static int paypalIconAu = R.drawable.paypal_icon_au;

    public static int penAddressEmpty = R.string.penAddressEmpty;

    public static int penNotConnected = R.string.penNotConnected;

    public static int permissionMessage = R.string.permissionMessage;

    public static int permissionTitle = R.string.permissionTitle;

    /**
     * privacyPolicy here, and userAgreement below, are string ids; ViewIds has view ids under both
     * names, so the class qualifier decides which kind of id is read.
     */
    public static int privacyPolicy = R.string.privacyPolicy;

    public static int recharge = R.string.recharge;

    public static int rechargeConfirm = R.string.rechargeConfirm;

    public static int rechargeContent = R.string.rechargeContent;

    public static int rechargeTip = R.string.rechargeTip;

    public static int recognizeFailed = R.string.recognizeFailed;

    public static int retryButton = R.string.retryButton;

    public static int saveSuccess = R.string.saveSuccess;

    /**
     * sberPayIcon and sberPayIconAu read two separate drawables.
     */
    public static int sberPayIcon = R.drawable.sber_pay_icon;

    public static int sberPayIconAu = R.drawable.sber_pay_icon_au;

    public static int searchHint = R.string.searchHint;

    public static int selectLanguage = R.string.selectLanguage;

    public static int serviceOut = R.string.serviceOut;

    /**
     * share here is a string id; DrawableIds.share is a drawable id with the same name.
     */
    public static int share = R.string.share;

    public static int shareTo = R.string.shareTo;

    /**
     * slot_upper_d through slot_upper_m are ten drawable ids, not strings, despite the class they
     * sit in.
     */
    public static int slot_upper_d = R.drawable.slot_upper_d;

    public static int slot_upper_e = R.drawable.slot_upper_e;

    public static int slot_upper_f = R.drawable.slot_upper_f;

    public static int slot_upper_g = R.drawable.slot_upper_g;

    public static int slot_upper_h = R.drawable.slot_upper_h;

    public static int slot_upper_i = R.drawable.slot_upper_i;

    public static int slot_upper_j = R.drawable.slot_upper_j;

    public static int slot_upper_k = R.drawable.slot_upper_k;

    public static int slot_upper_l = R.drawable.slot_upper_l;

    public static int slot_upper_m = R.drawable.slot_upper_m;

    /**
     * The five stringId members, stringIdLowerE0 through stringIdUpperR, read R.drawable entries,
     * so they hold drawable ids whatever their names say.
     */
    public static int stringIdLowerE0 = R.drawable.string_id_lower_e0;

    public static int stringIdLowerG0 = R.drawable.string_id_lower_g0;

    public static int stringIdLowerK0 = R.drawable.string_id_lower_k0;

    public static int stringIdUpperE0 = R.drawable.string_id_upper_e0;

    public static int stringIdUpperR = R.drawable.string_id_upper_r;

    public static int tabDetail = R.string.tabDetail;

    public static int tabPreview = R.string.tabPreview;

    public static int tabSummary = R.string.tabSummary;

    public static int timeoutContent = R.string.timeoutContent;

    public static int timeoutContinue = R.string.timeoutContinue;

    public static int timeoutStop = R.string.timeoutStop;

    public static int timeoutTitle = R.string.timeoutTitle;

    /**
     * tinkoffPayIcon and tinkoffPayIconAu read two separate drawables.
     */
    public static int tinkoffPayIcon = R.drawable.tinkoff_pay_icon;

    public static int tinkoffPayIconAu = R.drawable.tinkoff_pay_icon_au;

    public static int transcriptionHistory = R.string.transcriptionHistory;

    public static int translateFailed = R.string.translateFailed;

    public static int transVipActiveTip = R.string.transVipActiveTip;

    public static int transVipPreTip = R.string.transVipPreTip;

    public static int transVipTip = R.string.transVipTip;

    public static int ttsFailed = R.string.ttsFailed;

    public static int ttsLanguageUnsupported = R.string.ttsLanguageUnsupported;

    public static int unauthorizedTip = R.string.unauthorizedTip;

    public static int userAgreement = R.string.userAgreement;

    public static int videoVipTip = R.string.videoVipTip;

    /**
     * The vipInfo members are drawable ids in three numbered runs: vipInfo2Icon1 to 3,
     * vipInfo3Icon1 to 4 and vipInfoIcon1 to 8, fifteen in all, each a separate resource.
     */
    public static int vipInfo2Icon1 = R.drawable.vip_info2_icon1;

    public static int vipInfo2Icon2 = R.drawable.vip_info2_icon2;

    public static int vipInfo2Icon3 = R.drawable.vip_info2_icon3;

    public static int vipInfo3Icon1 = R.drawable.vip_info3_icon1;

    public static int vipInfo3Icon2 = R.drawable.vip_info3_icon2;

    public static int vipInfo3Icon3 = R.drawable.vip_info3_icon3;

    public static int vipInfo3Icon4 = R.drawable.vip_info3_icon4;

    public static int vipInfoIcon1 = R.drawable.vip_info_icon1;

    public static int vipInfoIcon2 = R.drawable.vip_info_icon2;

    public static int vipInfoIcon3 = R.drawable.vip_info_icon3;

    public static int vipInfoIcon4 = R.drawable.vip_info_icon4;

    public static int vipInfoIcon5 = R.drawable.vip_info_icon5;

    public static int vipInfoIcon6 = R.drawable.vip_info_icon6;

    public static int vipInfoIcon7 = R.drawable.vip_info_icon7;

    public static int vipInfoIcon8 = R.drawable.vip_info_icon8;

    /**
     * vipTipContent goes back to R.string; the payment icon pairs after it are drawables.
     */
    public static int vipTipContent = R.string.vipTipContent;

    /**
     * wechatIcon and wechatIconAu read two separate drawables.
     */
    public static int wechatIcon = R.drawable.wechat_icon;

    public static int wechatIconAu = R.drawable.wechat_icon_au;

    /**
     * yooMoneyIcon and yooMoneyIconAu read two separate drawables.
     */
    public static int yooMoneyIcon = R.drawable.yoo_money_icon;

    public static int yooMoneyIconAu = R.drawable.yoo_money_icon_au;
}
