/*
 * Copies the content behind a Uri into a file under the app's private SharedFiles directory and
 * returns that file. It asks the content resolver for the display name, falls back to the Uri's
 * last path segment, then streams the bytes across in 8 KB chunks. A file that already has that
 * name is overwritten, because the output stream truncates it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class UriFileCopier implements Callable<File> {
    public final MediaStoreSaver mediaStoreSaver;
    public final Uri uri;

    public UriFileCopier(MediaStoreSaver mediaStoreSaver, Uri uri) {
        this.mediaStoreSaver = mediaStoreSaver;
        this.uri = uri;
    }

    @Override
    public final File call() throws IOException {
        String displayName = null;
        InputStream inputStream;
        MediaStoreSaver mediaStoreSaver = this.mediaStoreSaver;
        Intrinsics.checkNotNullParameter(mediaStoreSaver, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Context context = mediaStoreSaver.getContext();
        File file = new File(context.getFilesDir(), "SharedFiles");
        if (!file.exists()) {
            file.mkdir();
        }
        // The query may return null, and with no rows the name stays null, so the fallback below
        // applies.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(cursor, e);
                throw e;
            }
        }
        kotlin.io.CloseableKt.closeFinally(cursor, null);
        // Without a display name the Uri's last path segment names the file.
        if (displayName == null) {
            displayName = uri.getLastPathSegment();
        }
        // Only the last path segment is used so the name cannot leave the target directory
        File copiedFile = new File(file, new File(displayName).getName());
        copiedFile.createNewFile();
        // If the resolver returns no stream, the file is still returned without being written.
        inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream != null) {
            try {
            OutputStream fileOutputStream = new FileOutputStream(copiedFile);
            try {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; for example, 20000 bytes
                // typically arrive as reads of 8192, 8192 and 3616.
                for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            } finally {
                // The input stream is closed even when copying throws; the output stream has
                // already been closed by closeFinally by this point.
                inputStream.close();
            }
        }
        return copiedFile;
    }
}
