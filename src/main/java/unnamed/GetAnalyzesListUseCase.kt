/*
 * Wraps one AnalyzesService instance and is covariant in its concrete type.
 */
package unnamed

class GetAnalyzesListUseCase<out T : AnalyzesService>(val value: T)
