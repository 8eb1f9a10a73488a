/*
 * Static pass-throughs to Android signing and version APIs; each method hands its arguments to the
 * matching SigningInfo, PackageInfo or PackageManager call and returns that call's result
 * unchanged.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class PackageSigningCompat {
    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    /**
     * type selects how certificate is read, such as the platform's CERT_INPUT_RAW_X509 or
     * CERT_INPUT_SHA256 constants.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String signingPackageName, byte[] certificate, int type) {
        return packageManager.hasSigningCertificate(signingPackageName, certificate, type);
    }
}
