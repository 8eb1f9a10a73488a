/*
 * Accepts names that start with "event" unless they end with an underscore; the directory is
 * ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override public final boolean accept(File file, String s) {
        return s.startsWith("event") && !s.endsWith("_");
    }
}
