/*
 * Packs eight badge flags into NewBadgeData and sends it to viewModel.newBadgeFlags.
 */
package unnamed

import ru.syrivel.lk.tests.model.NewBadgeData

class NewBadgeCombiner(@JvmField val viewModel: OperationCareViewModel) : ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit) {
    /**
     * The first six arguments go to NewBadgeData in reverse order, so created comes first and
     * medical sixth; catalog and paraclinical keep their places.
     */
    override fun invoke(
        medical: Boolean,
        rehab: Boolean,
        patient: Boolean,
        doctor: Boolean,
        protocol: Boolean,
        created: Boolean,
        catalog: Boolean,
        paraclinical: Boolean,
    ) = NewBadgeData(
        created,
        protocol,
        doctor,
        patient,
        rehab,
        medical,
        catalog,
        paraclinical
    ).run(viewModel.newBadgeFlags::accept)
}
