package unnamed

import io.reactivex.Single

/**
 * The gateway of ScreenDependencies (the dashboard referrals use case): MappingDispatcher case 5
 * flat-maps its EHR source into the referrals request when referrals are on.
 */
interface ScreenRepository {
    // The element type is named nowhere in the tree; the one caller only flat-maps it.
    fun getEhrDataSource(): Single<*>
}
