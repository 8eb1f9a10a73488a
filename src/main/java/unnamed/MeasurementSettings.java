/*
 * Collects the settings used to start measurement: the application context, an optional session
 * id, and, when a config object is given, the app id, instance id, GMP app id, enabled flag,
 * first-open time, app version and the default data-collection flag. A null config leaves each of
 * these fields at its default.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcl;

public final class MeasurementSettings {
    public final Context context;
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    /**
     * Stays null unless the config carries a bundle, so null means not specified rather than
     * false.
     */
    public Boolean dataCollectionDefaultEnabled;
    public long firstOpenTime;
    public String appVersion;
    public final Long sessionId;
    /**
     * Defaults to true and is overwritten only when a config is supplied.
     */
    public boolean enabled = true;
    public zzcl appConfig;

    public MeasurementSettings(Context context, zzcl appConfig, Long sessionId) {
        Preconditions.checkNotNull(context);
        // Keeps the application context rather than the caller's, so the holder does not pin an
        // activity; a null result fails the check below.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;

        if (appConfig != null) {
            this.appConfig = appConfig;
            appId = appConfig.BxFPvgh2cvFknqktkqu7;
            appInstanceId = appConfig.qx4bPtDWsiJ4bEaAtS;
            gmpAppId = appConfig.YGrmlw8EP2RkMqduGsSae;
            enabled = appConfig.CzZMYoHvXo6Z8;
            firstOpenTime = appConfig.aum4cuEdsXhUXrukbQHtp3;
            appVersion = appConfig.sUc4FRe6PpZ3ccM;
            Bundle bundle = appConfig.tG729vWdF7pjNCuHR4pFiPAEjy;
            if (bundle != null) {
                // A bundle without this key yields true, so collection is on unless explicitly
                // disabled.
                dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
