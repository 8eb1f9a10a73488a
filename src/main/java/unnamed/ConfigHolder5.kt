package unnamed

import javax.inject.Inject

/**
 * Injectable holder that exposes one test-answers loader through value.
 */
class ConfigHolder5 @Inject constructor(val value: PagedLoader<Unit>)
