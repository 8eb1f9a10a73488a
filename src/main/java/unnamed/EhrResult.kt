/*
 * Models an EHR load outcome as success with a read-only list, an empty singleton, or an error.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

open class EhrResult(val loginResult: Any? = null) {
    class Success(ehrs: ArrayList<EhrModel>) : EhrResult() {
        val ehrs: List<EhrModel> = ehrs
    }

    object Empty : EhrResult()

    class Error(message: String) : EhrResult()
}
