package app.resource;

import com.valtator.speakfreely.R;

/**
 * Holds styleable attribute resource ids as static, non-final fields, each pointing at the
 * generated id, so they are read at run time and cannot be switch case labels.
 */
public abstract class StyleableRes {

    public static int centerColorAttr = R.styleable.CircleDownLoadProgress_centerColor;

    public static int[] circleDownLoadProgress = R.styleable.CircleDownLoadProgress;

    public static int[] MoveFrameLayout = R.styleable.MoveFrameLayout;

    public static int MoveFrameLayout_draggable = R.styleable.MoveFrameLayout_draggable;

    public static int MoveFrameLayout_snapToEdge = R.styleable.MoveFrameLayout_snapToEdge;

    public static int ringColorAttr = R.styleable.CircleDownLoadProgress_ringColor;

    public static int[] searchCustomView = R.styleable.SearchCustomView;

    public static int searchCustomViewBackground = R.styleable.SearchCustomView_searchBackground;

    public static int searchCustomViewClearIcon = R.styleable.SearchCustomView_clearIcon;

    public static int searchCustomViewHint = R.styleable.SearchCustomView_hint;

    public static int searchCustomViewLeadingIcon = R.styleable.SearchCustomView_leadingIcon;

    public static int searchCustomViewShowLeadingIcon = R.styleable.SearchCustomView_showLeadingIcon;
}
