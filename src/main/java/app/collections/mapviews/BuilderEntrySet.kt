/*
 * Presents a MapBuilder's entries as a live mutable set. Size, lookup, single removal, clearing
 * and iteration all go straight to the builder, so any change made through the view changes the
 * builder. Adding is refused with UnsupportedOperationException. Bulk removal and retention run
 * the inherited element-by-element algorithms, but only after the builder's mutability check.
 */
@file:Suppress("INVISIBLE_MEMBER","INVISIBLE_REFERENCE")

package app.collections.mapviews

import kotlin.collections.builders.MapBuilder

internal class BuilderEntrySet<K,V>(
    val backing:MapBuilder<K,V>
):AbstractEntrySet<K,V>(){

    override val size:Int get()=backing.size

    override fun containsEntry(element:Map.Entry<K,V>):Boolean{
        return backing.containsEntry(element)
    }

    override fun removeEntry(element:Map.Entry<K,V>):Boolean{
        return backing.removeEntry(element)
    }

    override fun clear(){
        backing.clear()
    }

    override fun iterator():MutableIterator<Map.Entry<K,V>>{
        return backing.entriesIterator()
    }

    override fun add(element:Map.Entry<K,V>):Boolean{
        return addEntry(element)
    }

    fun addEntry(element:Map.Entry<K,V>):Boolean{
        throw UnsupportedOperationException()
    }

    override fun addAll(elements:Collection<Map.Entry<K,V>>):Boolean{
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements:Collection<Map.Entry<K,V>>):Boolean{
        // This check runs first, so it happens even when no entry would match.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements:Collection<Map.Entry<K,V>>):Boolean{
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun containsAll(elements:Collection<Map.Entry<K,V>>):Boolean{
        return backing.containsAllEntries(elements)
    }

    override fun isEmpty():Boolean{
        return backing.isEmpty()
    }
}
