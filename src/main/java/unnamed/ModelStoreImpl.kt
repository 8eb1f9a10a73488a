/*
 * Keeps feature toggles in a StateHolder that starts at DEFAULT; setModel pushes into its subject,
 * observers get a hidden stream, and reads return the current value.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single

class ModelStoreImpl : FeatureTogglesStore {

    @JvmField
    val modelRelay = StateHolder(FeatureToggles.DEFAULT)

    override fun observeModel(): Observable<FeatureToggles> = modelRelay.hide()

    override fun setModel(model: FeatureToggles) {
        modelRelay.subject.accept(model)
    }

    override fun getModelOptional(): Single<FeatureToggles> =
        Single.just(modelRelay.get())

    /**
     * Setting a model equal to DEFAULT also reads as empty.
     */
    override fun isModelEmpty(): Boolean = modelRelay.get() == FeatureToggles.DEFAULT
}
