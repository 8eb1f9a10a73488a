/*
 * Holds one MethodInvocation reference with a sequence number, timestamp and result code, all set
 * once in the constructor without any checks.
 */
package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Record of a method invocation.
 */
public final class MethodInvocationRecord {

    public final MethodInvocation invocation;
    public final int sequence;
    public final long timestamp;
    public final int resultCode;

    public MethodInvocationRecord(MethodInvocation invocation, int sequence, long timestamp, int resultCode) {
        this.invocation = invocation;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.resultCode = resultCode;
    }

}
