/*
 * Declares an empty interface; implementers have no members to provide.
 */
package unnamed;

public interface Marker3 {
}
