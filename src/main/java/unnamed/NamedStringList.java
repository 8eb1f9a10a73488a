package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Class which respresents a list of string
 */
@AutoValue
public abstract class NamedStringList {
    /**
     * AutoValue generates the concrete subclass, with equals, hashCode and toString built from
     * these getters.
     */
    public abstract String getTitle();

    public abstract List<String> getItems();

}
