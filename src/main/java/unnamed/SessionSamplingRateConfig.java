/*
 * Supplies three fixed string keys for the Firebase Performance session sampling rate setting. The
 * static instance field starts out null.
 */
package unnamed;

public final class SessionSamplingRateConfig extends AbstractInjector {
    public static SessionSamplingRateConfig instance;

    @Override
    public final String getQualifierName() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String getTagName() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public final String getScopeName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
