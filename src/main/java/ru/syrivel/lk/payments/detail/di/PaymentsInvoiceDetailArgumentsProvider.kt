/*
 * Turns the invoice-detail fragment's bundle into a PaymentsInvoiceDetailArguments on every call,
 * so wiring code can treat the arguments as a plain function value.
 */
package ru.syrivel.lk.payments.detail.di

import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment
import unnamed.TokenRetriever

class PaymentsInvoiceDetailArgumentsProvider(
    private val fragment: PaymentsInvoiceDetailFragment
) : () -> PaymentsInvoiceDetailArguments {

    override fun invoke(): PaymentsInvoiceDetailArguments {
        // The arguments are stored in the fragment bundle under "_ARG_KEY"
        return fragment.arguments?.let {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) as PaymentsInvoiceDetailArguments?
        } ?: throw IllegalArgumentException(
            PaymentsInvoiceDetailArguments::class.java.name + " not found in bundle"
        )
    }
}
