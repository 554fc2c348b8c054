/*
 * Returns the list stored at raw field offset j in obj. If that list is not mutable, a mutable one
 * is stored in its place.
 */
package unnamed;

public final class ProtoLists {
    public static MutableProtoList getMutableList(long j, Object obj) {
        MutableProtoList list = (MutableProtoList) UnsafeMemory.getObject(j, obj);
        if (((ArrayProtoList) list).isMutable) {
            return list;
        }
        ArrayProtoList arrayList = (ArrayProtoList) list;
        int i = arrayList.size;
        // New capacity is double the current size, or 10 when the list is empty. For example, size
        // 4 gives 8.
        MutableProtoList c = arrayList.withCapacity(i == 0 ? 10 : i * 2);
        UnsafeMemory.putObject(obj, j, c);
        return c;
    }
}
