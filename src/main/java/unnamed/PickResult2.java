/*
 * Immutable outcome of a pick, holding an optional subchannel and tracer factory, a status that is
 * never null, and a drop flag. The two factory methods check the combinations they build.
 */
package unnamed;

import java.util.Arrays;

public final class PickResult2 {
    /**
     * Shared result with no subchannel, no tracer factory, OK status and no drop.
     */
    public static final PickResult2 OK = new PickResult2(null, null, Status.OK, false);
    public final Subchannel subchannel;
    public final StreamTracerFactory streamTracerFactory;
    public final Status status;
    public final boolean drop;

    public PickResult2(Subchannel subchannel, StreamTracerFactory streamTracerFactory, Status status, boolean drop) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
        // A null status fails here, while subchannel and tracer factory may be null.
        Checks.checkNotNull(status, "status");
        this.status = status;
        this.drop = drop;
    }

    public static PickResult2 forError(Status status) {
        // An error result must carry a non-OK status; subchannel and tracer are left null and drop
        // is false.
        Checks.checkArgument(!status.isOk(), "error status shouldn't be OK");
        return new PickResult2(null, null, status, false);
    }

    public static PickResult2 forSubchannel(Subchannel subchannel, TracerFactory tracerFactory) {
        // A subchannel result always has OK status and no drop; the tracer factory may be null.
        Checks.checkNotNull(subchannel, "subchannel");
        return new PickResult2(subchannel, tracerFactory, Status.OK, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PickResult2)) {
            return false;
        }
        PickResult2 other = (PickResult2) obj;
        // Compares all four fields; the three object fields go through objectsEqual.
        return SharedHelpers.objectsEqual(this.subchannel, other.subchannel) && SharedHelpers.objectsEqual(this.status, other.status) && SharedHelpers.objectsEqual(this.streamTracerFactory, other.streamTracerFactory) && this.drop == other.drop;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, with drop boxed, so results that are
        // equal hash equal.
        return Arrays.hashCode(new Object[]{this.subchannel, this.status, this.streamTracerFactory, this.drop});
    }

    @Override
    public final String toString() {
        // Adds each field by name to the helper from classNameOf, then returns the helper's text.
        AudioManagerHolder helper = AppUtils2.classNameOf(this);
        helper.addValue(this.subchannel, "subchannel");
        helper.addValue(this.streamTracerFactory, "streamTracerFactory");
        helper.addValue(this.status, "status");
        helper.addFlag("drop", this.drop);
        return helper.toString();
    }
}
