/*
 * Holds one track's renderer index, its group, its position in that group and the format read from
 * the group at construction; subclasses supply the track type.
 */
package unnamed;

public abstract class BaseTrack {
    public final androidx.media3.common.b format;
    public final int rendererIndex;
    public final yu3 trackGroup;
    public final int trackIndex;

    public BaseTrack(int i, yu3 trackGroup, int i2) {
        this.rendererIndex = i;
        this.trackGroup = trackGroup;
        this.trackIndex = i2;
        // trackIndex must lie within the group's array or the constructor throws
        // ArrayIndexOutOfBoundsException; the format is read once into a final field.
        this.format = trackGroup.d[i2];
    }

    public abstract int getTrackType();

    /**
     * Returns false for every argument, whether or not it is a MergeableTrack.
     */
    public boolean canMergeWith(BaseTrack baseTrack) {
        if (!(baseTrack instanceof MergeableTrack)) {
            return false;
        }
        MergeableTrack mergeableTrack = (MergeableTrack) baseTrack;
        return false;
    }
}
