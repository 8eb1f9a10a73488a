/*
 * Handles a clinic choice by loading the current user and the clinic's department, pairing them,
 * and mapping the pair through two view-model functions, the second also given the chosen list.
 * The chain gets the fragment's io scheduler, then its ui scheduler, FragmentConsumer receives the
 * result, and the fragment keeps the disposable.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.BinaryTransform
import unnamed.FragmentConsumer
import unnamed.PairZipper
import unnamed.ViewModelFunction
import unnamed.ViewModelListFunction

internal class ClinicSelectedFunction(fragment: Any) :
    FunctionReferenceImpl(2, fragment, ScheduleFragment::class.java, "onClinicSelected", "onClinicSelected(JLjava/util/List;)V", 0), BinaryTransform {

    override fun apply(value1: Any?, value2: Any?): Any {
        // Any Number is accepted and widened to Long; a null list throws on the next line.
        val clinicId = (value1 as Number).toLong()
        val list = (value2 as List<*>?)!!
        val fragment = receiver as ScheduleFragment
        val viewModel = fragment.viewModel
        val currentUser = viewModel.userInteractor.repository.getCurrentUser()
        val departmentById = viewModel.departmentInteractor.api.getDepartmentById(clinicId)
        // Both results are combined into a pair before being processed
        val zipped = Single.aum4cuEdsXhUXrukbQHtp3(currentUser, departmentById, PairZipper.INSTANCE)
        val mapper = ViewModelFunction(0, viewModel)
        val mapped = SingleMap(zipped, mapper)
        val listFunction = ViewModelListFunction(0, viewModel, list)
        // Each SingleMap applies its mapper to the previous success value, so this one sees
        // ViewModelFunction's output.
        val chained = SingleMap(mapped, listFunction)
        val subscribed = chained.aL2u3fEBzufTBCrjxExSp5UkhufQ4(fragment.schedulers.io())
        fragment.addDisposable(
            subscribed.YRCqs4nyxZgF(fragment.schedulers.ui()).qT1dEAEPr3mj(FragmentConsumer(1, fragment))
        )
        return Unit
    }
}
