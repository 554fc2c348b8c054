/*
 * Decodes a 16-bit packed gain word into a name code, an originator code and a signed gain in
 * tenths. parse returns null when the name bits are zero. equals and hashCode compare all three
 * fields, with Float semantics for the gain.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(int name, float gain, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    public static GainField parse(int data) {
        // Bits 13–15 hold the name, bits 10–12 the originator, bit 9 the sign and bits 0–8 the
        // magnitude in tenths.
        int id = (data >> 13) & 0b111;
        if (id == 0) {
            return null;
        }
        int originator = (data >> 10) & 0b111;
        int sign = (data & 0x200) != 0 ? -1 : 1;
        int value = data & 0x1ff;
        // Example: 0x2A05 gives name 1, originator 2, sign bit set and magnitude 5, so the gain is
        // -0.5.
        return new GainField(id, (float) (value * sign) / 10.0f, originator);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GainField)) {
            return false;
        }

        GainField gainField = (GainField) o;
        return name == gainField.name &&
                originator == gainField.originator &&
                Float.compare(gain, gainField.gain) == 0;
    }

    @Override
    public int hashCode() {
        int result = name;
        result = 31 * result + originator;
        result = 31 * result + Float.floatToIntBits(gain);
        return result;
    }

    @Override
    public String toString() {
        return "GainField{" +
                "name=" + name +
                ", originator=" + originator +
                ", gain=" + gain +
                '}';
    }
}
