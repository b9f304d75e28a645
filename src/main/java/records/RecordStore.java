package records;

import analytics.AnalyticsHolder;

/**
 * The analytics record the app holds (CatalogDefaults makes it; GameApp keeps it). No member is
 * read.
 */
public final class RecordStore implements AnalyticsHolder {
}
