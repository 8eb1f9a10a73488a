/*
 * Internal-only contract for objects that expose a single SortableItem through getComponent.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface ComponentHolder2 {
    SortableItem getComponent();
}
