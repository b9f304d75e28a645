/*
 * An immutable value holding resolver output: the address list, attributes and an optional
 * load-balancing config. Equality, hashing and printing all cover the same three fields.
 */
package app.rpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import io.grpc.Attributes;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import app.util2.AppUtils;

/**
 * Resolved addresses with their attributes and load-balancing policy config.
 */
public final class ResolvedAddresses {

    public final List addresses;
    public final Attributes attributes;
    public final Object loadBalancingPolicyConfig;

    public ResolvedAddresses(
            List addresses,
            Attributes attributes,
            Object loadBalancingPolicyConfig) {
        // Addresses and attributes are required; the config may be null, and two null configs
        // compare equal.
        AppUtils.requireNonNullWithMessage(addresses, "addresses");
        Collection collection = (Collection) addresses;
        // Copying before wrapping keeps later changes to the caller's list from showing through.
        // An empty list is accepted here; LoadBalancer.acceptResolvedAddresses rejects it unless
        // the balancer allows empty lists.
        this.addresses =
                Collections.unmodifiableList(new ArrayList<>(collection));
        AppUtils.requireNonNullWithMessage(attributes, "attributes");
        this.attributes = attributes;
        this.loadBalancingPolicyConfig = loadBalancingPolicyConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResolvedAddresses)) {
            return false;
        }
        ResolvedAddresses that = (ResolvedAddresses) obj;
        // Lists compare element by element, so the same addresses in a different order make the
        // two values unequal.
        return Objects.equal(addresses, that.addresses)
                && Objects.equal(attributes, that.attributes)
                && Objects.equal(loadBalancingPolicyConfig, that.loadBalancingPolicyConfig);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances always hash alike.
        return Arrays.hashCode(new Object[]{addresses, attributes, loadBalancingPolicyConfig});
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("addresses", addresses);
        helper.add("attributes", attributes);
        helper.add("loadBalancingPolicyConfig", loadBalancingPolicyConfig);
        return helper.toString();
    }
}
