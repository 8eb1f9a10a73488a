/*
 * Immutable pair of flags that say whether to show the box and the next item.
 */
package unnamed

class ToggleFlags(val isShowBox: Boolean, val isShowNext: Boolean)
