package app.resource;

/**
 * Holds layout resource ids as static, non-final fields. The declarations alternate between a
 * lower and a higher block of entries, and this order has no effect on the values. The fields are
 * not constants, so they are read at run time and cannot be switch case labels.
 */
public abstract class LayoutIds {

    /**
     * The name gives the value in hex: 0x7f0c0036 = 2130706432 + 786432 + 54 = 2131492918.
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

    /**
     * The name gives the value in hex: 0x7f0c00ee = 2130706432 + 786432 + 238 = 2131493102. This
     * is the largest value here.
     */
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

    /**
     * This is the smallest value in the class: 0x7f0c001c = 2130706432 + 786432 + 28 = 2131492892.
     */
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

}
