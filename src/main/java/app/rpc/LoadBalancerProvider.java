package app.rpc;

import java.util.Map;

import io.grpc.NameResolver;

import com.google.common.base.MoreObjects;

/**
 * Provider of {@link LoadBalancer}s.
 */
public abstract class LoadBalancerProvider {

    /**
     * Whether this provider is available for use.
     */
    public abstract boolean isAvailable();

    /**
     * The priority of this provider.
     */
    public abstract int getPriority();

    /**
     * Creates a new load-balancer instance.
     */
    public abstract LoadBalancer newLoadBalancer(io.grpc.LoadBalancer.Helper helper);

    /**
     * Returns the policy name.
     */
    public abstract String getPolicyName();

    /**
     * Parses the raw load-balancing policy config.
     */
    public abstract NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig);

    @Override
    public final boolean equals(Object other) {
        // Identity equality, so two providers with the same policy and priority stay distinct.
        return this == other;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        // Calls the abstract getters, so they must work whenever the provider is printed.
        helper.add("policy", getPolicyName());
        helper.add("priority", getPriority());
        helper.add("available", isAvailable());
        return helper.toString();
    }
}
