package unnamed

import javax.inject.Inject

/**
 * Injectable holder that exposes one paged location loader through value.
 */
class ConfigHolder5 @Inject constructor(val value: PagedLoader<LocationModel>)
