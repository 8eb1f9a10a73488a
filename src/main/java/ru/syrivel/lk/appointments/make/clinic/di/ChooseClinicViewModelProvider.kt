/*
 * Builds a department map view model from the clinic-choice arguments plus session, presenter and
 * location-fragment instances taken from providers at call time.
 */
package ru.syrivel.lk.appointments.make.clinic.di

import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments

import unnamed.ChooseClinicPresenter
import unnamed.DepartmentMapViewModel
import unnamed.LocationFragment
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.SeenIdsHolder
import unnamed.SessionService

class ChooseClinicViewModelProvider constructor(
    private val arguments: Provider3<ChooseClinicArguments>,
    private val session: Provider3<SessionService>,
    private val presenter: Provider3<ChooseClinicPresenter>,
    private val rawDoctorData: Provider3<LocationFragment>,
    private val seenIds: SeenIdsHolder,
) : Function1<OrderedParams, DepartmentMapViewModel> {

    override fun invoke(params: OrderedParams): DepartmentMapViewModel {
        // The arguments are fetched once per call, so doctor, patient and appointment type all
        // come from the same instance.
        val args = arguments.get()
        // The seen-ids holder is passed directly rather than through a provider, so every model
        // built by one provider shares it.
        return DepartmentMapViewModel(
            args.doctorData,
            args.patientData,
            args.appointmentType,
            session.get(),
            seenIds,
            presenter.get(),
            rawDoctorData.get(),
        )
    }
}
