/*
 * A non-cancelable loading dialog that draws the animated indicator from its layout and does not
 * dim the background. Because Dialog.show runs onCreate during the first show, the indicator is
 * found before show starts it, and dismiss hides it again.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.valtator.speakfreely.R
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog(private val indicatorText:String, context: Context) : Dialog(context, R.style.LoadingDialog) {
    var indicatorView: AVLoadingIndicatorView? = null

    override fun cancel() {
        super.cancel()
    }

    override fun dismiss() {
        // If the dialog was never shown, onCreate has not run and there is no indicator to hide.
        indicatorView?.hide()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_loader, null)
        indicatorView = v.findViewById(R.id.progress)
        indicatorView?.setIndicator(indicatorText)
        // Zero dim leaves the screen behind the dialog undarkened.
        window?.setDimAmount(0F)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(v)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun show() {
        super.show()
        indicatorView?.show()
        indicatorView?.smoothToShow()
    }
}
