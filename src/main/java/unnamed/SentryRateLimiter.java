/*
 * Tracks, per Sentry data category, the date up to which sending is rate limited, keeping only the
 * latest date seen for each category.
 */
package unnamed;

import io.sentry.DataCategory;
import io.sentry.SentryOptions;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Date;

public final class SentryRateLimiter {
  public final SentryOptions options;
  /**
   * A category has no entry until it is first marked.
   */
  public final ConcurrentHashMap<DataCategory, Date> lastSentTimes = new ConcurrentHashMap<>();

  public final Limiter limiter = SharedHelpers.INSTANCE;

  public SentryRateLimiter(SentryOptions options) {
    this.options = options;
  }

  /** Stores the given date for the category unless a later one is already stored. */
  public void markRateLimited(final DataCategory dataCategory, final Date rateLimitedUntil) {
    final Date sentAt = lastSentTimes.get(dataCategory);
    // An equal or earlier date leaves the stored one unchanged.
    if (sentAt == null || rateLimitedUntil.after(sentAt)) {
      lastSentTimes.put(dataCategory, rateLimitedUntil);
    }
  }
}
