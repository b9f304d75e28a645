package billing;

import app.billing2.Options;

/**
 * The billing options as the game module provides them (SittuyinBinding kind 2, made by
 * StartupDefaults.FIRST).
 */
public final class BillingManager extends Options implements app.billing2.BillingHelper {
}
