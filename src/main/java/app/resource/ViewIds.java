package app.resource;

/**
 * Holds view id resource values as static, non-final fields. The fields are not declared in
 * numeric order. Order has no effect, because every use goes through the field's value. They are
 * not constants, so they cannot be switch case labels, and a write to any field is seen by all
 * code that reads it afterwards.
 */
public abstract class ViewIds {

    /**
     * The name gives the value in hex: 0x7f0900b0 = 2130706432 + 589824 + 176 = 2131296432.
     */
    public static int id_7f0900b0 = 2131296432;

    public static int id_7f09016d = 2131296621;

    public static int id_7f0901c3 = 2131296707;

    public static int id_7f0902b6 = 2131296950;

    public static int id_7f090389 = 2131297161;

    public static int id_7f0903bf = 2131297215;

    public static int id_7f0903f4 = 2131297268;

    /**
     * Names two apart in hex are also two apart in value: 0x7f0900b0 is 2131296432 and 0x7f0900b2
     * is 2131296434.
     */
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

    /**
     * The name gives the value in hex: 0x7f090406 = 2130706432 + 589824 + 1030 = 2131297286.
     */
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

    /**
     * The value follows the name even where the fields are interleaved: 0x7f0902ca = 589824 + 714
     * + 2130706432 = 2131296970.
     */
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

    /**
     * This is the largest value in the class: 0x7f090419 = 2130706432 + 589824 + 1049 =
     * 2131297305.
     */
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

    /**
     * This is the smallest value in the class, declared well after larger ones: 0x7f090078 =
     * 2130706432 + 589824 + 120 = 2131296376.
     */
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

}
