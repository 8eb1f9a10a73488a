package unnamed

import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerModel

/**
 * Emits the banner list held by the optional, or fails when the optional is empty.
 */
object OptionalValueMapper :
    Function<Optional<List<ConfigurableBannerModel>>, Result3<List<ConfigurableBannerModel>>> {

    override fun apply(optional: Optional<List<ConfigurableBannerModel>>): Result3<List<ConfigurableBannerModel>> =
        if (!optional.hasValue()) {
            FragmentUtils.failure<List<ConfigurableBannerModel>>("Optional value is null")
        } else {
            // The held list is emitted as one value, even when it has no elements.
            Result3.just(optional.value as List<ConfigurableBannerModel>)
        }
}
