package ru.syrivel.lk.appointments.make.success.screen.view

import android.os.Bundle

import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * A missing payload yields false, so the listener never receives null.
 */
fun setAppFeedbackRequirementsListener(owner: BaseFragment, listener: (needAppFeedback: Boolean?) -> Unit) {
    owner.parentFragmentManager.setFragmentResultListener("need_app_feedback_result_key", owner) { _: String, bundle: Bundle ->
        val needShowAppFeedback = bundle.getBoolean("need_app_feedback_result_key_bundle_payload", false)
        listener.invoke(needShowAppFeedback)
    }
}
