/*
 * Holds mutable reading state: two SparseArrays named sps and pps, a scratch byte buffer with a
 * bit reader over it, previous and current slice-header slots, and position, time and flag fields
 * for a sample in progress. The constructor starts with empty arrays, isFirst and sampleInProgress
 * false, and the current slot's isSet and hasHeader flags cleared.
 */
package unnamed;

import android.util.SparseArray;

public final class SampleReader {
    public final Client connector;
    public final boolean ignoreParameterSets;
    public final boolean addIdrForSeeking;
    public final SparseArray sps;
    public final SparseArray pps;
    public byte[] ppsBuffer;
    public final BitBuffer ppsScratchBitList;
    public boolean sampleInProgress;
    public boolean sampleIsKeyframe;
    public boolean randomAccess;
    public int bufferLength;
    public int nalType;
    public long nalStartPosition;
    public long nalTimeUs;
    public long samplePosition;
    public long sampleTimeUs;
    public SliceHeaderData previous;
    public SliceHeaderData current;
    public boolean isFirst;

    public SampleReader(Client connector, boolean ignoreParameterSets,
                        boolean addIdrForSeeking) {
        this.connector = connector;
        this.ignoreParameterSets = ignoreParameterSets;
        this.addIdrForSeeking = addIdrForSeeking;

        sps = new SparseArray<>();
        pps = new SparseArray<>();
        previous = new SliceHeaderData();
        current = new SliceHeaderData();
        // A 128-byte scratch array, wrapped by the bit reader built next with both int arguments
        // 0.
        ppsBuffer = new byte[128];
        ppsScratchBitList = new BitBuffer(ppsBuffer, 0, 0);
        isFirst = false;
        sampleInProgress = false;
        current.isSet = false;
        current.hasHeader = false;
    }
}
