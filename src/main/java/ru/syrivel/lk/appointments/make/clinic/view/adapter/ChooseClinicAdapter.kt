/*
 * Shows departments for clinic choice and a loading cell, sending entrance, map and deselect taps
 * from the department delegate into one onDepartmentClick callback.
 */
package ru.syrivel.lk.appointments.make.clinic.view.adapter

import ru.syrivel.lk.contacts.view.adapter.delegates.ContactDepartmentDelegate

import unnamed.ContactDepartmentDiffCallback
import unnamed.Countable
import unnamed.DepartmentCell
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LoadingCell

class ChooseClinicAdapter constructor(
    onDepartmentClick: (departmentId: Long) -> Unit
) : ItemsAdapter(ContactDepartmentDiffCallback()), IndexPredicate {

    init {
        delegatesManager.apply {
            addDelegate(
                ContactDepartmentDelegate(
                    onEntranceClick = { position ->
                        val item = getItem(position)
                        if (item is DepartmentCell) {
                            onDepartmentClick(item.departmentId)
                        }
                    },
                    onMapClick = { departmentId ->
                        onDepartmentClick(departmentId)
                    },
                    onDeselected = { departmentId ->
                        onDepartmentClick(departmentId)
                    }))
            addDelegate(LoadingCell(true))
        }
    }

    /**
     * True only for department rows; loading rows and any other cells give false.
     */
    override fun test(position: Int): Boolean {
        return getItem(position) is DepartmentCell
    }
}
