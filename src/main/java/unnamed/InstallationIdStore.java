/*
 * Returns a per-install id kept in a file named INSTALLATION in the app's files directory,
 * creating it from a random UUID on first use. The value is cached in a static field. The method
 * is synchronized, so concurrent first calls don't each create a file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.UUID;

public final class InstallationIdStore {
    /**
     * Null until the first successful call. Once it is set, later calls skip file access.
     */
    public static String installationId;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static synchronized String getInstallationId(Context context) throws RuntimeException {
        String strRandomUUID;
        if (installationId == null) {
            File file = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (file.exists()) {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                    try {
                        // Reads the whole file and decodes it as UTF-8, with no trimming, so the
                        // id is exactly the file's contents.
                        byte[] bArr = new byte[(int) randomAccessFile.length()];
                        randomAccessFile.readFully(bArr);
                        strRandomUUID = new String(bArr, UTF8);
                        randomAccessFile.close();
                    } catch (Throwable th) {
                        try {
                            randomAccessFile.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                } else {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        strRandomUUID = UUID.randomUUID().toString();
                        fileOutputStream.write(strRandomUUID.getBytes(UTF8));
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                }
                installationId = strRandomUUID;
            } catch (Throwable th5) {
                throw new RuntimeException(th5);
            }
        }
        return installationId;
    }
}
