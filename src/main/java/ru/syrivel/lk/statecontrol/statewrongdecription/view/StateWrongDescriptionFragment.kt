/*
 * Screen where the user describes what is wrong and picks one of three ways forward: request a
 * doctor call, book online, or go on to the next description screen. Each button first sends a
 * fixed tag through viewModel.sendComment and then acts. Every edit in the text field is written
 * into viewModel.comment, and the doctor-call request reads that value back. Three LiveData
 * streams from the view model set the call button's enabled state, the error line and the progress
 * dialog. A finished request leaves the flow and shows a result dialog.
 */
package ru.syrivel.lk.statecontrol.statewrongdecription.view

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_state_control_wrong_description.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.common.navigation.intent.DestinationData
import unnamed.ErrorConsumer
import unnamed.ProcessState
import unnamed.ViewState4
import unnamed.StateWrongDescriptionViewModel
import unnamed.TextChangeObservable
import unnamed.findNavHostProvider
import unnamed.hideProgressDialog
import unnamed.setOnClick
import unnamed.showInfoDialog
import unnamed.showProgressDialog

class StateWrongDescriptionFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_state_control_wrong_description

    /**
     * Must be assigned before onActivityCreated runs, because the observers there read it
     * directly; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StateWrongDescriptionViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.callDoctorEnabled.liveData.observe(viewLifecycleOwner, Observer { enabled ->
            if (enabled != null) {
                // Null values are ignored, so the button keeps its last state.
                callDoctorButton.isEnabled = enabled
            }
        })
        viewModel.commentError.liveData.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                val hasError = message.isNotEmpty()
                errorTextView.text = message
                // A single space gives the field its error styling while the message itself shows
                // in errorTextView; for example, "" gives hasError false, which clears both.
                if (hasError) messageTIL.error = " " else messageTIL.error = null
            }
        })
        viewModel.requestCallDoctorStateHolder.liveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                // Every state other than Pending, Finished and Failure included, closes the
                // progress dialog before the checks below run.
                when (state) {
                    is ProcessState.Pending ->
                        showProgressDialog(getString(R.string.feedback_sending_dialog_title), false)
                    else -> hideProgressDialog()
                }
                // On success the screen first leaves the state-control flow, then shows the result
                // dialog.
                if (state is ProcessState.Finished) {
                    findNavController().navigate(R.id.action_exit_from_state_control)
                    // 292118 is the request code of the result dialog
                    showInfoDialog(
                        292118,
                        R.string.state_control_request_call_doctor_dialog_title,
                        R.string.state_control_request_call_doctor_dialog_message,
                        null,
                        R.string.ok,
                        null,
                        false
                    )
                }
                if (state is ProcessState.Failure) {
                    // A Failure with an empty message, as set for an Empty response, clears the
                    // error line.
                    errorTextView.text = state.message
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        val errorSpan = ForegroundColorSpan(getColor(R.color.text_error))
        callDoctorButton.setOnClick {
            viewModel.sendComment("health_check_callback")
            // request a doctor call for the current patient
            val model = viewModel
            // The current comment text, as typed into messageEditText, is the first argument
            // passed to requestDoctorCall.
            val patientId = model.comment.get()
            val interactor = model.sendRequestCallDoctorUseCase
            val request = interactor.doctors.requestDoctorCall(patientId, model.doctorName)
            // The state becomes Pending as soon as the subscription starts, before any response
            // arrives, and results are delivered on the appointmentSource scheduler.
            val single = request.doOnSubscribe { model.requestCallDoctorState = ProcessState.Pending }
                .observeOn(model.doctorCallEvents.appointmentSource)
            // Any value other than Idle or Empty leaves the state at Pending, and an error becomes
            // Failure with the text from doctorCallHandler.describe.
            val observer = ConsumerSingleObserver<Any?>(
                {
                    // The mapped response is Idle on success; Empty marks a failed request.
                    if (it == ViewState4.Idle) model.requestCallDoctorState = ProcessState.Finished
                    else if (it is ViewState4.Empty) model.requestCallDoctorState = ProcessState.Failure("")
                },
                { model.requestCallDoctorState = ProcessState.Failure(model.doctorCallHandler.describe(it)) }
            )
            single.subscribe(observer)
            // ConsumerSingleObserver is itself a Disposable, so the subscription is passed to the
            // view model's untilCleared and not held by the fragment.
            model.untilCleared(observer)
        }
        stateControlMakeAppointmentButton.setOnClick {
            viewModel.sendComment("health_check_online_booking")
            findNavController().navigate(R.id.action_exit_from_state_control)

            // After leaving this flow, the nav host provider is asked to switch to the
            // make-appointment tab and open choosePatientFragment; if findNavHostProvider returns
            // null, only the exit navigation happens.
            val destinations = listOf(DestinationData(R.id.choosePatientFragment, null))
            val tabData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
            val data = BottomNavigationIntentData(tabData, destinations, true)
            findNavHostProvider()?.handleIntentData(data)
        }
        cancelButton.setOnClick {
            viewModel.sendComment("health_check_complete")
            findNavController().navigate(R.id.action_state_wrong_description_to_little_time_description)
        }
        // Each text change overwrites viewModel.comment with the whole current text, and the
        // subscription is stored in lifecycleCallbacks.
        val disposable = TextChangeObservable(messageEditText)
            .subscribe({
                viewModel.comment.set(it.editable.toString())
            }, ErrorConsumer(2))
        lifecycleCallbacks.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden once this screen's views are destroyed.
        hideKeyboard()
    }
}
