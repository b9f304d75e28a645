/*
 * Base for load balancers in which acceptResolvedAddresses and handleResolvedAddresses each call
 * the other by default, and acceptDepth stops that loop. An empty address list is reported through
 * handleNameResolutionError unless canHandleEmptyAddressList is overridden.
 */
package app.rpc;

import java.util.List;

import io.grpc.Attributes;
import io.grpc.Status;

/**
 * Base class of load balancers.
 */
public abstract class LoadBalancer {

  public static final Attributes.Key HEALTH_CHECKING_CONFIG_KEY =
      Attributes.Key.create("internal:health-checking-config");

  // Guards the mutual calls between acceptResolvedAddresses and handleResolvedAddresses.
  public int acceptDepth;

  public boolean canHandleEmptyAddressList() {
    return false;
  }

  public boolean acceptResolvedAddresses(final ResolvedAddresses addresses) {
    List dest = addresses.addresses;

    if (dest.isEmpty() && !canHandleEmptyAddressList()) {
      handleNameResolutionError(Status.UNAVAILABLE.withDescription(
          "NameResolver returned no usable address. addrs=" + dest + ", attrs=" + addresses.attributes));
      return false;
    } else {

      // Only the outermost call delegates. accept moves depth from 0 to 1 and calls handle, which
      // sees 1, skips, and resets to 0. So a subclass overriding neither method returns true
      // without recursing.
      if (acceptDepth++ == 0) {
        handleResolvedAddresses(addresses);
      }
      acceptDepth = 0;
      return true;
    }
  }

  public void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
    if (acceptDepth++ == 0) {
      acceptResolvedAddresses(resolvedAddresses);
    }
    acceptDepth = 0;
  }

  public abstract void handleNameResolutionError(Status error);

  public abstract void shutdown();

}
