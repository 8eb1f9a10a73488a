/*
 * Holds day-long defaults for the sync time limit and sync period.
 */
package unnamed

object DefaultsHolder {

    val DEFAULT_MODE: SyncTimeLimit = SyncTimeLimit.DAY

    val DEFAULT_MODEL: SyncPeriod =
        SyncPeriod.DAY

}
