/*
 * Holds dimension resource ids as literal ints only; nothing here reads R, and the fields are
 * mutable statics rather than constants, so they can't be switch case labels.
 */
package app.resource;

public abstract class DimenIds {

    public static int dimen_7f070052 = 2131165266;

    public static int dimen_7f070053 = 2131165267;

    public static int dimen_7f07009f = 2131165343;

    public static int dimen_7f0700a0 = 2131165344;

    public static int dimen_7f0702d3 = 2131165907;

    public static int dimen_7f0702d4 = 2131165908;

    public static int dimen_7f0702d7 = 2131165911;

    public static int dimen_7f0702d9 = 2131165913;

    public static int dimen_7f0702da = 2131165914;

}
