/*
 * Marker objects for the states of a semaphore cell, plus segment size and spin-cycle count read
 * through getIntProperty under kotlinx.coroutines semaphore property names.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final Marker PERMIT = new Marker("PERMIT", (byte) 10, false);
    public static final Marker TAKEN = new Marker("TAKEN", (byte) 10, false);
    public static final Marker BROKEN = new Marker("BROKEN", (byte) 10, false);
    public static final Marker CANCELLED = new Marker("CANCELLED", (byte) 10, false);
    public static final int SEGMENT_SIZE = AppInfo.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final int MAX_SPIN_CYCLES = AppInfo.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
}
