/*
 * Shows a view supplied by the caller as a dialog. Three flags, set through the constructors or
 * the nested Builder, decide its cancel behaviour, width and gravity. onCreate applies the
 * no-title style and closes a dialog rebuilt from saved state, and onCreateDialog supplies a
 * WeakListenerDialog once a context exists. onCreateView applies the cancel flag and returns the
 * held view, and onStart sizes the window. Showing and dismissing both use calls that tolerate
 * state loss, and onSaveInstanceState marks the bundle that onCreate checks.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.valtator.speakfreely.R
import app.log.AppLogger

class CustomDialogFragment : AppCompatDialogFragment {

    /**
     * Held only in memory: onSaveInstanceState does not store it, and onCreateView returns this
     * exact instance instead of inflating anything.
     */
    var contentView: View? = null

    /**
     * One flag drives both back-press cancel (isCancelable) and outside-touch cancel; it is read
     * in onCreateView, so changing it after the view is created has no effect.
     */
    @JvmField
    var cancelable = false

    /**
     * When true, onStart makes the window full width with content height; when false the theme's
     * window size and gravity are left alone.
     */
    var fullScreen = false

    /**
     * Only consulted when fullScreen is true: fullScreen=true, centered=false puts the window at
     * the bottom, fullScreen=true, centered=true keeps the theme's gravity.
     */
    var centered = false

    fun findViewById(id: Int): View? = contentView?.findViewById(id)

    /**
     * Same lookup as findViewById; both return null while contentView is null.
     */
    fun findView(id: Int): View? = findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.instance.i("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it is
        // applied here.
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog)
        // a dialog restored from saved state is closed right away
        if (savedInstanceState?.getBoolean("state_saved", false) == true) {
            dismiss()
        }
        AppLogger.instance.i("onCreate")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AppLogger.instance.i("onCreateDialog")
        // Without a context the base dialog is used; otherwise listeners set on the dialog are
        // held only weakly.
        val result = if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            WeakListenerDialog(requireContext(), R.style.FullscreenDialog)
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = cancelable
        dialog?.setCanceledOnTouchOutside(cancelable)
        AppLogger.instance.i("onCreateView")
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.instance.i("onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal of the dialog removes the fragment through dismissAllowingStateLoss, which
        // does not throw after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.instance.i("onPause")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A recreated instance reads this flag in onCreate and dismisses itself.
        outState.putBoolean("state_saved", true)
    }

    override fun onStart() {
        super.onStart()
        AppLogger.instance.i("onStart")
        val win = dialog?.window
        if (win != null) {
            if (fullScreen) {
                if (!centered) {
                    // The gravity is written into the window's attributes object, and setLayout
                    // below pushes those attributes to the window, so this step must come first.
                    win.attributes.gravity = Gravity.BOTTOM
                }
                win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // Replaces the theme's window background, so only the content view's own background is
            // drawn.
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commits with state loss allowed, so showing after the host saved its state does not
        // throw.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    constructor() : super()

    constructor(layoutRes: Int) : super(layoutRes)

    /**
     * centered keeps its default of false.
     */
    constructor(contentView: View?, cancelable: Boolean, fullScreen: Boolean) {
        this.contentView = contentView
        this.cancelable = cancelable
        this.fullScreen = fullScreen
    }

    constructor(contentView: View?, cancelable: Boolean, fullScreen: Boolean, centered: Boolean) {
        this.contentView = contentView
        this.cancelable = cancelable
        this.fullScreen = fullScreen
        this.centered = centered
    }

    /**
     * Collects the flags and view in mutable fields; build reads them once and passes all four to
     * the matching constructor.
     */
    class Builder () {
        var view: View? = null
        var cancelable = false
        var fullScreen = false
        var centered = false

        fun setFullScreen(fullScreen: Boolean): Builder {
            this.fullScreen = fullScreen
            return this
        }

        fun build() : CustomDialogFragment {
            return CustomDialogFragment(view, cancelable, fullScreen, centered)
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Identical to setCancelable.
         */
        fun setCancelable2(cancelable: Boolean): Builder = setCancelable(cancelable)

        /**
         * Outside-touch cancel follows the single cancelable flag, as back-press cancel does.
         */
        fun setCancelOnTouchOutside(cancelable: Boolean): Builder = setCancelable(cancelable)

        /**
         * A full-screen dialog that is not centered sits at the bottom.
         */
        fun setShowAtBottom(atBottom: Boolean): Builder = setFullScreen(atBottom)

        fun setLayout(resource: Int, context: Context): Builder {
            // Inflating with a null parent drops the root element's XML layout params.
            view = LayoutInflater.from(context).inflate(resource, null)
            return this
        }

        fun setCentered(centered: Boolean): Builder {
            this.centered = centered
            return this
        }
    }

    companion object
}
