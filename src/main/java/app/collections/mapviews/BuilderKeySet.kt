/*
 * Exposes a MapBuilder's keys as a live set. Membership, size, clearing, iteration and single
 * removal act on the builder itself, so removing a key works through the builder. Adding keys is
 * refused. Bulk removal and retention call the builder's mutability check before the inherited
 * loops run.
 */
@file:Suppress("INVISIBLE_MEMBER","INVISIBLE_REFERENCE")

package app.collections.mapviews

import kotlin.collections.builders.MapBuilder

internal class BuilderKeySet<K>(
    val backing:MapBuilder<K,*>
):AbstractMutableSet<K>(){

    override val size:Int get()=backing.size

    override fun contains(element:K):Boolean{
        return backing.containsKey(element)
    }

    override fun clear(){
        backing.clear()
    }

    override fun iterator():MutableIterator<K>{
        return backing.keysIterator()
    }

    override fun add(element:K):Boolean{
        throw UnsupportedOperationException()
    }

    override fun addAll(elements:Collection<K>):Boolean{
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements:Collection<K>):Boolean{
        // Checked up front, not left to the inherited loop.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements:Collection<K>):Boolean{
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun remove(element:K):Boolean{
        return backing.removeKey(element)
    }

    override fun isEmpty():Boolean{
        return backing.isEmpty()
    }
}
