package app.ui

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Finds the view model class a screen names as a type argument of its generic base class.
 */
object ViewModelClassResolver {

    /**
     * Walks up from the owner's class to the first generic superclass that names a ViewModel
     * subclass; null when none does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resolve(owner: Any): Class<ViewModel>? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewModel::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<ViewModel> }
            }
            type = type.superclass
        }
        return null
    }
}
