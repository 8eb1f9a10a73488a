package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

sealed class EhrResult {
    class Success(ehrs: ArrayList<EhrModel>) : EhrResult() {
        /**
         * The ArrayList is exposed as a read-only List.
         */
        val ehrs: List<EhrModel> = ehrs
    }

    object Empty : EhrResult()

    class Error(message: String) : EhrResult()
}
