/*
 * Supplies three fixed name strings for the Firebase Performance maximum session length setting,
 * in minutes. They are returned through the AbstractInjector overrides; the static instance is
 * declared but not assigned here.
 */
package unnamed;

public final class SessionsMaxDurationConfig extends AbstractInjector {
    public static SessionsMaxDurationConfig instance;

    @Override
    public final String getScopeName() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getQualifierName() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getTagName() {
        return "fpr_session_max_duration_min";
    }
}
