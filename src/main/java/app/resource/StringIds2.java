/*
 * Gives code a named int for each string resource it shows, to pass to calls such as getString or
 * setText. Each field is set once, when the class is first initialized, to the id of the R.string
 * entry with the same name in the app's own R class. Nothing in the class writes the fields
 * afterwards. The class is abstract and has only these fields, so it is reached only through its
 * static members. Every entry is independent: two fields with similar names point at two distinct
 * resources and can carry different text.
 */
package app.resource;

import com.valtator.speakfreely.R;

/**
 * Holds string resource ids as static, non-final fields, each pointing at the generated id, so they
 * are read at run time and cannot be switch case labels.
 */
public abstract class StringIds2 {

    /**
     * The initializer reads R.string at class initialization, so the value is the id in the R
     * class this class was built against. A resource removed from the strings file makes this line
     * fail to build rather than fail at run time.
     */
    public static int about_app_bb_version = R.string.about_app_bb_version;

    public static int activity_about = R.string.activity_about;

    public static int alreadyLatestVersion = R.string.alreadyLatestVersion;

    public static int audioError = R.string.audioError;

    public static int authenticatedStatus = R.string.authenticatedStatus;

    public static int autoDetectLanguage = R.string.autoDetectLanguage;

    public static int bd_pen_no_connect = R.string.bd_pen_no_connect;

    /**
     * Resolves to the app's own cancel string, since R here is com.valtator.speakfreely.R and not
     * android.R; the platform's cancel text has a different id.
     */
    public static int cancel = R.string.cancel;

    public static int cannotJoinOwnRoom = R.string.cannotJoinOwnRoom;

    public static int code_history = R.string.code_history;

    /**
     * connect_device_first, connectDeviceFirst and deviceNotConnected are three entries. Editing
     * the text of one leaves the others, so a wording change has to be made in each resource that
     * screens read.
     */
    public static int connect_device_first = R.string.connect_device_first;

    public static int connect_pen_first = R.string.connect_pen_first;

    public static int connectDeviceFirst = R.string.connectDeviceFirst;

    public static int connectPenTip = R.string.connectPenTip;

    public static int consumption_details = R.string.consumption_details;

    /**
     * copied, copy_success and copySuccess are separate ids; which text the user sees after a copy
     * depends on which field the caller reads.
     */
    public static int copied = R.string.copied;

    public static int copy_success = R.string.copy_success;

    public static int copySuccess = R.string.copySuccess;

    /**
     * The four coupon ids are plain values with no link to any error code; picking one for a given
     * failure is up to the code that reads them.
     */
    public static int coupon_exist_error = R.string.coupon_exist_error;

    public static int coupon_expired_error = R.string.coupon_expired_error;

    public static int coupon_invalid_error = R.string.coupon_invalid_error;

    public static int coupon_used_error = R.string.coupon_used_error;

    public static int defaultSuffix = R.string.defaultSuffix;

    public static int deleted = R.string.deleted;

    public static int device_not_connected = R.string.device_not_connected;

    public static int deviceMarkdownTip = R.string.deviceMarkdownTip;

    public static int deviceNotConnected = R.string.deviceNotConnected;

    public static int empty_original_text = R.string.empty_original_text;

    public static int emptyDialogue = R.string.emptyDialogue;

    /**
     * With getString(id, args) the text is run through String.format. An extra argument is
     * ignored, while a placeholder with no argument throws MissingFormatArgumentException, so
     * callers must pass as many values as the resource text expects.
     */
    public static int expire_time_format = R.string.expire_time_format;

    public static int expired_tip = R.string.expired_tip;

    public static int expiredText = R.string.expiredText;

    public static int expireTimeFormat = R.string.expireTimeFormat;

    public static int expireTimeUnknown = R.string.expireTimeUnknown;

    public static int first_tab_title = R.string.first_tab_title;

    /**
     * Only goods types 2, 3 and 5 have a title field here; a lookup keyed by type number needs its
     * own branch for any other value.
     */
    public static int goodsTitleType2 = R.string.goodsTitleType2;

    public static int goodsTitleType3 = R.string.goodsTitleType3;

    public static int goodsTitleType5 = R.string.goodsTitleType5;

    public static int hangUpCountdown = R.string.hangUpCountdown;

    public static int hoursFormat = R.string.hoursFormat;

    public static int joinRoomTitle = R.string.joinRoomTitle;

    public static int languageNotSupported = R.string.languageNotSupported;

    public static int languagePairFormat = R.string.languagePairFormat;

    public static int leaveChannelFailed = R.string.leaveChannelFailed;

    public static int local_language = R.string.local_language;

    public static int macEmpty = R.string.macEmpty;

    public static int minutesFormat = R.string.minutesFormat;

    /**
     * netError, serviceError and summaryRequestFailed are separate ids; which one a failure shows
     * is chosen by the code that reads them.
     */
    public static int netError = R.string.netError;

    public static int no_expire_time = R.string.no_expire_time;

    public static int no_goods_selected = R.string.no_goods_selected;

    public static int not_connected = R.string.not_connected;

    public static int notConnected = R.string.notConnected;

    public static int notConnectedText = R.string.notConnectedText;

    public static int other_side_lang = R.string.other_side_lang;

    public static int payCancel = R.string.payCancel;

    public static int payFailed = R.string.payFailed;

    public static int paySuccess = R.string.paySuccess;

    /**
     * The payment titles are eight separate fields with no array or map joining them. Code that
     * wants them as a list has to build it from the fields by hand, so a new payment title means a
     * new resource, a new field and an entry in that list.
     */
    public static int payTitleAlipay = R.string.payTitleAlipay;

    public static int payTitleBankCard = R.string.payTitleBankCard;

    public static int payTitleGoogle = R.string.payTitleGoogle;

    public static int payTitlePaypal = R.string.payTitlePaypal;

    public static int payTitleSberPay = R.string.payTitleSberPay;

    public static int payTitleTinkoffPay = R.string.payTitleTinkoffPay;

    public static int payTitleWechat = R.string.payTitleWechat;

    public static int payTitleYooMoney = R.string.payTitleYooMoney;

    public static int pen_not_connected = R.string.pen_not_connected;

    public static int penNotConnected = R.string.penNotConnected;

    public static int permissionRequired = R.string.permissionRequired;

    public static int photo_help_title = R.string.photo_help_title;

    public static int photo_result_title = R.string.photo_result_title;

    public static int privacy_policy = R.string.privacy_policy;

    public static int recharge_detail_title = R.string.recharge_detail_title;

    public static int recharge_title = R.string.recharge_title;

    /**
     * rechargeAmountFormat and rechargeAmountFormatType1 are separate ids, so a change to one
     * pattern does not carry over to the other.
     */
    public static int rechargeAmountFormat = R.string.rechargeAmountFormat;

    public static int rechargeAmountFormatType1 = R.string.rechargeAmountFormatType1;

    public static int rechargeLabelType6 = R.string.rechargeLabelType6;

    public static int rechargeLabelTypes1And5 = R.string.rechargeLabelTypes1And5;

    public static int rechargeLabelTypes2And3 = R.string.rechargeLabelTypes2And3;

    public static int recognizeFailed = R.string.recognizeFailed;

    public static int remaining_days_format = R.string.remaining_days_format;

    public static int roomNotFound = R.string.roomNotFound;

    public static int roomNotReady = R.string.roomNotReady;

    public static int roomUnavailable = R.string.roomUnavailable;

    public static int second_tab_title = R.string.second_tab_title;

    public static int select_package_first = R.string.select_package_first;

    public static int selectPackageFirst = R.string.selectPackageFirst;

    public static int selectPackageTip = R.string.selectPackageTip;

    public static int serviceError = R.string.serviceError;

    public static int share = R.string.share;

    public static int speech_recognition = R.string.speech_recognition;

    /**
     * The stringId fields carry no meaning in their names; open the matching entry in the strings
     * resource to see the text before reusing one on another screen.
     */
    public static int stringIdB2 = R.string.stringIdB2;

    public static int stringIdC1 = R.string.stringIdC1;

    public static int stringIdD2 = R.string.stringIdD2;

    public static int stringIdF0 = R.string.stringIdF0;

    public static int stringIdF1 = R.string.stringIdF1;

    public static int stringIdG1 = R.string.stringIdG1;

    public static int stringIdH1 = R.string.stringIdH1;

    public static int stringIdI0 = R.string.stringIdI0;

    public static int stringIdI1 = R.string.stringIdI1;

    public static int stringIdK1 = R.string.stringIdK1;

    public static int stringIdL2 = R.string.stringIdL2;

    /**
     * The Lower and Upper forms are distinct resource names, such as stringIdLowerC0 and
     * stringIdUpperC0, each with its own id.
     */
    public static int stringIdLowerB0 = R.string.stringIdLowerB0;

    public static int stringIdLowerB2 = R.string.stringIdLowerB2;

    public static int stringIdLowerC0 = R.string.stringIdLowerC0;

    public static int stringIdLowerD0 = R.string.stringIdLowerD0;

    public static int stringIdLowerE0 = R.string.stringIdLowerE0;

    public static int stringIdLowerF0 = R.string.stringIdLowerF0;

    public static int stringIdLowerG0 = R.string.stringIdLowerG0;

    public static int stringIdLowerH0 = R.string.stringIdLowerH0;

    public static int stringIdLowerT2 = R.string.stringIdLowerT2;

    public static int stringIdLowerW0 = R.string.stringIdLowerW0;

    public static int stringIdN2 = R.string.stringIdN2;

    public static int stringIdT0 = R.string.stringIdT0;

    public static int stringIdUpperC0 = R.string.stringIdUpperC0;

    public static int stringIdUpperM = R.string.stringIdUpperM;

    public static int stringIdUpperX0 = R.string.stringIdUpperX0;

    public static int stringIdW1 = R.string.stringIdW1;

    public static int stringIdX0 = R.string.stringIdX0;

    public static int summaryRequestFailed = R.string.summaryRequestFailed;

    public static int tariff_inquiry_title = R.string.tariff_inquiry_title;

    public static int tipLinkText = R.string.tipLinkText;

    public static int tips_no_update = R.string.tips_no_update;

    public static int titleDevice = R.string.titleDevice;

    public static int titleDialogue = R.string.titleDialogue;

    public static int titleTextId = R.string.titleTextId;

    public static int titleTranslate = R.string.titleTranslate;

    public static int titleVideoCall = R.string.titleVideoCall;

    public static int translate_pen_not_connected = R.string.translate_pen_not_connected;

    public static int translateFailed = R.string.translateFailed;

    public static int ttsFailed = R.string.ttsFailed;

    public static int unauthorizedOffline = R.string.unauthorizedOffline;

    public static int update = R.string.update;

    public static int updateMessage = R.string.updateMessage;

    public static int updateTitle = R.string.updateTitle;

    public static int use_code_success = R.string.use_code_success;

    public static int user_code_title = R.string.user_code_title;

    public static int user_privacy_agreement = R.string.user_privacy_agreement;

    public static int videoRechargeTip = R.string.videoRechargeTip;

    public static int videoRechargeTipHighlight = R.string.videoRechargeTipHighlight;

    /**
     * The vipInfo titles are numbered fields, not an array. Code that walks them by index has to
     * collect them itself, and an array filled at its own class initialization keeps the values
     * read at that moment.
     */
    public static int vipInfo2Title1 = R.string.vipInfo2Title1;

    public static int vipInfo2Title2 = R.string.vipInfo2Title2;

    public static int vipInfo2Title3 = R.string.vipInfo2Title3;

    public static int vipInfo3Title1 = R.string.vipInfo3Title1;

    public static int vipInfo3Title2 = R.string.vipInfo3Title2;

    public static int vipInfo3Title3 = R.string.vipInfo3Title3;

    public static int vipInfo3Title4 = R.string.vipInfo3Title4;

    public static int vipInfoTitle1 = R.string.vipInfoTitle1;

    public static int vipInfoTitle2 = R.string.vipInfoTitle2;

    public static int vipInfoTitle3 = R.string.vipInfoTitle3;

    public static int vipInfoTitle4 = R.string.vipInfoTitle4;

    public static int vipInfoTitle5 = R.string.vipInfoTitle5;

    public static int vipInfoTitle6 = R.string.vipInfoTitle6;

    public static int vipInfoTitle7 = R.string.vipInfoTitle7;

    public static int vipInfoTitle8 = R.string.vipInfoTitle8;

    public static int wallet_interpretation = R.string.wallet_interpretation;

    public static int wallet_only_asr = R.string.wallet_only_asr;

    public static int wallet_recognition_new = R.string.wallet_recognition_new;

    public static int wallet_tel_recognition = R.string.wallet_tel_recognition;

    /**
     * These fields are public, non-final and not volatile. A reassignment made on one thread is
     * not guaranteed to be seen by another without other synchronization, and a reassigned field
     * changes what every later reader shows.
     */
    public static int wallet_video_recognition = R.string.wallet_video_recognition;
}
