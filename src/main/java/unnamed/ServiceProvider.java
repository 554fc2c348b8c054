/*
 * Supplies one of two objects, chosen by the kind byte given at construction. Kind 0 yields a
 * wrapped single-thread executor, and any other kind builds a PriorityConfig that maps priorities
 * to throttle policies. The config is returned only when the map has as many keys as Priority
 * declares constants. Otherwise an incomplete-configuration report is made and null is returned.
 * Each get call creates new objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider4
{
    public final byte kind;

    public ServiceProvider(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
        // Every call creates a new single-thread executor, so separate callers do not share one.
        case 0:
            return new ExecutorWrapper(Executors.newSingleThreadExecutor(), (byte)3);
        default:
            Logger3 logger3 = new Logger3((byte)6);
            HashMap<Priority, ThrottlePolicy> policies = new HashMap();
            // DEFAULT and HIGHEST share this empty constraint set.
            Set<ConstraintFlag> flags = Collections.EMPTY_SET;
            if (flags == null)
            {
                Logger2.reportMissing("Null flags");

                return null;
            }

            // All three policies share the second argument 86400000, and only the first argument
            // and the flag set vary by priority.
            ThrottlePolicy policy30s = new ThrottlePolicy(30000L, 86400000L,
                flags);

            policies.put(Priority.DEFAULT, policy30s);
            Set<ConstraintFlag> flags2 = flags;

            if (flags2 == null)
            {
                Logger2.reportMissing("Null flags");

                return null;
            }

            ThrottlePolicy policy1s = new ThrottlePolicy(1000L, 86400000L,
                flags2);
            policies.put(Priority.HIGHEST, policy1s);

            Set<ConstraintFlag> flags3 = flags2;

            if (flags3 == null)
            {
                Logger2.reportMissing("Null flags");

                return null;
            }

            // VERY_LOW is the only configured priority whose policy carries DEVICE_IDLE, in an
            // unmodifiable set.
            Set<ConstraintFlag> idleFlags = (Set<ConstraintFlag>)Collections.unmodifiableSet(
                new HashSet(Arrays.asList(new ConstraintFlag[] {ConstraintFlag.DEVICE_IDLE})));

            if (idleFlags == null)
            {
                Logger2.reportMissing("Null flags");

                return null;
            }
            ThrottlePolicy policy1d = new ThrottlePolicy(86400000L, 86400000L, idleFlags);
            policies.put(Priority.VERY_LOW, policy1d);

            // Three priorities are put in the map above, so if Priority declares more constants
            // than that, the count falls short and null is returned.
            if (policies.keySet().size() < Priority.values().length)
            {
                Logger2.reportIncomplete("Not all priorities have been configured");

                return (PriorityConfig)null;
            }

            new HashMap();
            return new PriorityConfig(logger3, policies);
        }
    }
}
