/*
 * Builds the patient-choice list adapter by registering one delegate per cell kind and routing
 * taps back to the caller's callbacks. Click delegates report only a position, so the adapter
 * looks up the item itself and forwards either the record or its patient type. As an index
 * predicate it is true only at positions holding those two tappable cell kinds.
 */
package ru.syrivel.lk.appointments.make.patients.view.adapter

import ru.syrivel.lk.appointments.make.patients.view.adapter.delegates.CovidBannerCellDelegate
import ru.syrivel.lk.appointments.make.patients.view.adapter.delegates.PatientCellDelegate
import ru.syrivel.lk.appointments.make.patients.view.adapter.delegates.PatientTypeCellDelegate
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType

import unnamed.EhrCell
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.PatientTypeCell
import unnamed.ZeroDataCell

internal class ChoosePatientAdapter(
    zeroDataAction: () -> Unit,
    covidPrimaryAction: () -> Unit,
    covidSecondaryAction: () -> Unit,
    onPatientSelected: (EhrModel) -> Unit,
    onTypeSelected: (PatientType) -> Unit,
    onCovidBannerClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        with(delegatesManager) {
            addDelegate(ZeroDataCell(true, 0, null, zeroDataAction)) // min height: none given
            // The item is read by position at tap time, so it reflects the current list; a
            // non-EhrCell at that position is silently ignored.
            addDelegate(PatientCellDelegate(
                onClick = { position ->
                    when (val element = getItem(position)) {
                        is EhrCell -> onPatientSelected.invoke(element.ehr)
                        else -> {
                        }
                    }
                }
            ))
            // Same lookup as above; the forwarded value is the cell's doctorType.patientType.
            addDelegate(PatientTypeCellDelegate(
                onClick = { position ->
                    when (val element = getItem(position)) {
                        is PatientTypeCell -> onTypeSelected.invoke(element.doctorType.patientType)
                        else -> {
                        }
                    }
                }
            ))
            addDelegate(LoadingCell(true))
            // The banner callbacks pass through unchanged: the primary action as text provider,
            // the secondary as close handler, onCovidBannerClick as link factory.
            addDelegate(CovidBannerCellDelegate(
                cellTextProvider = covidPrimaryAction,
                onCloseClick = covidSecondaryAction,
                phoneLinkFactory = onCovidBannerClick
            ))
        }
    }

    /**
     * Loading, banner, empty-state or any other rows return false.
     */
    override fun test(at: Int): Boolean = when (getItem(at)) {
        is EhrCell -> true
        is PatientTypeCell -> true
        else -> false
    }
}
