package app.rpc;

import java.util.Arrays;

import com.google.common.base.MoreObjects;
import io.grpc.ClientStreamTracer;
import io.grpc.Status;
import com.google.common.base.Objects;
import app.util2.AppUtils;

/**
 * The result of picking a subchannel for a call.
 */
public final class PickResult {

  /**
   * No result.
   */
  public static final PickResult NO_RESULT =
      new PickResult(null, /* streamTracerFactory= */ null, Status.OK, /* drop= */ false);

  /**
   * Null for NO_RESULT and error results, and set only by withSubchannel.
   */
  public final Subchannel subchannel;
  public final ClientStreamTracer.Factory streamTracerFactory;
  public final Status status;

  // Whether the RPC is dropped.
  public final boolean dropped;

  /**
   * status is required. subchannel and streamTracerFactory may be null.
   */
  public PickResult(
      Subchannel subchannel, ClientStreamTracer.Factory streamTracerFactory,
      Status status, boolean dropped) {
    this.subchannel = subchannel;
    this.streamTracerFactory = streamTracerFactory;
    AppUtils.requireNonNullWithMessage(status, "status");
    this.status = status;
    this.dropped = dropped;
  }

  /**
   * A result that the client call will fail with a given status.
   */
  public static PickResult error(Status error) {
    // An OK status is rejected here, so an OK result with a null subchannel only comes from
    // NO_RESULT.
    AppUtils.requireArg("error status shouldn't be OK", !error.isOk());
    return new PickResult(null, /* streamTracerFactory= */ null, error, false);
  }

  /**
   * A result of a call attempt on the specified {@code subchannel}.
   * {@code streamTracerFactory} can be null.
   */
  public static PickResult withSubchannel(
      Subchannel subchannel, ClientStreamTracer.Factory streamTracerFactory) {
    // The subchannel is required here. The tracer factory may be null.
    AppUtils.requireNonNullWithMessage(subchannel, "subchannel");
    return new PickResult(
        subchannel, streamTracerFactory, Status.OK, /* drop= */ false);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof PickResult)) {
      return false;
    }
    PickResult that = (PickResult) other;
    // All four fields count, so the same subchannel with a different drop flag gives a different
    // result. hashCode must cover the same fields.
    return Objects.equal(subchannel, that.subchannel)
        && Objects.equal(status, that.status)
        && Objects.equal(streamTracerFactory, that.streamTracerFactory)
        && this.dropped == that.dropped;
  }

  @Override
  public final int hashCode() {
    // dropped is boxed into the array. The fields match those in equals.
    return Arrays.hashCode(new Object[]{subchannel, status, streamTracerFactory, dropped});
  }

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("subchannel", subchannel);
    helper.add("streamTracerFactory", streamTracerFactory);
    helper.add("status", status);
    helper.add("drop", dropped);
    return helper.toString();
  }
}
