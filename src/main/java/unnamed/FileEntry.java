/*
 * Value type for one named file in a crash report's file payload, holding a filename and its raw
 * bytes. Equality and hashing use both fields and compare the byte arrays by content. Two entries
 * with the same name and the same bytes are therefore equal, even when the other side is a
 * different File implementation.
 */
package unnamed;

import java.util.Arrays;

public final class FileEntry extends CrashReport.FilesPayload.File {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final String getFilename() {
        return filename;
    }

    @Override
    public final byte[] getContents() {
        return contents;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any File implementation can match; for another FileEntry the array field is read
        // directly instead of through getContents.
        if (o instanceof CrashReport.FilesPayload.File) {
            CrashReport.FilesPayload.File that = (CrashReport.FilesPayload.File) o;
            return this.filename.equals(that.getFilename())
                    && Arrays.equals(
                    this.contents,
                    (that instanceof FileEntry)
                            ? ((FileEntry) that).contents
                            : that.getContents());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes as ((1 * 1000003) ^ filenameHash) * 1000003 ^ contentsHash, which
        // agrees with equals because both go by array content.
        int h = 1;
        h *= 1000003;
        h ^= filename.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(contents);
        return h;
    }

    @Override
    public final String toString() {
        // Prints the bytes as numbers, e.g. File{filename=a.txt, contents=[1, 2]}.
        return "File{"
                + "filename=" + filename
                + ", "
                + "contents=" + Arrays.toString(contents)
                + "}";
    }
}
