/*
 * Subclass of BaseHandler2 that adds no members and overrides nothing.
 */
package unnamed;

public final class EmptyExtension
extends BaseHandler2 {
}
