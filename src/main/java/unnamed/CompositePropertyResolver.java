/*
 * Resolves settings across an ordered list of property sources. A single lookup returns the first
 * non-null value in list order, so earlier sources win. The merged map instead lets later sources
 * overwrite earlier keys. The typed getters build on the single lookup.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CompositePropertyResolver implements PropertySource {
    public final List<PropertySource> sources;

    public CompositePropertyResolver(ArrayList sources) {
        this.sources = sources;
    }

    public final String getProxyPort() {
        String property = getProperty("proxy.port");
        if (property != null) return property;

        // Falls back to the string "80" when no source defines proxy.port.
        return "80";
    }

    public final Long getIdleTimeout() {
        String property = getProperty("idle-timeout");
        if (property != null) {
            try {
                // A value such as "30s" fails to parse and, like a missing key, yields null.
                return Long.valueOf(property);
            } catch (NumberFormatException e) {
            }
        }

        return null;
    }

    @Override
    public final String getProperty(String key) {
        Iterator iterator = sources.iterator();

        while (iterator.hasNext()) {
            String property = ((PropertySource) iterator.next()).getProperty(key);
            if (property != null) {
                return property;
            }
        }
        return null;
    }

    @Override
    public final Map getProperties() {
        Iterator it = sources.iterator();
        ConcurrentHashMap properties = new ConcurrentHashMap();
        while (it.hasNext()) {
            // Because maps are merged in list order, a key present in both the first and the last
            // source keeps the last source's value, the opposite of getProperty.
            properties.putAll(((PropertySource) it.next()).getProperties());
        }
        return properties;
    }
}
