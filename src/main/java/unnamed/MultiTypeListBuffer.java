/*
 * Append-only buffer of int-keyed entries kept in four parallel key/value array pairs, one per
 * value type (int, float, String, boolean), each with its own count. A put stores the key and
 * value at index count and then increments it; a repeated key is appended again, not replaced.
 */
package unnamed;

import java.util.Arrays;

public final class MultiTypeListBuffer {
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] booleanKeys;
    public boolean[] booleanValues;
    public int booleanCount;

    public final void putFloat(int key, float value) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        // Growth doubles both arrays together when count reaches the keys length, so keys and
        // values must start at the same nonzero length. Example: length 4 and count 4 grow to 8,
        // the pair goes to index 4 and count becomes 5.
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        this.floatKeys[count] = key;
        // The array is read again after the possible growth so the write lands in the new copy.
        float[] values = this.floatValues;
        this.floatCount = count + 1;
        values[count] = value;
    }

    public final void putInt(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        this.intKeys[count] = key;
        int[] values = this.intValues;
        this.intCount = count + 1;
        values[count] = value;
    }

    public final void putString(int key, String value) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        this.stringKeys[count] = key;
        String[] values = this.stringValues;
        this.stringCount = count + 1;
        values[count] = value;
    }

    public final void putBoolean(int key, boolean value) {
        int count = this.booleanCount;
        int[] keys = this.booleanKeys;
        if (count >= keys.length) {
            this.booleanKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.booleanValues;
            this.booleanValues = Arrays.copyOf(values, values.length * 2);
        }
        this.booleanKeys[count] = key;
        boolean[] values = this.booleanValues;
        this.booleanCount = count + 1;
        values[count] = value;
    }
}
