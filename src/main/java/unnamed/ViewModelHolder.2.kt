/*
 * Holds a CounterSource in a public final field for Java access.
 */
package unnamed

class ViewModelHolder(@JvmField val viewModel: CounterSource)
