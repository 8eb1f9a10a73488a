/*
 * Returns the current EhrModel straight from the repository's getCurrentEhr.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class GetMainEhrUseCase(
    @JvmField val ehrGateway: EhrRepository
) {
    fun getEhrModel(): EhrModel {
        return ehrGateway.getCurrentEhr()
    }
}
