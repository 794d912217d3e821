package app.resource;

/**
 * Holds string resource ids as static, non-final fields. The declarations interleave two ranges of
 * entries, and this order has no effect. Because the fields can be reassigned, callers always read
 * the current value, and the ids cannot be switch case labels.
 */
public abstract class StringIds {

    /**
     * The name gives the value in hex: 0x7f0e0074 = 2130706432 + 917504 + 116 = 2131624052.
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

    /**
     * This is the smallest value in the class: 0x7f0e000e = 2130706432 + 917504 + 14 = 2131623950.
     */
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

}
