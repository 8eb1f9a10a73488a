/*
 * Immutable value for one log request: two long timestamps, client info, a numeric or named log
 * source, the event list and a QoS tier. Every getter returns its stored field. equals and
 * hashCode both cover all seven fields, so two requests with the same values act as the same map
 * key. Nullable fields are handled the same way throughout: null equals only null and hashes to
 * zero.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequestData extends LogRequestBase {
    public final ClientInfo clientInfo;
    public final List<LogEventData> logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequestData(long j, long j2, ClientInfo clientInfo, Integer num, String str, List<LogEventData> list, QosTier qosTier) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = list;
        this.qosTier = qosTier;
    }

    @Override
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public final List<LogEventData> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public final QosTier getQosTier() {
        return this.qosTier;
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves; for example, 2^32 + 5
        // becomes (2^32 + 5) ^ 1, whose low 32 bits are 4.
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // The first long is XORed with 1000003; after that, each step multiplies by 1000003 and
        // XORs in the next field's hash. For requestTimeMs = 1 the first term is 1 ^ 1000003 =
        // 1000002, and a null clientInfo adds 0.
        int i = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode());
        Integer num = this.logSource;
        int iHashCode = (i * 1000003) ^ (num == null ? 0 : num.hashCode());
        String str = this.logSourceName;
        int iHashCode2 = (iHashCode * 1000003) ^ (str == null ? 0 : str.hashCode());
        List<LogEventData> list = this.logEvents;
        int iHashCode3 = (iHashCode2 * 1000003) ^ (list == null ? 0 : list.hashCode());
        QosTier qosTier = this.qosTier;
        // The last field is XORed in without another multiply, which ends the chain.
        return iHashCode3 ^ (qosTier != null ? qosTier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        ClientInfo clientInfo;
        Integer num;
        String str;
        List<LogEventData> list;
        QosTier qosTier;
        if (obj == this) {
            return true;
        }
        // Any LogRequestBase is accepted and read through its getters, so another implementation
        // holding the same values compares equal to this one.
        if (obj instanceof LogRequestBase) {
            LogRequestBase logRequestBase = (LogRequestBase) obj;
            // The longs compare by value; each nullable field matches when both sides are null or
            // equals holds, checked in field order and stopping at the first mismatch.
            if (this.requestTimeMs == logRequestBase.getRequestTimeMs() && this.requestUptimeMs == logRequestBase.getRequestUptimeMs() && ((clientInfo = this.clientInfo) != null ? clientInfo.equals(logRequestBase.getClientInfo()) : logRequestBase.getClientInfo() == null) && ((num = this.logSource) != null ? num.equals(logRequestBase.getLogSource()) : logRequestBase.getLogSource() == null) && ((str = this.logSourceName) != null ? str.equals(logRequestBase.getLogSourceName()) : logRequestBase.getLogSourceName() == null) && ((list = this.logEvents) != null ? list.equals(logRequestBase.getLogEvents()) : logRequestBase.getLogEvents() == null) && ((qosTier = this.qosTier) != null ? qosTier.equals(logRequestBase.getQosTier()) : logRequestBase.getQosTier() == null)) {
                return true;
            }
        }
        return false;
    }

    public LogRequestData() {
        throw null;
    }
}
