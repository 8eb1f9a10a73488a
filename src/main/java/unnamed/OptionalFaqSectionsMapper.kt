package unnamed

import ru.syrivel.lk.domain.faq.model.FaqSection
import io.reactivex.Single

object OptionalFaqSectionsMapper :
    io.reactivex.functions.Function<Optional<List<FaqSection>?>, Single<List<FaqSection>>> {
    override fun apply(optional: Optional<List<FaqSection>?>): Single<List<FaqSection>> {
        // An empty Optional becomes a failed Single instead of a null emission.
        if (!optional.hasValue()) {
            return FragmentUtils.failure("Optional value is null")
        }
        return Single.success(optional.value as List<FaqSection>)
    }
}
