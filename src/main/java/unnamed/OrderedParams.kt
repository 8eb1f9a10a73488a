package unnamed

/**
 * Base for parameters kept in insertion order
 */
abstract class OrderedParams {
  /**
   * LinkedHashMap keeps keys in insertion order when iterating; re-putting a key keeps its place.
   */
  val values = LinkedHashMap<Any, Any>()
  interface Keyed<T> {
  }

  /**
   * Shared instance; its map starts empty.
   */
  object DefaultParams : OrderedParams()
}
