/*
 * Collects seven static notification entry points, each taking a quality-issue listener, a call
 * and an issue level, plus numbers or a message depending on the kind of issue. Every body is
 * empty, so a call returns without touching the listener or any of its arguments, and it has no
 * effect on the call.
 */
package unnamed;

import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.IQualityIssueListener;
import com.melbevex.sdk.call.QualityIssueLevel;

public final class QualityIssueCallbacks {
    public static void notifyLatency(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel, double d) {
    }

    public static void notifyIssueResolved(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel) {
    }

    public static void notifyIssueStarted(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel) {
    }

    public static void notifyBandwidth(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel, double d, double d2) {
    }

    public static void notifyPacketLoss(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel, double d) {
    }

    public static void notifyMessage(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel, String str) {
    }

    public static void notifyVideoResolution(IQualityIssueListener iQualityIssueListener, ICall iCall, QualityIssueLevel qualityIssueLevel, int i, int i2, int i3, int i4) {
    }
}
