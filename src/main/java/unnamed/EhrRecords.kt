package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * Набор ehr-записей [ehrs] и идентификатор [ehrId], по которому в нём ищется запись.
 */
class EhrRecords(
    val ehrId: EhrId,
    val ehrs: List<EhrModel>
)
{

    /**
     * This is false when ehrId is unset, even if an entry compares equal to it.
     */
    val hasEhr: Boolean
        get() = !ehrId.isUnset()
                && !ehrs.isEmpty()
                && ehrs.any { ehr -> ehr.ehrId == ehrId }

    /**
     * Unlike hasEhr, this does not check isUnset.
     */
    val findEhr: EhrModel?
        get() = ehrs.firstOrNull { ehr -> ehr.ehrId == ehrId }

    companion object
    {

        // hasEhr is always false here because the list is empty.
        val EMPTY = EhrRecords(EhrId(-1L), emptyList())

        // Java callers cannot pass the EhrId value class to the constructor.
        @JvmStatic
        fun of(ehrId: Long, ehrs: List<EhrModel>) = EhrRecords(EhrId(ehrId), ehrs)


    }

}
