package ru.syrivel.lk.appointments.details.view

import androidx.fragment.app.DialogFragment
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import unnamed.BundleFactory
import unnamed.prepareDialogTransaction
import unnamed.toFillArguments

/**
 * The questionnaire button (AppointmentDetailsActionClick.ExpandedState) of
 * AppointmentDetailOnActionClickReference: opens the questionnaire fill dialog. Its lines stand
 * here, as they were, until AppointmentQuestionnaireFillFragment is in the build; the action
 * reference leaves that button out meanwhile.
 */
internal class QuestionnaireFillClickAction(private val p0: AppointmentDetailFragment) : () -> Unit {

    override fun invoke() {
                        val manager = p0.childFragmentManager
                        val questionnaireArguments = p0.viewModel.appointmentModel.toFillArguments()
                        // Looking up by tag first lets a repeated tap find the dialog that is
                        // already showing instead of building a second one.
                        var fragment = manager.findFragmentByTag("AppointmentQuestionnaireFillFragment_TAG")
                        if (fragment == null) {
                            // newInstance needs a public no-argument constructor and throws if
                            // there is none. The arguments are attached through the bundle, not
                            // the constructor.
                            fragment = AppointmentQuestionnaireFillFragment::class.java.newInstance()
                        }
                        // The dialog is added only once
                        if (fragment is DialogFragment && !fragment.isAdded) {
                            // The arguments bundle is attached only when the dialog is newly
                            // added. An already added dialog keeps the arguments it was first
                            // given.
                            val transaction = prepareDialogTransaction(
                                fragment,
                                BundleFactory.bundleOf("AppointmentQuestionnaireFillFragment_ARG_KEY" to questionnaireArguments),
                                manager
                            )
                            // This tag must stay identical to the one passed to findFragmentByTag
                            // above. If they differ, each tap stacks a new dialog.
                            transaction.add(fragment, "AppointmentQuestionnaireFillFragment_TAG")
                            transaction.commit()
                        }
    }
}
