/*
 * Unwraps an Optional FAQ section list into a Single: failure("Optional value is null") when it
 * has no value, otherwise success with the cast list.
 */
package unnamed

import ru.syrivel.lk.domain.faq.model.FaqSection

object OptionalFaqSectionsMapper :
    Function2<Optional<List<FaqSection>?>, Single<List<FaqSection>>> {
    override fun apply(optional: Optional<List<FaqSection>?>): Single<List<FaqSection>> {
        if (!optional.hasValue()) {
            return failure("Optional value is null")
        }
        return Single.success(optional.value as List<FaqSection>)
    }
}
