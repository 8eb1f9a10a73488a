/*
 * Value object holding three session parts, exposed through the request, endpoint and metrics
 * accessors. Equality compares with any ScreenState6 through those accessors, not only with this
 * class, so other implementations with equal parts are equal. The hash mixes the three part hashes
 * in a fixed order with the multiplier 1000003, so swapping parts changes it.
 */
package unnamed;

public final class StaticSessionData extends ScreenState6 {
    public final ScreenState6.Request appData;
    public final Endpoint osData;
    public final Metrics deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override // unnamed.ScreenState6
    public final Request request() {
        return this.appData;
    }

    @Override // unnamed.ScreenState6
    public final Endpoint endpoint() {
        return this.osData;
    }

    @Override // unnamed.ScreenState6
    public final Metrics metrics() {
        return this.deviceData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the accessors, so subclass or other implementation fields beyond the
        // three parts are ignored.
        if (obj instanceof ScreenState6) {
            ScreenState6 screenState6 = (ScreenState6) obj;
            if (!this.appData.equals(screenState6.request()) || !this.osData.equals(screenState6.endpoint()) || !this.deviceData.equals(screenState6.metrics())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For part hashes a, b, c the result is (((a ^ 1000003) × 1000003) ^ b) × 1000003 ^ c,
        // with int overflow wrapping silently.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
