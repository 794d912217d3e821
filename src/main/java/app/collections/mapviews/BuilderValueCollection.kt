/*
 * Exposes a MapBuilder's values as a live collection rather than a set, since values may repeat.
 * Lookups, size, clearing, iteration and single removal go to the builder. Adding is refused. Bulk
 * removal and retention pass the builder's mutability check before the inherited loops.
 */
@file:Suppress("INVISIBLE_MEMBER","INVISIBLE_REFERENCE")

package app.collections.mapviews

import kotlin.collections.builders.MapBuilder

internal class BuilderValueCollection<V>(
    val backing:MapBuilder<*,V>
):AbstractMutableCollection<V>(){

    override val size:Int get()=backing.size

    override fun contains(element:V):Boolean{
        return backing.containsValue(element)
    }

    override fun clear(){
        backing.clear()
    }

    override fun iterator():MutableIterator<V>{
        return backing.valuesIterator()
    }

    override fun add(element:V):Boolean{
        throw UnsupportedOperationException()
    }

    override fun addAll(elements:Collection<V>):Boolean{
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements:Collection<V>):Boolean{
        backing.checkIsMutable()
        // This check runs first, so it does not depend on whether any value matches.
        return super.removeAll(elements)
    }

    override fun retainAll(elements:Collection<V>):Boolean{
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun remove(element:V):Boolean{
        return backing.removeValue(element)
    }

    override fun isEmpty():Boolean{
        return backing.isEmpty()
    }
}
