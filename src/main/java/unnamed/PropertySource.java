/*
 * Contract for reading one property by name or all properties as a map.
 */
package unnamed;

import java.util.Map;

public interface PropertySource {

    String getProperty(String propertyName);

    Map getProperties();
}
