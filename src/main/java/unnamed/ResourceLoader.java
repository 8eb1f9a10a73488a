/*
 * Declares one method that loads a resource given a Glide data source.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceLoader<R> {
    LoadedResource load(DataSource dataSource);
}
