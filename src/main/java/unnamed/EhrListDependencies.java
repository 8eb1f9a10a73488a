/*
 * An AutoValue value type that groups a byte-array mapper, a prioritized event, an event tracker,
 * an encoding and a list name.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EhrListDependencies {

    public abstract Mapper<?, byte[]> getResourceCache();

    public abstract PrioritizedEvent<?> getSchedulers();

    public abstract EventTracker getEventTracker();

    public abstract Encoding getEhrSelectorCellBuilderHolder();

    public abstract String getEhrListName();

}
