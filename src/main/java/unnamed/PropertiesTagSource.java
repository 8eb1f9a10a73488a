/*
 * Reads settings from a java.util.Properties object under a key prefix, and every value it returns
 * passes through QuoteUtils.unquote. getProperty looks up one key built from the prefix and the
 * requested name. getProperties gathers every string entry under the prefix's "tags." subkey into
 * a map keyed by the rest of the key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class PropertiesTagSource implements PropertySource {

    public final String prefix;
    public final Properties properties;

    public PropertiesTagSource(final String prefix, final Properties properties) {
        this.prefix = prefix;
        // Only properties goes through checkNotNull here; prefix is stored exactly as given.
        AddMedCardMapper.checkNotNull("properties are required", properties);
        this.properties = properties;
    }

    @Override
    public final String getProperty(String propertyName) {
        final String rawPropertyName = ToStringHelper.concatKey(new StringBuilder(), prefix, propertyName);
        return QuoteUtils.unquote(properties.getProperty(rawPropertyName));
    }

    @Override
    public final Map getProperties() {
        final String tagPrefix = ToStringHelper.concatKey(new StringBuilder(), prefix, "tags.");
        // A new map is built on every call, so changes to it do not reach the backing Properties.
        Map tags = new HashMap<>();

        for(final Map.Entry<Object, Object> entry : properties.entrySet()) {
            // Skips entries whose key or value is not a String, since Properties can hold
            // arbitrary objects put in through its Map interface.
            if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
                String name = (String) entry.getKey();
                if (name.startsWith(tagPrefix)) {
                    String value = QuoteUtils.unquote((String) entry.getValue());
                    // For example, with a tag prefix of "app.tags.", the key "app.tags.env" is
                    // stored under "env".
                    String cleanedName = name.substring(tagPrefix.length());
                    tags.put(cleanedName, value);
                }
            }
        }
        return tags;
    }
}
