/*
 * Writes a map as a zero flag byte, an entry count and then alternating key and value objects, and
 * rebuilds it on read. Reading rejects a nonzero flag or a negative count. It fills a builder
 * presized to the count and finishes it with build. readResolve then hands back that map in place
 * of this wrapper. Externalizable needs the no-argument constructor to create the object before
 * readExternal runs.
 */
@file:Suppress("INVISIBLE_MEMBER","INVISIBLE_REFERENCE")

package app.collections.mapviews

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.collections.build
import kotlin.collections.createMapBuilder

internal class SerializedMap(
    var map:kotlin.collections.Map<*,*>
):Externalizable{

    constructor():this(emptyMap<Any?,Any?>())

    companion object{
        private const val serialVersionUID:Long=0
    }

    override fun writeExternal(output:ObjectOutput){
        output.writeByte(0)
        output.writeInt(map.size)
        for(entry in map.entries){
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }

    override fun readExternal(input:ObjectInput){
        val flags=input.readByte().toInt()
        if(flags!=0)throw InvalidObjectException("Unsupported flags value: $flags")
        val size=input.readInt()
        if(size<0)throw InvalidObjectException("Illegal size value: $size.")
        val mutableMap=createMapBuilder<Any?,Any?>(size)
        repeat(size){
            // The key is read before the value, matching the write order; a repeated key keeps the
            // last value put.
            mutableMap.put(input.readObject(),input.readObject())
        }
        map=build(mutableMap)
    }

    private fun readResolve():Any{
        return map
    }
}
