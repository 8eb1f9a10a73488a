/*
 * Joins a SentryId, a SpanId and an optional Boolean flag into one dash-separated string key.
 */
package unnamed;

import io.sentry.SpanId;
import io.sentry.protocol.SentryId;

public final class CacheKey2 {

  public final SentryId first;
  public final SpanId second;
  public final Boolean flag;

  public CacheKey2(
      final SentryId first, final SpanId second, final Boolean flag) {
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  public final String toKey() {
    // A null flag drops the third part: for ids a and b the key is "a-b", and otherwise it is
    // "a-b-1" or "a-b-0".
    if (flag != null) {
      return String.format("%s-%s-%s", first, second, (flag ? "1" : "0"));
    }
    return String.format("%s-%s", first, second);
  }
}
