/*
 * Wraps SchedulersProvider.io as a zero-argument function reference, where currentValue casts the
 * bound receiver back to SchedulersProvider and returns its io Scheduler on each call.
 */
package ru.syrivel.lk.data.payments.gateways

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ResultSupplier
import unnamed.SchedulersProvider

/**
 * Ссылка на SchedulersProvider.io.
 */
internal class SchedulerIoFunction(schedulersProvider: SchedulersProvider) : FunctionReferenceImpl(
    0,
    schedulersProvider,
    SchedulersProvider::class.java,
    "io",
    "io()Lio/reactivex/Scheduler;",
    0
), ResultSupplier<Any?> {

    override fun currentValue(): Any? {
        return (receiver as SchedulersProvider).io()
    }
}
