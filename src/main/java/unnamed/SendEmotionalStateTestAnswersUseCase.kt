/*
 * Holds an optional PagedLoader of Unit and declares no behaviour of its own.
 */
package unnamed

class SendEmotionalStateTestAnswersUseCase(val value: PagedLoader<Unit>?)
