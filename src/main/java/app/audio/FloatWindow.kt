package app.audio

import android.app.Application
import com.lzf.easyfloat.EasyFloat
import com.valtator.speakfreely.R

/**
 * The pen's float window ("main_float"): its state and the last result over other apps.
 */
object FloatWindow {

    private const val TAG = "main_float"

    fun with(application: Application): EasyFloat.Builder =
        EasyFloat.with(application).setTag(TAG).setLayout(R.layout.float_window)

    fun hide() = EasyFloat.dismiss(TAG)
}
