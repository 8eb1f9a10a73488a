/*
 * Resets isDiscountEnabled and runs ScrollToTopAction after a state update; nothing happens unless
 * isDiscountEnabled is set.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.Lambda

import unnamed.ResultSupplier

internal class HandleViewStateAction(val f: ScheduleFragment) : Lambda<Any>(0), ResultSupplier {

    override fun currentValue(): Any {
        val vm = f.viewModel
        val scrollToTop = ScrollToTopAction(f)
        if (vm.isDiscountEnabled) {
            // When the clinic state is ready, the reset waits for isLoadingExtended and clears it
            // too; when not ready, the reset happens at once.
            if (vm.clinicState.isReady) {
                if (vm.isLoadingExtended) {
                    vm.isLoadingExtended = false
                    vm.isDiscountEnabled = false
                    scrollToTop.currentValue()
                }
            } else {
                vm.isDiscountEnabled = false
                scrollToTop.currentValue()
            }
        }
        return Unit
    }
}
