/*
 * Holds one embedded-picture frame (picture type, MIME type, optional description and image bytes)
 * and copies its picture into a FrameHeader through applyTo. applyTo keeps a header's existing
 * type-3 picture unless the incoming frame is also type 3. In every other case it overwrites the
 * header's data and pictureType. equals and hashCode use the same four fields, compare the image
 * by content, and allow description to be null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends MetadataFrame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(int pictureType, String mimeType, byte[] pictureData, String description) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void applyTo(FrameHeader header) {
        byte[] existingData = (byte[]) header.data;
        int type = this.pictureType;
        // An existing type-3 picture is only replaced by another type-3 picture.
        boolean keepExisting = existingData != null && type != 3 && Objects.equals((Integer) header.pictureType, Integer.valueOf(3));
        if (keepExisting) return;
        // The byte[] clone gives the header its own array, so later changes to either array don't
        // show in the other.
        header.data = (byte[]) this.pictureData.clone();
        header.pictureType = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ApicFrame.class != object.getClass()) {
            return false;
        }
        ApicFrame other = (ApicFrame) object;
        // mimeType is dereferenced directly, so a null mimeType makes equals throw, while a null
        // description is allowed.
        return this.pictureType == other.pictureType
                && this.mimeType.equals(other.mimeType)
                && Objects.equals(this.description, other.description)
                && Arrays.equals(this.pictureData, other.pictureData);
    }

    @Override
    public final int hashCode() {
        int hash = DrawableTinter.combineHash((527 + this.pictureType) * 31, 31, this.mimeType);
        String description = this.description;
        // A null description adds 0, which matches how equals compares it with Objects.equals.
        int result = (hash + (description != null ? description.hashCode() : 0)) * 31;
        return Arrays.hashCode(this.pictureData) + result;
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
