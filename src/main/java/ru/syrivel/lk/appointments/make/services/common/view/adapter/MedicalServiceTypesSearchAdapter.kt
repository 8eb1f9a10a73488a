/*
 * Adapter for the medical service search list that renders doctor rows, service type rows, an
 * empty state, loading, next-page progress, next-page error and spacer cells through delegates
 * registered once at construction. Each delegate forwards its user actions to the matching
 * constructor callback: button taps, retries, service taps and doctor taps. The adapter also acts
 * as an index predicate that marks which positions hold doctor or service type rows.
 */
package ru.syrivel.lk.appointments.make.services.common.view.adapter

import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.delegates.DoctorCellDelegate
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.MedicalServiceTypeCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

import unnamed.DoctorCell
import unnamed.DoctorPhotoLoader
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.MedicalServiceTypeCell
import unnamed.NextPageProgressDelegate
import unnamed.SpaceDividerCell2
import unnamed.SpacerDelegate
import unnamed.ZeroDataCell3

internal class MedicalServiceTypesSearchAdapter(
	onButtonClick: () -> Unit,
	onRetry: () -> Unit,
	onServiceClick: (MedicalServiceModel) -> Unit,
	doctorPhotoDelegate: DoctorPhotoLoader,
	onDoctorSelected: (DoctorModel) -> Unit
) : ItemsAdapter(ItemDiffCallback()),
	IndexPredicate {

	init {
		delegatesManager.addDelegate(ZeroDataCell3(false, onButtonClickListener = onButtonClick))
		delegatesManager.addDelegate(MedicalServiceTypeCellDelegate(onServiceClick))
		delegatesManager.addDelegate(SpaceDividerCell2())

		delegatesManager.addDelegate(LoadingCell(true))
		delegatesManager.addDelegate(NextPageProgressDelegate())
		delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetry))
		delegatesManager.addDelegate(SpacerDelegate())

		// The doctor delegate reports a position, and the item at that position is looked up
		// again; only a DoctorCell triggers onDoctorSelected with its model, and any other item
		// there is ignored.
		delegatesManager.addDelegate(DoctorCellDelegate({ (getItem(it) as? DoctorCell)?.let { onDoctorSelected(it.model) } }, doctorPhotoDelegate))
	}

	/**
	 * Returns true only for doctor rows and service type rows; subheaders, spacers, loading,
	 * progress and error cells at that index give false.
	 */
	override fun test(index: Int): Boolean = (getItem(index) as Any?).let { it is DoctorCell || it is MedicalServiceTypeCell }
}
