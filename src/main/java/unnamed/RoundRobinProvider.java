/*
 * Supplies the round_robin policy. It creates RoundRobinLoadBalancer instances and answers every
 * config map, whatever its content, with the same kind of ParseResult.
 */
package unnamed;

import java.util.Map;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int DEFAULT = 0;

    @Override
    public final ParseResult parseLoadBalancingConfig(Map map) {
        return new ParseResult("no service config");
    }

    @Override
    public final LoadBalancer newLoadBalancer(DensityUtil densityUtil) {
        return new RoundRobinLoadBalancer(densityUtil);
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }
}
