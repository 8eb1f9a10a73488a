package ru.syrivel.lk.domain.apptext

import io.reactivex.Single
import ru.syrivel.lk.domain.common.text.AppText
import unnamed.ServiceInfoHolder

class AppTextSource(
        val source: ServiceInfoHolder
) {
    /**
     * Fetches the whole text bundle and keeps only its registration part.
     */
    fun loadTexts(): Single<AppText.RegistrationText> =
            source
                    .repository
                    .fetchTexts()
                    .map { it.text }
                    .map { it.registration }
}
