/*
 * Mutable holder of two flags, visible and enabled, both initially false.
 */
package unnamed

class ToggleState2 {
    var visible = false;
    var enabled = false;
}
