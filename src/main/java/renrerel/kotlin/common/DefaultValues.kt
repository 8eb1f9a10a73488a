/*
 * Shared no-op lambda, usable as an empty default callback.
 */
package renrerel.kotlin.common

val DO_NOTHING: () -> Unit = {  }
