/*
 * Wraps a SchedulerProvider as a zero-argument function reference to its io() method. Each
 * currentValue call asks the captured provider for the io Scheduler again.
 */
package ru.syrivel.lk.contacts.model

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ResultSupplier
import unnamed.SchedulerProvider

internal class ContactsDepartmentsViewModelDelegateUpdateViewState1(
  schedulers: SchedulerProvider,
) : FunctionReferenceImpl(0, schedulers, SchedulerProvider::class.java, "io", "io()Lio/reactivex/Scheduler;", 0),
  ResultSupplier<Any?> {
  public override fun currentValue(): Any = (receiver as SchedulerProvider).io()
}
