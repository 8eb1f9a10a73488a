/*
 * Interface for anything that exposes its values as a string-to-string map.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface StringMapProvider {
  Map<String, String> getValues();
}
