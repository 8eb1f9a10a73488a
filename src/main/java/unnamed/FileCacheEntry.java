/*
 * AutoValue generates the value implementation holding a name, file and cache config.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class FileCacheEntry {
   public abstract String getName();

   public abstract File getFile();

   public abstract FileCacheConfig getConfig();
}
