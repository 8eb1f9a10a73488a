package unnamed

import io.reactivex.Single

class ModelStoreImpl : ModelStore {

    @JvmField
    val modelRelay = StateHolder(FeatureToggles.DEFAULT)

    override fun observeModel(): EhrIdObservable<FeatureToggles> = EhrIdObservable(modelRelay.stream)

    override fun setModel(model: FeatureToggles) {
        modelRelay.consumer.accept(model)
    }

    /**
     * Returns whatever the relay currently holds, including DEFAULT; check isModelEmpty to tell if
     * nothing was set.
     */
    override fun getModelOptional(): UF9T6cbPmXHmyKgBF6mmT<FeatureToggles?> =
        Single.just(modelRelay.get())

    /**
     * Compares by equality, so a model equal to DEFAULT counts as empty even if set explicitly.
     */
    override fun isModelEmpty(): Boolean = modelRelay.get() == FeatureToggles.DEFAULT
}
