/*
 * Runnable whose kind picks one action on target, which must be of the type that branch casts to.
 * Kind 1 runs Firebase Messaging's one-time proxy-notification setup, which is skipped once a
 * shared preference records it as initialized. Any kind other than 0 or 1 ends an ErrorReporter
 * span as timed out.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.SpanStatus;

import java.util.Collections;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((DispatchTarget) target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                Context context = ((FirebaseMessaging) target).context;
                // Prefers the application context for the preferences lookup and falls back to the
                // given context when that is null.
                Context prefsContext = context.getApplicationContext();
                if (prefsContext == null) {
                    prefsContext = context;
                }
                // An unset or false flag means setup has not yet happened; when it is true the
                // whole branch is skipped.
                if (!prefsContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation flag from the manifest meta-data; defaults to true when absent.
                    boolean delegationEnabled;
                    try {
                        Context applicationContext = context.getApplicationContext();
                        PackageManager packageManager = applicationContext.getPackageManager();

                        if (packageManager != null) {
                            // Looks up this package's own ApplicationInfo so its manifest
                            // meta-data bundle can be read below.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        // A package that cannot be found is treated like absent meta-data, so
                        // delegation stays enabled.
                        delegationEnabled = true;
                    }
                    boolean z = delegationEnabled;
                    // Below API 29 no setup object is built; only
                    // RemoteConfigSettings.forResult(null) is called.
                    if (Build.VERSION.SDK_INT < 29) {
                        RemoteConfigSettings.forResult(null);
                    } else {
                        ResultSource resultSource = new ResultSource();
                        // On API 29 and up the setup runs on this thread, given the context, the
                        // resolved delegation flag and a fresh ResultSource.
                        new ProxyNotificationSetup(context, z, resultSource).run();
                    }
                }
                return;
            default:
                // Every kind other than 0 and 1, for example 2 or -1, lands here and closes the
                // reporter's span with DEADLINE_EXCEEDED.
                ErrorReporter.finishSpan(((ErrorReporter) target).span, SpanStatus.DEADLINE_EXCEEDED);
                return;
        }
    }
}
