/*
 * Callable bound to a PaymentsListFragment that builds and shows an error dialog whose message
 * carries two clickable actions, one for the support phone and one for support feedback. It reads
 * the phone from the fragment's view model and fills in the localized strings. It then attaches
 * each action to the text matched by its pattern string and shows the dialog with a single
 * positive button. When the phone is not yet set, nothing is shown.
 */
package ru.syrivel.lk.payments.list.view

import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R

import unnamed.CommonHelpers
import unnamed.UnitValue as NoResult
import unnamed.PairLists
import unnamed.ResultSupplier
import unnamed.SpannableHelper
import unnamed.SpannableUtils

internal class HandleFeedbackDialogStateReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PaymentsListFragment::class.java,
        "handleFeedbackDialogState",
        "handleFeedbackDialogState()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val receiver = this.receiver as PaymentsListFragment
        val viewModel = receiver.viewModel
              // the dialog is only shown once the support phone is known
              if( viewModel.isPhoneInitialized ) {
                  val phone = viewModel.phone
                  val feedback = receiver.getString(R.string.payments_error_dialog_feedback,phone)
                  val errTitle = receiver.getString(R.string.payments_services_error)
                  // Each listener is bound to the fragment, and the phone listener also gets the
                  // same number that is formatted into the message.
                  val phoneAction = SpannableUtils.createActionButton(receiver.requireContext(),FeedbackPhoneActionListener(receiver,phone))
                  val phonePattern = receiver.resources.getString(R.string.phone_number_pattern)
                  val supportAction = SpannableUtils.createActionButton(receiver.requireContext(),FeedbackSupportActionListener(receiver))
                  val supportPattern = receiver.resources.getString(R.string.registration_error_title_text_feedback_pattern)
                  // Wraps the formatted text and applies both action and pattern pairs to it, the
                  // phone pair first.
                  val feedbackMessage = SpannableHelper.applySpansFromPairs(SpannableStringParcelable(feedback),PairLists.listOfItems(Pair(phoneAction,phonePattern),Pair(supportAction,supportPattern)))
                  val errPositive = receiver.getString( R.string.login_dialog_positive_button)
                  CommonHelpers.showErrorDialog(receiver, 0, errTitle, feedbackMessage,
                        errPositive)
              }
              // The unit marker is returned whether or not a dialog was shown.
              return NoResult.INSTANCE
          }
}
