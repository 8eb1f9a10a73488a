/*
 * Two-argument callable bound to a PaymentsListFragment that opens the last-operation detail
 * screen. It casts its arguments to an invoice id and an optional bonus model and packs them into
 * PaymentsInvoiceDetailArguments. It then navigates through the fragment's nav controller, passing
 * them in a bundle under the detail fragment's argument key.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments

import unnamed.BinaryTransform
import unnamed.BundleFactory
import unnamed.CommonHelpers
import unnamed.UnitValue as NoResult
import unnamed.openTab as navigate

internal class OnLastOperationClickReference(receiver: Any?) : FunctionReferenceImpl(2, receiver,
    PaymentsListFragment::class.java, "onLastOperationClick", "onLastOperationClick(JLru/syrivel/lk/domain/payments/model/invoice/PaymentsInvoiceBonusModel;)V", 0),BinaryTransform<Any?, Any?, Any?> {

        override fun apply( p1: Any?, p2: Any? ): Any {
              val selectedInvoiceId = (p1 as Number).toLong()
              // A null bonus model is allowed; a non-null value of another type throws
              // ClassCastException.
              val lastTransaction = p2 as PaymentsInvoiceBonusModel?
              val receiver = this.receiver as PaymentsListFragment
              // The second argument is always true on this path.
              val arguments = PaymentsInvoiceDetailArguments(selectedInvoiceId, true, bonusModel = lastTransaction)
              CommonHelpers.navController(receiver).navigate(R.id.action_payments_list_fragment_to_last_detail,
                  BundleFactory.bundleOf(Pair("PaymentsInvoiceDetailFragment_ARG_KEY", arguments)), null, null)
              return NoResult.INSTANCE
          }
    }
