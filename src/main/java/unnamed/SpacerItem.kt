/*
 * A Countable item that holds no state and always reports zero.
 */
package unnamed

class SpacerItem : Countable {
  override fun count(): Int = 0
}
