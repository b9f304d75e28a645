/*
 * Sorts ProviderRegistry objects by ascending priority by subtracting priorities; any other type
 * fails with ClassCastException.
 */
package app.rpc;

import java.util.Comparator;

/**
 * Orders registries by ascending priority.
 */
public final class PriorityComparator implements Comparator<Object> {

  @Override
  public final int compare(Object p1, Object p2) {
    return ((ProviderRegistry) p1).getPriority() - ((ProviderRegistry) p2).getPriority();
  }
}
