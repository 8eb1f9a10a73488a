/*
 * Builds the category-choice list adapter. The primary constructor takes a selection callback and
 * a zero-data button action, and init registers the category, loading and zero-data cell delegates
 * in delegatesManager.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.view.adapter

import ru.syrivel.lk.appointments.make.appointmentCategories.view.adapter.delegate.ChooseAppointmentCategoryCellDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.BinaryTransform
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.ZeroDataCell3

/**
 * The categories screen's cells (moved out of AppointmentSelectionAdapter, its first constructor):
 * category cells plus loading and zero-data cells.
 */
class ChooseAppointmentCategoriesAdapter(
    onCategorySelected: (AppointmentCategoryTypeModel, String?) -> Unit,
    oauthService: () -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Wraps onCategorySelected in the BinaryTransform that the category cell delegate expects, so
     * a tap passes the category and its optional string straight through.
     */
    private val uuid = object : BinaryTransform<AppointmentCategoryTypeModel, String?, Unit> {
        override fun apply(param1: AppointmentCategoryTypeModel, param2: String?) = onCategorySelected(param1, param2)
    }

    init {

        delegatesManager.apply {

            addDelegate(ChooseAppointmentCategoryCellDelegate(uuid))
            addDelegate(LoadingCell(true))
            addDelegate(ZeroDataCell3(onButtonClickListener = oauthService))
        }
    }
}
