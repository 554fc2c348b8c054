/*
 * Provides a LinkedHashMap that can be frozen, that rejects null keys and values, and that
 * compares and hashes byte-array keys and values by content. Every mutator shown calls
 * checkMutable first, so a frozen map throws through Mutability instead of changing.
 * EMPTY_INSTANCE is a shared frozen empty map, and mutableCopy gives an editable map from a frozen
 * one.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenBytesMap extends LinkedHashMap {
    public static final FrozenBytesMap EMPTY_INSTANCE = new FrozenBytesMap();

    public boolean isMutable;

    static {
        EMPTY_INSTANCE.isMutable = false;
    }

    public FrozenBytesMap() {
        isMutable = true;
    }

    /**
     * Maps built by copying start frozen, since isMutable keeps its default false; mutableCopy
     * unfreezes its copy explicitly.
     */
    public FrozenBytesMap(Map map) {
        super(map);
    }

    public void checkMutable() {
        if (!this.isMutable) {
            Mutability.throwUnsupportedOperation();
        }
    }

    public FrozenBytesMap mutableCopy() {
        // An empty source yields a fresh mutable map rather than a copy.
        if (isEmpty()) {
            return new FrozenBytesMap();
        }
        FrozenBytesMap copy = new FrozenBytesMap(this);
        copy.isMutable = true;
        return copy;
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();

    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map m = (Map) o;
        if (this == m) {
            return true;
        }
        if (size() != m.size()) {
            return false;
        }
        // Byte arrays on both sides compare by content with Arrays.equals. Any other pair,
        // including an array against a non-array, falls back to the value's own equals.
        for (Object entry : entrySet()) {
            Map.Entry entry2 = (Map.Entry) entry;
            if (!m.containsKey(entry2.getKey())) {
                return false;
            }
            Object value = entry2.getValue();
            Object m2 = m.get(entry2.getKey());
            if (value instanceof byte[] && m2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) m2)) {
                    return false;
                }
            } else if (!value.equals(m2)) {
                return false;
            }
        }
        return true;

    }

    @Override
    public int hashCode() {
        int i = 0;
        for (Object entry : entrySet()) {
            Map.Entry entry2 = (Map.Entry) entry;
            Object key = entry2.getKey();
            // Each byte array hashes as its length folded in with 31 times per byte, and a zero
            // result becomes 1; for example, {1, 2} gives (2*31+1)*31+2 = 1955. Each entry
            // contributes keyHash XOR valueHash, and these are summed, so entry order does not
            // matter.
            int keyHash = 1;
            if (key instanceof byte[]) {
                byte[] data = (byte[]) key;
                int hash = data.length;
                Charset charset = ProtoUtil.UTF_8;
                int hashCodeInternal = hash;
                for (int index = 0; index < hash; index++) {
                    hashCodeInternal = (hashCodeInternal * 31) + data[index];
                }
                if (hashCodeInternal == 0) {
                    hashCodeInternal = 1;
                }
                keyHash = hashCodeInternal;
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry2.getValue();
            int valueHash = 1;
            if (value instanceof byte[]) {
                byte[] bArr2 = (byte[]) value;
                int length2 = bArr2.length;
                Charset charset2 = ProtoUtil.UTF_8;
                int hashCodeInternal2 = length2;
                for (int i4 = 0; i4 < length2; i4++) {
                    hashCodeInternal2 = (hashCodeInternal2 * 31) + bArr2[i4];
                }
                if (hashCodeInternal2 != 0) {
                    valueHash = hashCodeInternal2;
                }
            } else {
                valueHash = value.hashCode();
            }
            i += keyHash ^ valueHash;
        }
        return i;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Charset charset = ProtoUtil.UTF_8;
        // getClass on the key and value throws NullPointerException for null, so nulls never enter
        // the map through put.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll, so a null anywhere leaves the map
        // unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = ProtoUtil.UTF_8;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object o) {
        checkMutable();
        return super.remove(o);
    }
}
