package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The feature toggles store that FeatureTogglesRepository reads before and writes after a fetch
 * (ModelStoreImpl keeps them in memory). An empty store counts as stale.
 */
interface FeatureTogglesStore {
    fun observeModel(): Observable<FeatureToggles>

    fun setModel(model: FeatureToggles)

    fun getModelOptional(): Single<FeatureToggles>

    fun isModelEmpty(): Boolean
}
