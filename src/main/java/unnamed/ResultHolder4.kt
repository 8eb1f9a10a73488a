/*
 * Injectable holder exposing one CheckupRepository through its value property.
 */
package unnamed

import javax.inject.Inject

class ResultHolder4 @Inject constructor(val value: CheckupRepository)
