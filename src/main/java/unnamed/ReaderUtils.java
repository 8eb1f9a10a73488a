/*
 * Closes a BufferedReader, ignoring a null reader and any IOException thrown by close().
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nullable;

@Deprecated
public final class ReaderUtils {
    public static void closeQuietly(@Nullable BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException unused) {
            }
        }
    }
}
