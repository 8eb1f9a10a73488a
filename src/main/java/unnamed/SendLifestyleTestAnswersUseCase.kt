package unnamed

import javax.inject.Inject

/**
 * Injectable holder that exposes one test-answers loader through value.
 */
class SendLifestyleTestAnswersUseCase @Inject constructor(val value: PagedLoader<Unit>)
