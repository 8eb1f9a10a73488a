/*
 * Injectable holder exposing one CounterSource through its value property.
 */
package unnamed

import javax.inject.Inject

class DataHolder @Inject constructor(val value: CounterSource)
