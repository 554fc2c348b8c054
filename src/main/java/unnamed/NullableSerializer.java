/*
 * Serializer wrapper that adds null handling to an inner serializer. When reading, the not-null
 * mark decides whether to decode through the inner serializer or return null. When writing, a
 * value goes through the inner serializer and null is written with endValue. Its descriptor is a
 * NullableDescriptor over the inner descriptor, built once in the constructor.
 */
package unnamed;

public final class NullableSerializer implements TaskData {
    public final TaskData serializer;
    public final NullableDescriptor descriptor;

    public NullableSerializer(TaskData serializer) {
        super();
        // Null check: a null inner serializer throws before the descriptor is built.
        serializer.getClass();
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(this.serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.serializer);
        } else {
            return null;
        }
    }

    @Override
    public final void serialize(PrimitiveWriter encoder, Object value) {
        if (value != null) {
            encoder.writeValue(this.serializer, value);
        } else {
            encoder.endValue();
        }
    }

    @Override
    public final CacheKey getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null) {
            Class otherClass = other.getClass();
            // Equal only to another NullableSerializer with an equal inner serializer, which
            // agrees with hashCode using the inner serializer's hash.
            if (NullableSerializer.class == otherClass) {
                NullableSerializer otherSerializer = (NullableSerializer) other;
                if (!Intrinsics.areEqual(this.serializer, otherSerializer.serializer)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
