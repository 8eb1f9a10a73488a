/*
 * Loads registration texts by taking the result of getScheduleDates from the holder's use cases
 * and mapping it to configParams, then to its registration part.
 */
package ru.syrivel.lk.domain.apptext

import unnamed.Single
import unnamed.RegistrationResult as AppText
import unnamed.ServiceInfoHolder

class AppTextSource(
        val source: ServiceInfoHolder
) {
    fun loadTexts(): Single<AppText.RegistrationText> =
            source
                    .serviceInfoUseCases
                    .getScheduleDates()
                    .map { it.configParams }
                    .map { it.registration }
}
