/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so repeated binds skip
 * findViewById; the second constructor inflates a layout without attaching it to parent.
 */
package app.ui

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val viewCache = SparseArray<View>()

    constructor(@LayoutRes layout: Int, parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    fun requireView(@IdRes id: Int): View = findViewCached(id) ?: error("No view found with id $id")

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T = requireView(id) as T

    /**
     * Only views that are found get cached; a missing id returns null and is searched again on
     * every call.
     */
    fun findViewCached(@IdRes id: Int): View? =
        viewCache[id] ?: itemView.findViewById<View>(id)?.apply { viewCache.put(id, this) }
}
