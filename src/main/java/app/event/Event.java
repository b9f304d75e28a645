/*
 * Immutable event holding a required payload, a priority and optional product data. Equality
 * compares all three fields and treats two absent product data values as equal. The hash mixes the
 * same fields in the same order.
 */
package app.event;

public final class Event {
  public final Object payload;
  public final Priority priority;
  public final ProductData productData;

  public Event(Object payload, Priority priority, ProductData productData) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    this.priority = priority;
    this.productData = productData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      return this.payload.equals(that.payload)
          && this.priority.equals(that.priority)
          && (this.productData == null
              ? that.productData == null
              : this.productData.equals(that.productData));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The absent code contributes 0 to the hash.
    int h = 1000003;
    // Each field is folded in by multiplying by the constant and then XORing its hash, so swapping
    // two fields changes the result.
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= (productData == null) ? 0 : productData.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{code=null, payload=" + payload + ", priority=" + priority
        + ", productData=" + productData + "}";
  }
}
