/*
 * Holds view ids as public static ints for findViewById-style lookups: a long block of literal
 * values, then named members, each copied from R.id when the class initializes. A few members
 * alias one R.id entry under different names. Many near-identical names, such as recycler_view and
 * recyclerView, read different entries, so the right-hand side decides which view a lookup finds.
 * The fields are mutable and not constant expressions, so they can't be switch case labels, and a
 * write to one changes it for every reader.
 */
package app.resource;

import com.valtator.speakfreely.R;

public abstract class ViewIds {

    /**
     * The id_ members hold literal values listed in no numeric order, so find them by name, not by
     * position; none is read from R.
     */
    public static int id_7f0900b0 = 2131296432;

    public static int id_7f09016d = 2131296621;

    public static int id_7f0901c3 = 2131296707;

    public static int id_7f0902b6 = 2131296950;

    public static int id_7f090389 = 2131297161;

    public static int id_7f0903bf = 2131297215;

    public static int id_7f0903f4 = 2131297268;

    public static int id_7f0900b2 = 2131296434;

    public static int id_7f09016e = 2131296622;

    public static int id_7f0901c4 = 2131296708;

    public static int id_7f0902b7 = 2131296951;

    public static int id_7f09038a = 2131297162;

    public static int id_7f0903c0 = 2131297216;

    public static int id_7f0903f5 = 2131297269;

    public static int id_7f0900b3 = 2131296435;

    public static int id_7f09016f = 2131296623;

    public static int id_7f0901c9 = 2131296713;

    public static int id_7f0902b9 = 2131296953;

    public static int id_7f09038b = 2131297163;

    public static int id_7f0903c1 = 2131297217;

    public static int id_7f090406 = 2131297286;

    public static int id_7f0900b4 = 2131296436;

    public static int id_7f090170 = 2131296624;

    public static int id_7f0901ca = 2131296714;

    public static int id_7f0902ba = 2131296954;

    public static int id_7f09038c = 2131297164;

    public static int id_7f0903c2 = 2131297218;

    public static int id_7f090408 = 2131297288;

    public static int id_7f0900b5 = 2131296437;

    public static int id_7f090171 = 2131296625;

    public static int id_7f0901cb = 2131296715;

    public static int id_7f0902ca = 2131296970;

    public static int id_7f09038d = 2131297165;

    public static int id_7f0903c3 = 2131297219;

    public static int id_7f090409 = 2131297289;

    public static int id_7f0900b6 = 2131296438;

    public static int id_7f090172 = 2131296626;

    public static int id_7f0901cc = 2131296716;

    public static int id_7f0902d0 = 2131296976;

    public static int id_7f09038e = 2131297166;

    public static int id_7f0903c4 = 2131297220;

    public static int id_7f09040a = 2131297290;

    public static int id_7f0900b7 = 2131296439;

    public static int id_7f090173 = 2131296627;

    public static int id_7f0901cd = 2131296717;

    public static int id_7f0902e4 = 2131296996;

    public static int id_7f09038f = 2131297167;

    public static int id_7f0903c5 = 2131297221;

    public static int id_7f09040c = 2131297292;

    public static int id_7f0900b8 = 2131296440;

    public static int id_7f090174 = 2131296628;

    public static int id_7f0901ce = 2131296718;

    public static int id_7f0902ef = 2131297007;

    public static int id_7f090390 = 2131297168;

    public static int id_7f0903c6 = 2131297222;

    public static int id_7f09040d = 2131297293;

    public static int id_7f0900ba = 2131296442;

    public static int id_7f090175 = 2131296629;

    public static int id_7f0901cf = 2131296719;

    public static int id_7f090319 = 2131297049;

    public static int id_7f090391 = 2131297169;

    public static int id_7f0903c7 = 2131297223;

    public static int id_7f09040f = 2131297295;

    public static int id_7f0900bb = 2131296443;

    public static int id_7f090176 = 2131296630;

    public static int id_7f0901d1 = 2131296721;

    public static int id_7f09031a = 2131297050;

    public static int id_7f090392 = 2131297170;

    public static int id_7f0903c8 = 2131297224;

    public static int id_7f090415 = 2131297301;

    public static int id_7f0900bc = 2131296444;

    public static int id_7f090177 = 2131296631;

    public static int id_7f0901d2 = 2131296722;

    public static int id_7f09031b = 2131297051;

    public static int id_7f090393 = 2131297171;

    public static int id_7f0903c9 = 2131297225;

    public static int id_7f090419 = 2131297305;

    public static int id_7f0900bd = 2131296445;

    public static int id_7f090178 = 2131296632;

    public static int id_7f0901d3 = 2131296723;

    public static int id_7f09031c = 2131297052;

    public static int id_7f090394 = 2131297172;

    public static int id_7f0903ca = 2131297226;

    public static int id_7f0900bf = 2131296447;

    public static int id_7f090179 = 2131296633;

    public static int id_7f0901d5 = 2131296725;

    public static int id_7f09031d = 2131297053;

    public static int id_7f090395 = 2131297173;

    public static int id_7f0903cb = 2131297227;

    public static int id_7f0900c0 = 2131296448;

    public static int id_7f09017a = 2131296634;

    public static int id_7f0901d6 = 2131296726;

    public static int id_7f09031f = 2131297055;

    public static int id_7f090397 = 2131297175;

    public static int id_7f0903cc = 2131297228;

    public static int id_7f0900c1 = 2131296449;

    public static int id_7f09017b = 2131296635;

    public static int id_7f0901d8 = 2131296728;

    public static int id_7f090323 = 2131297059;

    public static int id_7f090398 = 2131297176;

    public static int id_7f0903cd = 2131297229;

    public static int id_7f0900c2 = 2131296450;

    public static int id_7f09017c = 2131296636;

    public static int id_7f0901d9 = 2131296729;

    public static int id_7f09033e = 2131297086;

    public static int id_7f090399 = 2131297177;

    public static int id_7f0903ce = 2131297230;

    public static int id_7f0900c3 = 2131296451;

    public static int id_7f09017d = 2131296637;

    public static int id_7f0901da = 2131296730;

    public static int id_7f09034c = 2131297100;

    public static int id_7f09039a = 2131297178;

    public static int id_7f0903cf = 2131297231;

    public static int id_7f0900c4 = 2131296452;

    public static int id_7f09017f = 2131296639;

    public static int id_7f0901db = 2131296731;

    public static int id_7f09035d = 2131297117;

    public static int id_7f09039b = 2131297179;

    public static int id_7f0903d0 = 2131297232;

    public static int id_7f0900c5 = 2131296453;

    public static int id_7f090180 = 2131296640;

    public static int id_7f0901de = 2131296734;

    public static int id_7f09035f = 2131297119;

    public static int id_7f09039c = 2131297180;

    public static int id_7f0903d1 = 2131297233;

    public static int id_7f0900c6 = 2131296454;

    public static int id_7f090181 = 2131296641;

    public static int id_7f0901df = 2131296735;

    public static int id_7f090361 = 2131297121;

    public static int id_7f09039d = 2131297181;

    public static int id_7f0903d2 = 2131297234;

    public static int id_7f0900c7 = 2131296455;

    public static int id_7f090182 = 2131296642;

    public static int id_7f0901e0 = 2131296736;

    public static int id_7f090362 = 2131297122;

    public static int id_7f09039e = 2131297182;

    public static int id_7f0903d3 = 2131297235;

    public static int id_7f0900c8 = 2131296456;

    public static int id_7f090183 = 2131296643;

    public static int id_7f090206 = 2131296774;

    public static int id_7f090363 = 2131297123;

    public static int id_7f09039f = 2131297183;

    public static int id_7f0903d4 = 2131297236;

    public static int id_7f0900ca = 2131296458;

    public static int id_7f090184 = 2131296644;

    public static int id_7f090242 = 2131296834;

    public static int id_7f090364 = 2131297124;

    public static int id_7f0903a0 = 2131297184;

    public static int id_7f0903d5 = 2131297237;

    public static int id_7f0900cb = 2131296459;

    public static int id_7f090185 = 2131296645;

    public static int id_7f090248 = 2131296840;

    public static int id_7f090365 = 2131297125;

    public static int id_7f0903a1 = 2131297185;

    public static int id_7f0903d7 = 2131297239;

    public static int id_7f0900cc = 2131296460;

    public static int id_7f090186 = 2131296646;

    public static int id_7f09024d = 2131296845;

    public static int id_7f090366 = 2131297126;

    public static int id_7f0903a2 = 2131297186;

    public static int id_7f0903d8 = 2131297240;

    public static int id_7f0900cd = 2131296461;

    public static int id_7f090187 = 2131296647;

    public static int id_7f090257 = 2131296855;

    public static int id_7f090367 = 2131297127;

    public static int id_7f0903a3 = 2131297187;

    public static int id_7f0903d9 = 2131297241;

    public static int id_7f090078 = 2131296376;

    public static int id_7f0900ce = 2131296462;

    public static int id_7f090188 = 2131296648;

    public static int id_7f09025e = 2131296862;

    public static int id_7f090368 = 2131297128;

    public static int id_7f0903a4 = 2131297188;

    public static int id_7f0903da = 2131297242;

    public static int id_7f090084 = 2131296388;

    public static int id_7f0900cf = 2131296463;

    public static int id_7f090189 = 2131296649;

    public static int id_7f090291 = 2131296913;

    public static int id_7f090369 = 2131297129;

    public static int id_7f0903a5 = 2131297189;

    public static int id_7f0903db = 2131297243;

    public static int id_7f090085 = 2131296389;

    public static int id_7f0900d0 = 2131296464;

    public static int id_7f09018a = 2131296650;

    public static int id_7f090292 = 2131296914;

    public static int id_7f09036b = 2131297131;

    public static int id_7f0903a6 = 2131297190;

    public static int id_7f0903dc = 2131297244;

    public static int id_7f090087 = 2131296391;

    public static int id_7f0900d1 = 2131296465;

    public static int id_7f09018b = 2131296651;

    public static int id_7f090293 = 2131296915;

    public static int id_7f09036c = 2131297132;

    public static int id_7f0903a7 = 2131297191;

    public static int id_7f0903dd = 2131297245;

    public static int id_7f090088 = 2131296392;

    public static int id_7f0900e5 = 2131296485;

    public static int id_7f09018c = 2131296652;

    public static int id_7f090294 = 2131296916;

    public static int id_7f09036d = 2131297133;

    public static int id_7f0903a8 = 2131297192;

    public static int id_7f0903de = 2131297246;

    public static int id_7f090089 = 2131296393;

    public static int id_7f0900e6 = 2131296486;

    public static int id_7f09018d = 2131296653;

    public static int id_7f090295 = 2131296917;

    public static int id_7f09036e = 2131297134;

    public static int id_7f0903a9 = 2131297193;

    public static int id_7f0903df = 2131297247;

    public static int id_7f09008a = 2131296394;

    public static int id_7f090111 = 2131296529;

    public static int id_7f09018e = 2131296654;

    public static int id_7f090296 = 2131296918;

    public static int id_7f090370 = 2131297136;

    public static int id_7f0903aa = 2131297194;

    public static int id_7f0903e0 = 2131297248;

    public static int id_7f09008b = 2131296395;

    public static int id_7f090112 = 2131296530;

    public static int id_7f09018f = 2131296655;

    public static int id_7f090297 = 2131296919;

    public static int id_7f090372 = 2131297138;

    public static int id_7f0903ab = 2131297195;

    public static int id_7f0903e1 = 2131297249;

    public static int id_7f09008c = 2131296396;

    public static int id_7f090113 = 2131296531;

    public static int id_7f090190 = 2131296656;

    public static int id_7f090299 = 2131296921;

    public static int id_7f090373 = 2131297139;

    public static int id_7f0903ac = 2131297196;

    public static int id_7f0903e2 = 2131297250;

    public static int id_7f09008d = 2131296397;

    public static int id_7f090114 = 2131296532;

    public static int id_7f090191 = 2131296657;

    public static int id_7f09029d = 2131296925;

    public static int id_7f090374 = 2131297140;

    public static int id_7f0903ad = 2131297197;

    public static int id_7f0903e3 = 2131297251;

    public static int id_7f09008e = 2131296398;

    public static int id_7f090115 = 2131296533;

    public static int id_7f090192 = 2131296658;

    public static int id_7f09029e = 2131296926;

    public static int id_7f090375 = 2131297141;

    public static int id_7f0903ae = 2131297198;

    public static int id_7f0903e4 = 2131297252;

    public static int id_7f09008f = 2131296399;

    public static int id_7f090117 = 2131296535;

    public static int id_7f090193 = 2131296659;

    public static int id_7f0902a0 = 2131296928;

    public static int id_7f090377 = 2131297143;

    public static int id_7f0903af = 2131297199;

    public static int id_7f0903e5 = 2131297253;

    public static int id_7f090090 = 2131296400;

    public static int id_7f090118 = 2131296536;

    public static int id_7f090194 = 2131296660;

    public static int id_7f0902a1 = 2131296929;

    public static int id_7f090378 = 2131297144;

    public static int id_7f0903b0 = 2131297200;

    public static int id_7f0903e6 = 2131297254;

    public static int id_7f090091 = 2131296401;

    public static int id_7f090119 = 2131296537;

    public static int id_7f090195 = 2131296661;

    public static int id_7f0902a8 = 2131296936;

    public static int id_7f09037a = 2131297146;

    public static int id_7f0903b1 = 2131297201;

    public static int id_7f0903e7 = 2131297255;

    public static int id_7f090092 = 2131296402;

    public static int id_7f090139 = 2131296569;

    public static int id_7f090196 = 2131296662;

    public static int id_7f0902a9 = 2131296937;

    public static int id_7f09037b = 2131297147;

    public static int id_7f0903b2 = 2131297202;

    public static int id_7f0903e8 = 2131297256;

    public static int id_7f090094 = 2131296404;

    public static int id_7f09013e = 2131296574;

    public static int id_7f090197 = 2131296663;

    public static int id_7f0902aa = 2131296938;

    public static int id_7f09037c = 2131297148;

    public static int id_7f0903b3 = 2131297203;

    public static int id_7f0903e9 = 2131297257;

    public static int id_7f090095 = 2131296405;

    public static int id_7f09013f = 2131296575;

    public static int id_7f090198 = 2131296664;

    public static int id_7f0902ab = 2131296939;

    public static int id_7f09037d = 2131297149;

    public static int id_7f0903b5 = 2131297205;

    public static int id_7f0903ea = 2131297258;

    public static int id_7f090098 = 2131296408;

    public static int id_7f090163 = 2131296611;

    public static int id_7f090199 = 2131296665;

    public static int id_7f0902ac = 2131296940;

    public static int id_7f09037e = 2131297150;

    public static int id_7f0903b6 = 2131297206;

    public static int id_7f0903eb = 2131297259;

    public static int id_7f09009a = 2131296410;

    public static int id_7f090164 = 2131296612;

    public static int id_7f0901ac = 2131296684;

    public static int id_7f0902ad = 2131296941;

    public static int id_7f09037f = 2131297151;

    public static int id_7f0903b7 = 2131297207;

    public static int id_7f0903ec = 2131297260;

    public static int id_7f0900a5 = 2131296421;

    public static int id_7f090166 = 2131296614;

    public static int id_7f0901bc = 2131296700;

    public static int id_7f0902ae = 2131296942;

    public static int id_7f090380 = 2131297152;

    public static int id_7f0903b8 = 2131297208;

    public static int id_7f0903ed = 2131297261;

    public static int id_7f0900a6 = 2131296422;

    public static int id_7f090167 = 2131296615;

    public static int id_7f0901bd = 2131296701;

    public static int id_7f0902b0 = 2131296944;

    public static int id_7f090382 = 2131297154;

    public static int id_7f0903b9 = 2131297209;

    public static int id_7f0903ee = 2131297262;

    public static int id_7f0900a7 = 2131296423;

    public static int id_7f090168 = 2131296616;

    public static int id_7f0901be = 2131296702;

    public static int id_7f0902b1 = 2131296945;

    public static int id_7f090383 = 2131297155;

    public static int id_7f0903ba = 2131297210;

    public static int id_7f0903ef = 2131297263;

    public static int id_7f0900a8 = 2131296424;

    public static int id_7f090169 = 2131296617;

    public static int id_7f0901bf = 2131296703;

    public static int id_7f0902b2 = 2131296946;

    public static int id_7f090384 = 2131297156;

    public static int id_7f0903bb = 2131297211;

    public static int id_7f0903f0 = 2131297264;

    public static int id_7f0900a9 = 2131296425;

    public static int id_7f09016a = 2131296618;

    public static int id_7f0901c0 = 2131296704;

    public static int id_7f0902b3 = 2131296947;

    public static int id_7f090385 = 2131297157;

    public static int id_7f0903bc = 2131297212;

    public static int id_7f0903f1 = 2131297265;

    public static int id_7f0900aa = 2131296426;

    public static int id_7f09016b = 2131296619;

    public static int id_7f0901c1 = 2131296705;

    public static int id_7f0902b4 = 2131296948;

    public static int id_7f090386 = 2131297158;

    public static int id_7f0903bd = 2131297213;

    public static int id_7f0903f2 = 2131297266;

    public static int id_7f0900ab = 2131296427;

    public static int id_7f09016c = 2131296620;

    public static int id_7f0901c2 = 2131296706;

    public static int id_7f0902b5 = 2131296949;

    public static int id_7f090387 = 2131297159;

    public static int id_7f0903be = 2131297214;

    public static int id_7f0903f3 = 2131297267;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int action_button = R.id.action_button;

    /**
     * action_button and actionButton, further down, read different R.id entries, so a lookup with
     * one never returns a view tagged with the other; action_image is a separate entry too.
     */
    public static int action_image = R.id.action_image;

    /**
     * avatarImage and avatarView, further down, are separate entries; a layout answers only to the
     * one its XML declares.
     */
    public static int avatarImage = R.id.avatarImage;

    /**
     * badge_text, badgeText and badgeView are three separate entries.
     */
    public static int badge_text = R.id.badge_text;

    /**
     * body_layout and bodyLayout, further down, read different entries.
     */
    public static int body_layout = R.id.body_layout;

    public static int btnAgree = R.id.btnAgree;

    /**
     * btnCancel, cancel, cancelText and tvCancel are four separate entries, and btnShareCancel and
     * shareCancel further down are two more; a layout's cancel control is found only through the
     * id its XML declares.
     */
    public static int btnCancel = R.id.btnCancel;

    /**
     * btnConfirm, confirm, confirm_button, confirmText, confirmButton and tvConfirm are six
     * separate entries, none an alias of another.
     */
    public static int btnConfirm = R.id.btnConfirm;

    public static int btnShareCancel = R.id.btnShareCancel;

    public static int btnUnderstand = R.id.btnUnderstand;

    public static int callBackgroundImage = R.id.callBackgroundImage;

    public static int callFrameContainer = R.id.callFrameContainer;

    public static int callMoveLayout = R.id.callMoveLayout;

    public static int callTitleText = R.id.callTitleText;

    /**
     * cancel also names a string id in StringIds, and cancelText a color id in ColorIds; only the
     * members of this class are view ids.
     */
    public static int cancel = R.id.cancel;

    public static int cancelText = R.id.cancelText;

    public static int card_layout = R.id.card_layout;

    public static int card_left_image = R.id.card_left_image;

    public static int card_right_image = R.id.card_right_image;

    public static int card_subtitle_text = R.id.card_subtitle_text;

    /**
     * card_title_text and cardTitleText, like card_subtitle_text and cardSubtitleText, read
     * different entries in each pair.
     */
    public static int card_title_text = R.id.card_title_text;

    public static int cardContainer = R.id.cardContainer;

    public static int cardFirstText = R.id.cardFirstText;

    public static int cardSecondText = R.id.cardSecondText;

    public static int cardSubtitleText = R.id.cardSubtitleText;

    public static int cardTitleText = R.id.cardTitleText;

    public static int cbNotShowToday = R.id.cbNotShowToday;

    public static int centerIcon = R.id.centerIcon;

    /**
     * The three check_box members are listed one, three, two; each reads its own entry, so the
     * order here affects nothing.
     */
    public static int check_box_one = R.id.check_box_one;

    public static int check_box_three = R.id.check_box_three;

    public static int check_box_two = R.id.check_box_two;

    public static int clearIcon = R.id.clearIcon;

    /**
     * clHistoryItem reads R.id.itemLayout, the same entry as itemLayout below, so both names find
     * the same view in any layout that declares itemLayout.
     */
    public static int clHistoryItem = R.id.itemLayout;

    public static int clMessageRoot = R.id.clMessageRoot;

    public static int clShareBackground = R.id.clShareBackground;

    /**
     * confirm here is a view id; StringIds.confirm is a string id with the same name.
     */
    public static int confirm = R.id.confirm;

    public static int confirm_button = R.id.confirm_button;

    public static int confirmText = R.id.confirmText;

    public static int container = R.id.container;

    /**
     * content, content_layout, contentLayout, content_list, content_panel and contentText are six
     * separate entries.
     */
    public static int content = R.id.content;

    public static int content_layout = R.id.content_layout;

    public static int content_list = R.id.content_list;

    public static int content_panel = R.id.content_panel;

    public static int contentLayout = R.id.contentLayout;

    public static int contentText = R.id.contentText;

    public static int count_text = R.id.count_text;

    /**
     * detail_text and detailText read different entries; tvHistoryDuration, further down, aliases
     * detailText.
     */
    public static int detail_text = R.id.detail_text;

    public static int detailButton = R.id.detailButton;

    /**
     * Each detail member from detailButton to detailTitle reads its own entry; none aliases
     * another.
     */
    public static int detailCount = R.id.detailCount;

    public static int detailCover = R.id.detailCover;

    public static int detailDate = R.id.detailDate;

    public static int detailDesc = R.id.detailDesc;

    public static int detailHeader = R.id.detailHeader;

    public static int detailList = R.id.detailList;

    public static int detailName = R.id.detailName;

    public static int detailPrice = R.id.detailPrice;

    public static int detailStatus = R.id.detailStatus;

    public static int detailSubtitle = R.id.detailSubtitle;

    public static int detailTag = R.id.detailTag;

    public static int detailTagList = R.id.detailTagList;

    public static int detailText = R.id.detailText;

    public static int detailTime = R.id.detailTime;

    public static int detailTitle = R.id.detailTitle;

    /**
     * divider and divider_one to divider_four are five separate entries.
     */
    public static int divider = R.id.divider;

    public static int divider_four = R.id.divider_four;

    public static int divider_one = R.id.divider_one;

    public static int divider_three = R.id.divider_three;

    public static int divider_two = R.id.divider_two;

    public static int downloadProgress = R.id.downloadProgress;

    public static int editImageFirst = R.id.editImageFirst;

    public static int editImageFourth = R.id.editImageFourth;

    public static int editImageSecond = R.id.editImageSecond;

    public static int editImageThird = R.id.editImageThird;

    /**
     * editImage, editLayout and editView each run First to Fourth, but editInput stops at Second;
     * there is no editInputThird or editInputFourth member.
     */
    public static int editInputFirst = R.id.editInputFirst;

    public static int editInputSecond = R.id.editInputSecond;

    public static int editLayoutFirst = R.id.editLayoutFirst;

    public static int editLayoutFourth = R.id.editLayoutFourth;

    public static int editLayoutSecond = R.id.editLayoutSecond;

    public static int editLayoutThird = R.id.editLayoutThird;

    public static int editViewFirst = R.id.editViewFirst;

    public static int editViewFourth = R.id.editViewFourth;

    public static int editViewSecond = R.id.editViewSecond;

    public static int editViewThird = R.id.editViewThird;

    public static int emptyText = R.id.emptyText;

    /**
     * end_icon and start_icon, further down, are separate entries, as are leadingIcon and
     * clearIcon.
     */
    public static int end_icon = R.id.end_icon;

    public static int etNotifyContent = R.id.etNotifyContent;

    public static int extra_list = R.id.extra_list;

    /**
     * Item layouts run first to fifth, but dividers only first to fourth; there is no
     * fifthItemDivider member.
     */
    public static int fifthItemLayout = R.id.fifthItemLayout;

    public static int first_row = R.id.first_row;

    public static int firstImage = R.id.firstImage;

    public static int firstItemDivider = R.id.firstItemDivider;

    public static int firstItemLayout = R.id.firstItemLayout;

    public static int firstLabelText = R.id.firstLabelText;

    /**
     * firstLanguage, firstLanguageLayout and firstLanguageRadio match the three second members
     * further down; tvFirstLanguage is a different entry from firstLanguage.
     */
    public static int firstLanguage = R.id.firstLanguage;

    public static int firstLanguageLayout = R.id.firstLanguageLayout;

    public static int firstLanguageRadio = R.id.firstLanguageRadio;

    public static int firstRadioButton = R.id.firstRadioButton;

    public static int firstValueText = R.id.firstValueText;

    /**
     * floatDisconnected and floatRecording are separate entries from layoutDisconnected and
     * layoutRecording near the end.
     */
    public static int floatDisconnected = R.id.floatDisconnected;

    public static int floatIdle = R.id.floatIdle;

    public static int floatRecording = R.id.floatRecording;

    public static int floatText = R.id.floatText;

    /**
     * In each pair footer_subtitle and footerSubtitle, footer_title and footerTitle, and
     * footer_text and footerText, the two names read different entries.
     */
    public static int footer_caption = R.id.footer_caption;

    public static int footer_line = R.id.footer_line;

    public static int footer_subtitle = R.id.footer_subtitle;

    public static int footer_text = R.id.footer_text;

    public static int footer_title = R.id.footer_title;

    public static int footerCount = R.id.footerCount;

    public static int footerIcon = R.id.footerIcon;

    public static int footerSubtitle = R.id.footerSubtitle;

    public static int footerTitle = R.id.footerTitle;

    /**
     * formCheck and formOption each run 1 to 3, while formText runs 1 to 4.
     */
    public static int formButton = R.id.formButton;

    public static int formCheck1 = R.id.formCheck1;

    public static int formCheck2 = R.id.formCheck2;

    public static int formCheck3 = R.id.formCheck3;

    public static int formOption1 = R.id.formOption1;

    public static int formOption2 = R.id.formOption2;

    public static int formOption3 = R.id.formOption3;

    public static int formRoundLayout = R.id.formRoundLayout;

    public static int formText1 = R.id.formText1;

    public static int formText2 = R.id.formText2;

    public static int formText3 = R.id.formText3;

    public static int formText4 = R.id.formText4;

    public static int fourthItemDivider = R.id.fourthItemDivider;

    public static int fourthItemLayout = R.id.fourthItemLayout;

    public static int frame_container = R.id.frame_container;

    public static int goodsContainer = R.id.goodsContainer;

    public static int grid_title_text = R.id.grid_title_text;

    public static int header_image = R.id.header_image;

    /**
     * header_layout and headerLayout read different entries, and header and headerInclude further
     * down are two more.
     */
    public static int header_layout = R.id.header_layout;

    /**
     * The header text members are First, Second and Fourth; there is no headerThirdText member.
     */
    public static int headerFirstText = R.id.headerFirstText;

    public static int headerFourthText = R.id.headerFourthText;

    public static int headerLayout = R.id.headerLayout;

    public static int headerSecondText = R.id.headerSecondText;

    public static int headImage = R.id.headImage;

    /**
     * hint_text, hintText, hintView and list_hint_text are four separate entries.
     */
    public static int hint_text = R.id.hint_text;

    public static int hintText = R.id.hintText;

    /**
     * iconImage and iconView, further down, are separate entries.
     */
    public static int iconImage = R.id.iconImage;

    /**
     * image_one to image_six are six entries, listed in alphabetical rather than numeric order.
     */
    public static int image_five = R.id.image_five;

    public static int image_four = R.id.image_four;

    public static int image_one = R.id.image_one;

    public static int image_six = R.id.image_six;

    public static int image_three = R.id.image_three;

    public static int image_two = R.id.image_two;

    public static int infoText = R.id.infoText;

    /**
     * input_edit, input_layout and inputText are three separate entries.
     */
    public static int input_edit = R.id.input_edit;

    public static int input_layout = R.id.input_layout;

    public static int inputText = R.id.inputText;

    /**
     * item_list and itemList, near the end, read different entries.
     */
    public static int item_list = R.id.item_list;

    /**
     * itemLayout is also read as clHistoryItem above, so lookups through either name return the
     * same view.
     */
    public static int itemLayout = R.id.itemLayout;

    public static int ivCopy = R.id.ivCopy;

    /**
     * ivDelete reads R.id.rightIcon, so it finds the same view as rightIcon below, in any layout
     * that declares rightIcon.
     */
    public static int ivDelete = R.id.rightIcon;

    public static int ivDownload = R.id.ivDownload;

    public static int ivHeadsetIcon = R.id.ivHeadsetIcon;

    public static int ivLanguageIcon = R.id.ivLanguageIcon;

    public static int ivSelect = R.id.ivSelect;

    /**
     * ivShare reads R.id.leftIcon, so it finds the same view as leftIcon below.
     */
    public static int ivShare = R.id.leftIcon;

    /**
     * label_text and labelText read different entries; tvHistoryDate, further down, aliases
     * labelText.
     */
    public static int label_text = R.id.label_text;

    public static int labelText = R.id.labelText;

    /** The dialogue row's left bubble, the view the row adapter reads as viewIdLowerZ2. */
    public static int layoutLeftBubble = R.id.viewIdLowerZ2;

    /** The dialogue row's right bubble, the view the row adapter reads as viewIdUpperA2. */
    public static int layoutRightBubble = R.id.viewIdUpperA2;

    public static int leadingIcon = R.id.leadingIcon;

    public static int leftIcon = R.id.leftIcon;

    public static int linearLayout = R.id.linearLayout;

    public static int lineView = R.id.lineView;

    public static int list_hint_text = R.id.list_hint_text;

    public static int listItemRecycler = R.id.listItemRecycler;

    /**
     * listItemTextFirst to listItemTextThird are three entries, separate from listItemRecycler and
     * listView.
     */
    public static int listItemTextFirst = R.id.listItemTextFirst;

    public static int listItemTextSecond = R.id.listItemTextSecond;

    public static int listItemTextThird = R.id.listItemTextThird;

    public static int listView = R.id.listView;

    /**
     * llOtherSide and llOwner are separate from rvOwner and rvOther near the end.
     */
    public static int llOtherSide = R.id.llOtherSide;

    public static int llOwner = R.id.llOwner;

    public static int menu_layout = R.id.menu_layout;

    public static int middle_icon = R.id.middle_icon;

    public static int moreText = R.id.moreText;

    public static int move_frame = R.id.move_frame;

    public static int nameInput = R.id.nameInput;

    public static int ocr_image = R.id.ocr_image;

    /**
     * option_group runs one to six, option_item one to four and option_row one to two.
     */
    public static int option_group_five = R.id.option_group_five;

    public static int option_group_four = R.id.option_group_four;

    public static int option_group_one = R.id.option_group_one;

    public static int option_group_six = R.id.option_group_six;

    public static int option_group_three = R.id.option_group_three;

    public static int option_group_two = R.id.option_group_two;

    public static int option_item_four = R.id.option_item_four;

    public static int option_item_one = R.id.option_item_one;

    public static int option_item_three = R.id.option_item_three;

    public static int option_item_two = R.id.option_item_two;

    public static int option_row_one = R.id.option_row_one;

    public static int option_row_two = R.id.option_row_two;

    public static int optionsButton = R.id.optionsButton;

    /**
     * optionsFirstRadio and optionsSecondRadio are separate from radio_left, radioLeft and the
     * other radio members.
     */
    public static int optionsFirstRadio = R.id.optionsFirstRadio;

    public static int optionsGroup = R.id.optionsGroup;

    public static int optionsPanel = R.id.optionsPanel;

    public static int optionsSecondRadio = R.id.optionsSecondRadio;

    /**
     * optionsTextFirst to optionsTextFifth are listed alphabetically, so Fifth comes first; each
     * reads its own entry.
     */
    public static int optionsTextFifth = R.id.optionsTextFifth;

    public static int optionsTextFirst = R.id.optionsTextFirst;

    public static int optionsTextFourth = R.id.optionsTextFourth;

    public static int optionsTextSecond = R.id.optionsTextSecond;

    public static int optionsTextThird = R.id.optionsTextThird;

    public static int originalPrice = R.id.originalPrice;

    public static int pageText = R.id.pageText;

    /**
     * pairText1 and pairText2 are two separate entries.
     */
    public static int pairText1 = R.id.pairText1;

    public static int pairText2 = R.id.pairText2;

    public static int panel_button = R.id.panel_button;

    /**
     * panel_text runs one to five and panelLabel one to six, so panelLabelSix has no panel_text
     * partner.
     */
    public static int panel_text_five = R.id.panel_text_five;

    public static int panel_text_four = R.id.panel_text_four;

    public static int panel_text_one = R.id.panel_text_one;

    public static int panel_text_three = R.id.panel_text_three;

    public static int panel_text_two = R.id.panel_text_two;

    public static int panel_title = R.id.panel_title;

    public static int panelActionButton = R.id.panelActionButton;

    public static int panelLabelFive = R.id.panelLabelFive;

    public static int panelLabelFour = R.id.panelLabelFour;

    public static int panelLabelOne = R.id.panelLabelOne;

    public static int panelLabelSix = R.id.panelLabelSix;

    public static int panelLabelThree = R.id.panelLabelThree;

    public static int panelLabelTwo = R.id.panelLabelTwo;

    public static int photo_container = R.id.photo_container;

    public static int photo_view = R.id.photo_view;

    public static int popupContent = R.id.popupContent;

    public static int popupTitle = R.id.popupTitle;

    public static int preview_end_text = R.id.preview_end_text;

    public static int preview_layout = R.id.preview_layout;

    public static int preview_start_text = R.id.preview_start_text;

    public static int preview_title_text = R.id.preview_title_text;

    public static int primary_value_text = R.id.primary_value_text;

    /**
     * profileImage runs First to Sixth, but profileLayout has only First and Second.
     */
    public static int profileImageFifth = R.id.profileImageFifth;

    public static int profileImageFirst = R.id.profileImageFirst;

    public static int profileImageFourth = R.id.profileImageFourth;

    public static int profileImageSecond = R.id.profileImageSecond;

    public static int profileImageSixth = R.id.profileImageSixth;

    public static int profileImageThird = R.id.profileImageThird;

    public static int profileLayoutFirst = R.id.profileLayoutFirst;

    public static int profileLayoutSecond = R.id.profileLayoutSecond;

    public static int profileSubtitleText = R.id.profileSubtitleText;

    public static int profileTitleText = R.id.profileTitleText;

    /**
     * radio_left and radioLeft read different entries, as do radio_right and radioRight.
     */
    public static int radio_left = R.id.radio_left;

    public static int radio_right = R.id.radio_right;

    public static int radioGroup = R.id.radioGroup;

    public static int radioLeft = R.id.radioLeft;

    public static int radioRight = R.id.radioRight;

    /**
     * rbOffline and rbOnline are two separate entries.
     */
    public static int rbOffline = R.id.rbOffline;

    public static int rbOnline = R.id.rbOnline;

    public static int rechargeAmount = R.id.rechargeAmount;

    public static int rechargeName = R.id.rechargeName;

    public static int rechargeTime = R.id.rechargeTime;

    /**
     * recycler_view and recyclerView read different entries, and secondaryRecyclerView,
     * secondRecyclerView and subRecyclerView are three more.
     */
    public static int recycler_view = R.id.recycler_view;

    public static int recyclerView = R.id.recyclerView;

    /**
     * refresh_layout and refreshLayout read different entries.
     */
    public static int refresh_layout = R.id.refresh_layout;

    public static int refreshLayout = R.id.refreshLayout;

    /**
     * rightIcon is also read as ivDelete, and leftIcon as ivShare.
     */
    public static int rightIcon = R.id.rightIcon;

    public static int rlLanguage = R.id.rlLanguage;

    public static int rlTitle = R.id.rlTitle;

    public static int round_holder = R.id.round_holder;

    public static int round_holder_icon = R.id.round_holder_icon;

    /**
     * round_layout_one and round_layout_two are separate from roundLayout, roundLinearLayout and
     * formRoundLayout.
     */
    public static int round_layout_one = R.id.round_layout_one;

    public static int round_layout_two = R.id.round_layout_two;

    public static int round_row = R.id.round_row;

    public static int roundButton = R.id.roundButton;

    public static int roundLayout = R.id.roundLayout;

    public static int roundLinearLayout = R.id.roundLinearLayout;

    public static int save_button = R.id.save_button;

    public static int searchView = R.id.searchView;

    public static int second_row = R.id.second_row;

    public static int secondary_value_text = R.id.secondary_value_text;

    public static int secondaryRecyclerView = R.id.secondaryRecyclerView;

    public static int secondImage = R.id.secondImage;

    public static int secondItemDivider = R.id.secondItemDivider;

    public static int secondItemLayout = R.id.secondItemLayout;

    public static int secondLabelText = R.id.secondLabelText;

    public static int secondLanguage = R.id.secondLanguage;

    public static int secondLanguageLayout = R.id.secondLanguageLayout;

    public static int secondLanguageRadio = R.id.secondLanguageRadio;

    /**
     * secondList and secondaryList, near the end, read different entries.
     */
    public static int secondList = R.id.secondList;

    public static int secondRadioButton = R.id.secondRadioButton;

    public static int secondRecyclerView = R.id.secondRecyclerView;

    public static int secondValueText = R.id.secondValueText;

    public static int selectCheckBox = R.id.selectCheckBox;

    public static int serviceText = R.id.serviceText;

    /**
     * settings_button and settingsButton read different entries, as do settings_edit and
     * settingsEdit.
     */
    public static int settings_button = R.id.settings_button;

    public static int settings_edit = R.id.settings_edit;

    /**
     * settings_image_one to six and settingsImage1 to 6 are twelve separate entries, not two names
     * for six views.
     */
    public static int settings_image_five = R.id.settings_image_five;

    public static int settings_image_four = R.id.settings_image_four;

    public static int settings_image_one = R.id.settings_image_one;

    public static int settings_image_six = R.id.settings_image_six;

    public static int settings_image_three = R.id.settings_image_three;

    public static int settings_image_two = R.id.settings_image_two;

    /**
     * The ten settings_text members, one to ten, are separate from the numbered settingsText
     * members further down.
     */
    public static int settings_text_eight = R.id.settings_text_eight;

    public static int settings_text_five = R.id.settings_text_five;

    public static int settings_text_four = R.id.settings_text_four;

    public static int settings_text_nine = R.id.settings_text_nine;

    public static int settings_text_one = R.id.settings_text_one;

    public static int settings_text_seven = R.id.settings_text_seven;

    public static int settings_text_six = R.id.settings_text_six;

    public static int settings_text_ten = R.id.settings_text_ten;

    public static int settings_text_three = R.id.settings_text_three;

    public static int settings_text_two = R.id.settings_text_two;

    public static int settingsButton = R.id.settingsButton;

    /**
     * The settingsDivider members cover only the even numbers 24 to 38, eight in all; no other
     * number has a member.
     */
    public static int settingsDivider24 = R.id.settingsDivider24;

    public static int settingsDivider26 = R.id.settingsDivider26;

    public static int settingsDivider28 = R.id.settingsDivider28;

    public static int settingsDivider30 = R.id.settingsDivider30;

    public static int settingsDivider32 = R.id.settingsDivider32;

    public static int settingsDivider34 = R.id.settingsDivider34;

    public static int settingsDivider36 = R.id.settingsDivider36;

    public static int settingsDivider38 = R.id.settingsDivider38;

    public static int settingsEdit = R.id.settingsEdit;

    public static int settingsImage1 = R.id.settingsImage1;

    public static int settingsImage2 = R.id.settingsImage2;

    public static int settingsImage3 = R.id.settingsImage3;

    public static int settingsImage4 = R.id.settingsImage4;

    public static int settingsImage5 = R.id.settingsImage5;

    public static int settingsImage6 = R.id.settingsImage6;

    /**
     * settingsLayout has fourteen members, 1, 2, 7, 11, 16, 21 and the odd numbers 25 to 39,
     * listed in string order; other numbers such as settingsLayout3 have no member.
     */
    public static int settingsLayout1 = R.id.settingsLayout1;

    public static int settingsLayout11 = R.id.settingsLayout11;

    public static int settingsLayout16 = R.id.settingsLayout16;

    public static int settingsLayout2 = R.id.settingsLayout2;

    public static int settingsLayout21 = R.id.settingsLayout21;

    public static int settingsLayout25 = R.id.settingsLayout25;

    public static int settingsLayout27 = R.id.settingsLayout27;

    public static int settingsLayout29 = R.id.settingsLayout29;

    public static int settingsLayout31 = R.id.settingsLayout31;

    public static int settingsLayout33 = R.id.settingsLayout33;

    public static int settingsLayout35 = R.id.settingsLayout35;

    public static int settingsLayout37 = R.id.settingsLayout37;

    public static int settingsLayout39 = R.id.settingsLayout39;

    public static int settingsLayout7 = R.id.settingsLayout7;

    /**
     * settingsLine1 to 3 are separate from settingsLinear1 and 2 below.
     */
    public static int settingsLine1 = R.id.settingsLine1;

    public static int settingsLine2 = R.id.settingsLine2;

    public static int settingsLine3 = R.id.settingsLine3;

    public static int settingsLinear1 = R.id.settingsLinear1;

    public static int settingsLinear2 = R.id.settingsLinear2;

    /**
     * settingsRoundLayout1 to 6 and settingsRow1 to 6 each read their own entry.
     */
    public static int settingsRoundLayout1 = R.id.settingsRoundLayout1;

    public static int settingsRoundLayout2 = R.id.settingsRoundLayout2;

    public static int settingsRoundLayout3 = R.id.settingsRoundLayout3;

    public static int settingsRoundLayout4 = R.id.settingsRoundLayout4;

    public static int settingsRoundLayout5 = R.id.settingsRoundLayout5;

    public static int settingsRoundLayout6 = R.id.settingsRoundLayout6;

    public static int settingsRow1 = R.id.settingsRow1;

    public static int settingsRow2 = R.id.settingsRow2;

    public static int settingsRow3 = R.id.settingsRow3;

    public static int settingsRow4 = R.id.settingsRow4;

    public static int settingsRow5 = R.id.settingsRow5;

    public static int settingsRow6 = R.id.settingsRow6;

    /**
     * settingsSwitch1 to 5 and switch_one to switch_five are ten separate entries.
     */
    public static int settingsSwitch1 = R.id.settingsSwitch1;

    public static int settingsSwitch2 = R.id.settingsSwitch2;

    public static int settingsSwitch3 = R.id.settingsSwitch3;

    public static int settingsSwitch4 = R.id.settingsSwitch4;

    public static int settingsSwitch5 = R.id.settingsSwitch5;

    /**
     * settingsText has nineteen members, 1 to 22 without 11, 16 and 21, listed in string order, so
     * 10 follows 1.
     */
    public static int settingsText1 = R.id.settingsText1;

    public static int settingsText10 = R.id.settingsText10;

    public static int settingsText12 = R.id.settingsText12;

    public static int settingsText13 = R.id.settingsText13;

    public static int settingsText14 = R.id.settingsText14;

    public static int settingsText15 = R.id.settingsText15;

    public static int settingsText17 = R.id.settingsText17;

    public static int settingsText18 = R.id.settingsText18;

    public static int settingsText19 = R.id.settingsText19;

    public static int settingsText2 = R.id.settingsText2;

    public static int settingsText20 = R.id.settingsText20;

    public static int settingsText22 = R.id.settingsText22;

    public static int settingsText3 = R.id.settingsText3;

    public static int settingsText4 = R.id.settingsText4;

    public static int settingsText5 = R.id.settingsText5;

    public static int settingsText6 = R.id.settingsText6;

    public static int settingsText7 = R.id.settingsText7;

    public static int settingsText8 = R.id.settingsText8;

    public static int settingsText9 = R.id.settingsText9;

    public static int settingsTopView = R.id.settingsTopView;

    /**
     * The share members from shareAudio to shareTranslationFile each read an R.id entry.
     * tvShareFile and tvShareText, and btnShareCancel, are separate from shareFile, shareTextFile
     * and shareCancel.
     */
    public static int shareAudio = R.id.shareAudio;

    public static int shareCancel = R.id.shareCancel;

    public static int shareCopy = R.id.shareCopy;

    public static int shareCopyText = R.id.shareCopyText;

    public static int shareCopyTranslation = R.id.shareCopyTranslation;

    public static int shareFile = R.id.shareFile;

    public static int shareRoot = R.id.shareRoot;

    /**
     * shareTempDir holds an R.id int like every member here, not a path.
     */
    public static int shareTempDir = R.id.shareTempDir;

    public static int shareTextFile = R.id.shareTextFile;

    public static int shareTranslationFile = R.id.shareTranslationFile;

    /**
     * sideBar, sideBarView and sideList are three separate entries.
     */
    public static int sideBar = R.id.sideBar;

    public static int sideBarView = R.id.sideBarView;

    public static int spaceBottom = R.id.spaceBottom;

    public static int start_icon = R.id.start_icon;

    /**
     * statHint, statLabel, statTitle, statUnit and statValue are each separate entries.
     */
    public static int statHint = R.id.statHint;

    public static int statLabel = R.id.statLabel;

    public static int statTitle = R.id.statTitle;

    public static int statUnit = R.id.statUnit;

    /**
     * status_text, statusText and statusPanel are three separate entries.
     */
    public static int status_text = R.id.status_text;

    public static int statValue = R.id.statValue;

    public static int subRecyclerView = R.id.subRecyclerView;

    /**
     * subtitle_text, subtitleText, subtitleView and titleBarSubtitle are four separate entries.
     */
    public static int subtitle_text = R.id.subtitle_text;

    public static int subtitleText = R.id.subtitleText;

    public static int summary_text = R.id.summary_text;

    /**
     * switch_one to switch_five are listed alphabetically and each reads its own entry.
     */
    public static int switch_five = R.id.switch_five;

    public static int switch_four = R.id.switch_four;

    public static int switch_one = R.id.switch_one;

    public static int switch_three = R.id.switch_three;

    public static int switch_two = R.id.switch_two;

    public static int third_row = R.id.third_row;

    public static int thirdItemDivider = R.id.thirdItemDivider;

    public static int thirdItemLayout = R.id.thirdItemLayout;

    /**
     * thirdValueText, firstValueText and secondValueText are separate from value_text, valueText1
     * and valueText2.
     */
    public static int thirdValueText = R.id.thirdValueText;

    public static int tip_text = R.id.tip_text;

    /**
     * title, title_text, titleText, titleView, tvTitle, popupTitle and panel_title are seven
     * separate entries; only tvHistoryTitle aliases one of them.
     */
    public static int title = R.id.title;

    public static int title_layout = R.id.title_layout;

    public static int title_text = R.id.title_text;

    public static int titleBarSubtitle = R.id.titleBarSubtitle;

    /**
     * titleBarText1 to 3 are separate from titleBarTitle and titleBarSubtitle.
     */
    public static int titleBarText1 = R.id.titleBarText1;

    public static int titleBarText2 = R.id.titleBarText2;

    public static int titleBarText3 = R.id.titleBarText3;

    public static int titleBarTitle = R.id.titleBarTitle;

    public static int titleText = R.id.titleText;

    /**
     * top_bar, topView, topLayout, layoutTop, llTop and topCard are six separate entries.
     */
    public static int top_bar = R.id.top_bar;

    public static int topBarImage = R.id.topBarImage;

    public static int topFirstText = R.id.topFirstText;

    public static int topLayout = R.id.topLayout;

    public static int topSecondText = R.id.topSecondText;

    public static int topView = R.id.topView;

    public static int totalPrice = R.id.totalPrice;

    /**
     * tvAgreement and userAgreement, near the end, read different entries.
     */
    public static int tvAgreement = R.id.tvAgreement;

    public static int tvCancel = R.id.tvCancel;

    public static int tvConfirm = R.id.tvConfirm;

    public static int tvContent = R.id.tvContent;

    public static int tvDisagree = R.id.tvDisagree;

    public static int tvFromLanguage = R.id.tvFromLanguage;

    /**
     * tvHistoryDate, tvHistoryDuration and tvHistoryTitle read labelText, detailText and
     * titleText. A lookup through them works only in a layout that declares those ids, and returns
     * the same views as those three members.
     */
    public static int tvHistoryDate = R.id.labelText;

    public static int tvHistoryDuration = R.id.detailText;

    public static int tvHistoryTitle = R.id.titleText;

    public static int tvInterpret = R.id.tvInterpret;

    public static int tvInterpretText = R.id.tvInterpretText;

    public static int tvInterpretTrans = R.id.tvInterpretTrans;

    public static int tvItemLabel = R.id.tvItemLabel;

    public static int tvItemName = R.id.tvItemName;

    public static int tvMessage = R.id.tvMessage;

    public static int tvName = R.id.tvName;

    /**
     * tvNegative and tvPositive are separate from the cancel and confirm members.
     */
    public static int tvNegative = R.id.tvNegative;

    /**
     * tvOtherText and tvOtherTransText match tvOwnerText and tvOwnerTransText; all four are
     * separate entries.
     */
    public static int tvOtherText = R.id.tvOtherText;

    public static int tvOtherTransText = R.id.tvOtherTransText;

    public static int tvOwnerText = R.id.tvOwnerText;

    public static int tvOwnerTransText = R.id.tvOwnerTransText;

    public static int tvPositive = R.id.tvPositive;

    public static int tvSectionTitle = R.id.tvSectionTitle;

    public static int tvShareFile = R.id.tvShareFile;

    public static int tvShareText = R.id.tvShareText;

    public static int tvSize = R.id.tvSize;

    public static int tvSubName = R.id.tvSubName;

    public static int tvTipContent = R.id.tvTipContent;

    public static int tvTitle = R.id.tvTitle;

    public static int tvToLanguage = R.id.tvToLanguage;

    public static int tvUnauthorizedContent = R.id.tvUnauthorizedContent;

    /**
     * value_text, valueText1 and valueText2 are three separate entries.
     */
    public static int value_text = R.id.value_text;

    public static int viewIdLowerA3 = R.id.viewIdLowerA3;

    public static int viewIdLowerC1 = R.id.viewIdLowerC1;

    public static int viewIdLowerC4 = R.id.viewIdLowerC4;

    public static int viewIdLowerD4 = R.id.viewIdLowerD4;

    public static int viewIdLowerE1 = R.id.viewIdLowerE1;

    public static int viewIdLowerE5 = R.id.viewIdLowerE5;

    public static int viewIdLowerH3 = R.id.viewIdLowerH3;

    public static int viewIdLowerI4 = R.id.viewIdLowerI4;

    public static int viewIdLowerK3 = R.id.viewIdLowerK3;

    public static int viewIdLowerM0 = R.id.viewIdLowerM0;

    public static int viewIdLowerM4 = R.id.viewIdLowerM4;

    public static int viewIdLowerN4 = R.id.viewIdLowerN4;

    public static int viewIdLowerN5 = R.id.viewIdLowerN5;

    public static int viewIdLowerT2 = R.id.viewIdLowerT2;

    public static int viewIdLowerX1 = R.id.viewIdLowerX1;

    public static int viewIdLowerZ2 = R.id.viewIdLowerZ2;

    public static int viewIdUpperA2 = R.id.viewIdUpperA2;

    public static int viewIdUpperA4 = R.id.viewIdUpperA4;

    public static int viewIdUpperE5 = R.id.viewIdUpperE5;

    public static int viewIdUpperF2 = R.id.viewIdUpperF2;

    public static int viewIdUpperG0 = R.id.viewIdUpperG0;

    public static int viewIdUpperI3 = R.id.viewIdUpperI3;

    public static int viewIdUpperJ3 = R.id.viewIdUpperJ3;

    public static int viewIdUpperM = R.id.viewIdUpperM;

    public static int viewIdUpperM4 = R.id.viewIdUpperM4;

    public static int viewIdUpperN3 = R.id.viewIdUpperN3;

    public static int viewIdUpperP2 = R.id.viewIdUpperP2;

    public static int viewIdUpperP3 = R.id.viewIdUpperP3;

    public static int viewIdUpperS0 = R.id.viewIdUpperS0;

    public static int viewIdUpperT = R.id.viewIdUpperT;

    public static int viewIdUpperT0 = R.id.viewIdUpperT0;

    public static int viewIdUpperW4 = R.id.viewIdUpperW4;

    public static int webButton = R.id.webButton;

    public static int webImage = R.id.webImage;

    public static int webTitle = R.id.webTitle;

    public static int webView = R.id.webView;

    /**
     * The members above run roughly alphabetically; from actionButton on they don't, so check the
     * whole tail before adding a name that may already exist.
     */
    public static int actionButton = R.id.actionButton;

    /**
     * rootLayout and layoutRoot, further down, read different entries.
     */
    public static int rootLayout = R.id.rootLayout;

    public static int imageView = R.id.imageView;

    /**
     * secondaryList and secondList read different entries, as do mainList and sideList below.
     */
    public static int secondaryList = R.id.secondaryList;

    public static int valueText1 = R.id.valueText1;

    public static int valueText2 = R.id.valueText2;

    public static int statusText = R.id.statusText;

    /**
     * footerText differs from footer_text, and footerView below is a third entry.
     */
    public static int footerText = R.id.footerText;

    public static int badgeText = R.id.badgeText;

    public static int extraList = R.id.extraList;

    public static int bodyLayout = R.id.bodyLayout;

    public static int avatarView = R.id.avatarView;

    public static int iconView = R.id.iconView;

    public static int badgeView = R.id.badgeView;

    public static int shadowView = R.id.shadowView;

    public static int arrowView = R.id.arrowView;

    public static int checkView = R.id.checkView;

    /**
     * bottomBar, navigationBar and top_bar are separate entries, as are bottomCard and topCard.
     */
    public static int bottomBar = R.id.bottomBar;

    public static int topCard = R.id.topCard;

    public static int bottomCard = R.id.bottomCard;

    public static int mainList = R.id.mainList;

    public static int sideList = R.id.sideList;

    public static int titleView = R.id.titleView;

    public static int subtitleView = R.id.subtitleView;

    public static int timeView = R.id.timeView;

    public static int countView = R.id.countView;

    public static int hintView = R.id.hintView;

    public static int footerView = R.id.footerView;

    public static int iconA = R.id.iconA;

    public static int iconB = R.id.iconB;

    public static int iconC = R.id.iconC;

    public static int layoutRoot = R.id.layoutRoot;

    public static int navigationBar = R.id.navigationBar;

    public static int captionText = R.id.captionText;

    public static int versionText = R.id.versionText;

    public static int checkUpdate = R.id.checkUpdate;

    /**
     * userAgreement and privacyPolicy here are view ids; StringIds has string ids under both
     * names.
     */
    public static int userAgreement = R.id.userAgreement;

    public static int privacyPolicy = R.id.privacyPolicy;

    public static int recordNumber = R.id.recordNumber;

    /**
     * tvDuration and durationText, further down, are separate entries, and tvHistoryDuration
     * aliases detailText, not either of them.
     */
    public static int tvDuration = R.id.tvDuration;

    public static int tvTip = R.id.tvTip;

    /**
     * ivSpeaker, ivMute, ivSwitchCamera and ivHangup are four separate entries.
     */
    public static int ivSpeaker = R.id.ivSpeaker;

    public static int ivMute = R.id.ivMute;

    public static int llOperate = R.id.llOperate;

    public static int ivSwitchCamera = R.id.ivSwitchCamera;

    public static int ivHangup = R.id.ivHangup;

    /**
     * tvOtherSideLang and tvOwnerLang are separate from the tvLeftLang and tvRightLang members
     * further down.
     */
    public static int tvOtherSideLang = R.id.tvOtherSideLang;

    public static int llTop = R.id.llTop;

    public static int tvOwnerLang = R.id.tvOwnerLang;

    public static int tvWaiting = R.id.tvWaiting;

    public static int layoutBottom = R.id.layoutBottom;

    /**
     * flVideoLarge and flVideoSmall are two separate entries.
     */
    public static int flVideoLarge = R.id.flVideoLarge;

    /**
     * tvCopy, ivCopy and shareCopy are three separate entries.
     */
    public static int tvCopy = R.id.tvCopy;

    public static int tvShare = R.id.tvShare;

    public static int layoutTop = R.id.layoutTop;

    public static int flVideoSmall = R.id.flVideoSmall;

    public static int viewTouch = R.id.viewTouch;

    /**
     * rvMessages, rvOwner, rvOther and rvDialogue are four separate entries.
     */
    public static int rvMessages = R.id.rvMessages;

    public static int rvOwner = R.id.rvOwner;

    public static int rvOther = R.id.rvOther;

    public static int ivBack = R.id.ivBack;

    public static int ivSwitch = R.id.ivSwitch;

    public static int otherPanel = R.id.otherPanel;

    public static int ivRecord = R.id.ivRecord;

    /**
     * leftLanguage, tvLeftLang and tvLeftLanguage are three separate entries, as are
     * rightLanguage, tvRightLang and tvRightLanguage.
     */
    public static int leftLanguage = R.id.leftLanguage;

    public static int rightLanguage = R.id.rightLanguage;

    /**
     * history and historyButton, further down, are separate entries.
     */
    public static int history = R.id.history;

    /**
     * ivHeadset, ivHeadsetIcon and headsetTipView are three separate entries.
     */
    public static int ivHeadset = R.id.ivHeadset;

    public static int tvLeftHint = R.id.tvLeftHint;

    public static int tvRightHint = R.id.tvRightHint;

    public static int tvRightLang = R.id.tvRightLang;

    public static int headsetTipView = R.id.headsetTipView;

    public static int tvLeftLang = R.id.tvLeftLang;

    /**
     * ivPlay, seekBar, tvCurrentTime and tvTotalTime each read their own entry.
     */
    public static int ivPlay = R.id.ivPlay;

    public static int seekBar = R.id.seekBar;

    public static int tvCurrentTime = R.id.tvCurrentTime;

    public static int tvTotalTime = R.id.tvTotalTime;

    public static int ivLanguageArrow = R.id.ivLanguageArrow;

    /**
     * tvTargetLanguage and tvSourceLanguage are separate from tvToLanguage and tvFromLanguage
     * above, and from tvLanguage below.
     */
    public static int tvTargetLanguage = R.id.tvTargetLanguage;

    public static int tvSourceLanguage = R.id.tvSourceLanguage;

    public static int tvLanguage = R.id.tvLanguage;

    /**
     * bottomPanel, controlPanel, statusPanel and actionPanel are four separate entries.
     */
    public static int bottomPanel = R.id.bottomPanel;

    public static int controlPanel = R.id.controlPanel;

    public static int statusPanel = R.id.statusPanel;

    public static int actionPanel = R.id.actionPanel;

    /**
     * tvFirstLanguage and tvSecondLanguage differ from firstLanguage and secondLanguage above.
     */
    public static int tvFirstLanguage = R.id.tvFirstLanguage;

    public static int tvSecondLanguage = R.id.tvSecondLanguage;

    /**
     * backButton, backImage and ivBack are three separate entries.
     */
    public static int backButton = R.id.backButton;

    public static int hiddenAction = R.id.hiddenAction;

    /**
     * shareButton is separate from ivShare, which aliases leftIcon.
     */
    public static int shareButton = R.id.shareButton;

    public static int progressBar = R.id.progressBar;

    public static int backImage = R.id.backImage;

    /**
     * topInclude and headerInclude are two separate entries.
     */
    public static int topInclude = R.id.topInclude;

    /**
     * pager, tabLayout and tabContainer each read their own entry.
     */
    public static int pager = R.id.pager;

    public static int tabLayout = R.id.tabLayout;

    /**
     * priceView, detailPrice, totalPrice and originalPrice are four separate entries.
     */
    public static int priceView = R.id.priceView;

    public static int nameView = R.id.nameView;

    public static int tipView = R.id.tipView;

    public static int dateView = R.id.dateView;

    public static int tabContainer = R.id.tabContainer;

    /**
     * nameText, nameView, nameInput and tvName are four separate entries.
     */
    public static int nameText = R.id.nameText;

    public static int ageText = R.id.ageText;

    public static int heightText = R.id.heightText;

    public static int weightText = R.id.weightText;

    /**
     * submitButton is separate from formButton and the confirm members.
     */
    public static int submitButton = R.id.submitButton;

    public static int historyButton = R.id.historyButton;

    /**
     * codeEdit is separate from settingsEdit and settings_edit.
     */
    public static int codeEdit = R.id.codeEdit;

    public static int rvDialogue = R.id.rvDialogue;

    /**
     * layoutDisconnected and layoutRecording differ from floatDisconnected and floatRecording
     * above.
     */
    public static int layoutDisconnected = R.id.layoutDisconnected;

    public static int layoutRecording = R.id.layoutRecording;

    public static int tvLeftLanguage = R.id.tvLeftLanguage;

    public static int tvRightLanguage = R.id.tvRightLanguage;

    public static int ivClear = R.id.ivClear;

    /**
     * btnLeftSpeak and btnRightSpeak are two separate entries.
     */
    public static int btnLeftSpeak = R.id.btnLeftSpeak;

    public static int btnRightSpeak = R.id.btnRightSpeak;

    /**
     * rgMode, radioGroup and optionsGroup are three separate entries.
     */
    public static int rgMode = R.id.rgMode;

    public static int durationText = R.id.durationText;

    public static int languageText = R.id.languageText;

    /**
     * timeText, timeView and detailTime are three separate entries.
     */
    public static int timeText = R.id.timeText;

    public static int header = R.id.header;

    /**
     * messageText and tvMessage are separate entries.
     */
    public static int messageText = R.id.messageText;

    /**
     * confirmButton is the sixth confirm entry, after btnConfirm, confirm, confirm_button,
     * confirmText and tvConfirm.
     */
    public static int confirmButton = R.id.confirmButton;

    public static int headerInclude = R.id.headerInclude;

    public static int itemList = R.id.itemList;

    /**
     * coverImage and detailCover are separate entries.
     */
    public static int coverImage = R.id.coverImage;

    public static int w = R.id.w;

    public static int z = R.id.z;

    public static int x = R.id.x;
}
