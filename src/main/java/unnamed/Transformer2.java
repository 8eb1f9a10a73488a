/*
 * Declares one method producing an Object from a Firebase ComponentContainer.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

public interface Transformer2<T> {
   Object transform(ComponentContainer container);
}
