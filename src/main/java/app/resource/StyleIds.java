/*
 * Holds one style resource id as a literal int; no value comes from R.
 */
package app.resource;

public abstract class StyleIds {

    public static int style_7f100003 = 2131755011;

}
