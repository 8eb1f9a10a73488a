/*
 * Shows the optional preparation details for an appointment, taken from the navigation arguments,
 * as a list of titled cells. Once the view is created, it sets up the toolbar, attaches the
 * adapter to the recycler view, and builds cells from args.metadata. The blocks are added in a
 * fixed order: features, preparation, service info, contraindications, vaccination note and
 * vaccination details. A block is skipped when its text fails the check before it.
 */
package ru.syrivel.lk.appointments.make.success.preparation.view

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.arguments
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_success_appointment_preparation.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.preparation.arguments.SuccessAppointmentPreparationArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AppointmentsAdapter2
import unnamed.FeatureCellModel
import unnamed.buildCells
import unnamed.isNotNullOrBlank

class SuccessAppointmentPreparationFragment : BaseFragment() {

    /**
     * Created with the fragment and attached to the recycler view in onViewCreated, which then
     * fills it with the built cells.
     */
    private val adapter = AppointmentsAdapter2()

    override val layoutResId: Int = R.layout.fragment_success_appointment_preparation

    private val args: SuccessAppointmentPreparationArguments by arguments()

    override val eventBusEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(successAppointmentPreparationToolbar) { setDisplayHomeAsUpEnabled(true) }

        // The adapter is attached before setItems, so the recycler view shows the cells as soon as
        // they are set.
        successAppointmentPreparationRecyclerView.adapter = adapter

        adapter.setItems(
                buildCells {
                    // The !! on the next lines depends on this isNotNullOrBlank check having
                    // already ruled out null.
                    if (args.metadata.appointmentFeatures.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        args.metadata.appointmentFeatures!!,
                                        getString(R.string.success_appointment_preparation_features_block),
                                        false
                                )
                        )
                    }
                    // preparationHtml wins over the plain preparation text, and the third argument
                    // records which one was used. For example, preparation "" with preparationHtml
                    // "<p>x</p>" gives the HTML text and true. Preparation "Fast" with
                    // preparationHtml null gives "Fast" and false.
                    if (!args.metadata.preparation.isBlank() || args.metadata.preparationHtml.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        if (args.metadata.preparationHtml.isNotNullOrBlank()) args.metadata.preparationHtml!! else args.metadata.preparation,
                                        getString(R.string.success_appointment_preparation_preparation_block),
                                        args.metadata.preparationHtml.isNotNullOrBlank()
                                )
                        )
                    }
                    if (args.metadata.serviceInfo.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        args.metadata.serviceInfo!!,
                                        getString(R.string.success_appointment_preparation_service_block),
                                        false
                                )
                        )
                    }
                    if (args.metadata.contraindications.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        args.metadata.contraindications!!,
                                        getString(R.string.success_appointment_preparation_contraindications_block),
                                        false
                                )
                        )
                    }
                    // Vaccination itself may be null, so note is reached through a safe call, and
                    // the !! below rests on this check.
                    if (args.metadata.vaccination?.note.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        args.metadata.vaccination?.note!!,
                                        getString(R.string.success_appointment_preparation_vaccination_info),
                                        false
                                )
                        )
                    }
                    // Details are checked separately from the note, so either vaccination cell can
                    // appear without the other.
                    if (args.metadata.vaccination?.details.isNotNullOrBlank()) {
                        add(
                                FeatureCellModel(
                                        args.metadata.vaccination?.details!!,
                                        getString(R.string.success_appointment_preparation_vaccination_contradictions),
                                        false
                                )
                        )
                    }
                }
        )
    }
}
