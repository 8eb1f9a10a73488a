/*
 * A final class with only a no-argument constructor and no state or behaviour.
 */
package unnamed;

public final class EmptyMarker {

    public EmptyMarker() {
    }
}
