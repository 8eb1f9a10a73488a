/*
 * Blocks Uri permission grants from a content provider on Android API 26 to 28 unless the caller
 * is the provider's own app.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.os.Build;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class UriGrantPermissionGuard {
    public final FrameMetricsCallback grantHelper = new FrameMetricsCallback(CallbackDefaults.INSTANCE);

    @SuppressLint({"NewApi"})
    public final void enforceUriGrantPolicy(ContentProvider contentProvider) {
        this.grantHelper.getClass();
        int i = Build.VERSION.SDK_INT;
        // Any other API level returns at once; for example, SDK 29 passes without checks.
        if (i < 26 || i > 28) {
            return;
        }
        String callingPackage = contentProvider.getCallingPackage();
        String packageName = contentProvider.getContext().getPackageName();
        // A null calling package is rejected just like a foreign one.
        if (callingPackage == null || !callingPackage.equals(packageName))
            throw new SecurityException("Provider does not allow for granting of Uri permissions");
    }
}
