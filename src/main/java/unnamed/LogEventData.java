package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LogEventData {

  @AutoValue.Builder
  public abstract static class Builder {
  }

  public abstract long eventTimeMs();

  /**
   * Uptime is kept beside wall-clock time because it does not jump when the clock changes.
   */
  public abstract long eventUptimeMs();

  /**
   * The offset is in seconds, not milliseconds like the two times above.
   */
  public abstract long timezoneOffsetSeconds();

  public abstract NetworkConnectionInfo networkConnectionInfo();

  public abstract Integer eventCode();

  public abstract byte[] sourceExtension();

  public abstract String sourceExtensionJsonProto3();
}
