/*
 * Declares an interface that extends LifecycleObserver and adds no members of its own.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface MarkerInterface extends LifecycleObserver {
}
