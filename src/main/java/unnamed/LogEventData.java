/*
 * Immutable log event value generated by AutoValue, filled through its abstract Builder and read
 * back through the matching accessors.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LogEventData {

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setEventTimeMs(long value);

    public abstract Builder setEventUptimeMs(long value);

    /**
     * Offset from UTC is given in seconds, not milliseconds like the two time fields.
     */
    public abstract Builder setTimezoneOffsetSeconds(long value);

    public abstract Builder setNetworkConnectionInfo(NetworkConnectionInfo value);

    public abstract Builder setEventCode(Integer value);

    public abstract Builder setSourceExtension(byte[] value);

    public abstract Builder setSourceExtensionJsonProto3(String value);

    /**
     * AutoValue's build() throws IllegalStateException if any property was left unset; none here
     * is marked nullable, so all seven setters must be called.
     */
    public abstract LogEventData build();
  }

  public abstract long eventTimeMs();

  public abstract long eventUptimeMs();

  public abstract long timezoneOffsetSeconds();

  public abstract NetworkConnectionInfo networkConnectionInfo();

  public abstract Integer eventCode();

  public abstract byte[] sourceExtension();

  public abstract String sourceExtensionJsonProto3();
}
