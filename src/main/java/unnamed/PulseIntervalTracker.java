/*
 * Takes timestamps through addSample and judges whether their intervals stay steady. The first
 * interval becomes a fixed reference. Each later interval lands in one of 15 slots by sample
 * count, and a slot stays flagged while its latest interval missed the reference. isReady needs
 * more than 15 samples and no flagged slot.
 */
package unnamed;

import java.util.Arrays;

public final class PulseIntervalTracker {
    public long intervalSum;
    public final boolean[] outlierFlags = new boolean[15];
    public long referenceInterval;
    public long sampleCount;
    public int outlierCount;
    public long firstSample;
    public long lastSample;
    public long validCount;

    public final boolean isReady() {
        return sampleCount > 15L && outlierCount == 0;
    }

    // Intervals close to the first one count as matches; others flag their slot as an outlier
    public final void addSample(long timestamp) {
        long sampleIndex = sampleCount;
        if (sampleIndex == 0L) {
            firstSample = timestamp;
        } else {
            if (sampleIndex == 1L) {
                long initialInterval = timestamp - firstSample;
                referenceInterval = initialInterval;
                intervalSum = initialInterval;
                validCount = 1L;
            } else {
                long currentInterval = timestamp - lastSample;
                // Example: a reference of 16,666,667 and an interval of 18,000,000 deviate by
                // 1,333,333, which is over the tolerance, so the slot is flagged; a later match in
                // that slot clears it.
                int slotIndex = (int) (sampleIndex % 15L);

                long deviation = Math.abs(currentInterval - referenceInterval);
                long toleranceNanos = 1000000L;
                if (deviation <= toleranceNanos) {
                    validCount++;
                    intervalSum += currentInterval;

                    if (outlierFlags[slotIndex]) {
                        outlierFlags[slotIndex] = false;
                        outlierCount--;
                    }
                } else {
                    if (!outlierFlags[slotIndex]) {
                        outlierFlags[slotIndex] = true;
                        outlierCount++;
                    }
                }
            }
        }
        sampleCount++;
        lastSample = timestamp;
    }

    /**
     * firstSample and referenceInterval are not cleared, but with sampleCount at 0 the next two
     * samples overwrite them.
     */
    public final void reset() {
        sampleCount = 0L;
        validCount = 0L;
        intervalSum = 0L;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }
}
