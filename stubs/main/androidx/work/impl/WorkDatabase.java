// Stand-in for androidx.work's WorkDatabase (androidx is not served here): the work states,
// and long preferences, changed inside transactions.
package androidx.work.impl;

import shared.WorkSpecDao;

public class WorkDatabase {
    private final WorkSpecDao workSpecDao = new WorkSpecDao();
    private final PreferenceDao preferenceDao = new PreferenceDao();
    private int depth;

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public PreferenceDao preferenceDao() {
        return preferenceDao;
    }

    public void beginTransaction() {
        depth++;
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
        depth--;
    }

    /** Stored long preferences by key. */
    public static final class PreferenceDao {
        private final java.util.Map<String, Long> values = new java.util.HashMap<>();

        public Long getLongValue(String key) {
            return values.get(key);
        }

        public void insertPreference(storage.Preference preference) {
            values.put(preference.key, preference.value);
        }
    }
}
