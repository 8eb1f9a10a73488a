/*
 * Accepts any file whose name begins with ".ae", case-sensitively and regardless of directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {

   @Override
   public final boolean accept(File dir, String filename) {
      return filename.startsWith(".ae");
   }
}
