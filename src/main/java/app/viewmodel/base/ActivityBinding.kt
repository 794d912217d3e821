package app.viewmodel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The base of the app's view models; screens that need none take it as their view model type.
 */
open class ActivityBinding(application: Application) : AndroidViewModel(application)
