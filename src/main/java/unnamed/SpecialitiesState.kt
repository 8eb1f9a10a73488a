/*
 * States of a specialities list: default, empty, or loaded names.
 */
package unnamed

internal sealed class SpecialitiesState {
    object Default : SpecialitiesState()
    object Empty : SpecialitiesState()
    class Specialities(val specialities: List<String>) : SpecialitiesState()
}
