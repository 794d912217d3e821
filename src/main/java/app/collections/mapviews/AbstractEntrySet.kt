/*
 * Gives an entry-set view final contains and remove methods that route to the overridable hooks
 * containsEntry and removeEntry.
 */
package app.collections.mapviews

internal abstract class AbstractEntrySet<K,V>:AbstractMutableSet<Map.Entry<K,V>>(){
        abstract fun containsEntry(element:Map.Entry<K,V>):Boolean

        open fun removeEntry(element:Map.Entry<K,V>):Boolean{
            // By default, removal falls back to the inherited remove, which searches through the
            // iterator.
            return super.remove(element)
        }

        final override fun contains(element:Map.Entry<K,V>):Boolean{
            return containsMapEntry(element)
        }

        fun containsMapEntry(element:Map.Entry<K,V>):Boolean{
            return containsEntry(element)
        }

        final override fun remove(element:Map.Entry<K,V>):Boolean{
            return removeEntry(element)
        }
}
