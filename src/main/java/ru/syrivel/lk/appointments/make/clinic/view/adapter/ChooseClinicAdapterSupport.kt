package ru.syrivel.lk.appointments.make.clinic.view.adapter

import unnamed.ValueFunction
import ru.syrivel.lk.contacts.view.adapter.delegates.ContactDepartmentDelegate as DepartmentRowDelegate

/**
 * The clinic rows as the clinic step names their clicks: a row's own click (by position), a row
 * selected and a row deselected (by clinic id).
 */
internal fun ContactDepartmentDelegate(
    onEntranceClick: (Int) -> Unit,
    onMapClick: (Long) -> Unit,
    onDeselected: (Long) -> Unit
) = DepartmentRowDelegate(
    onMapClick = object : ValueFunction<Int, Unit> { override fun invoke(p1: Int) = onEntranceClick(p1) },
    onSelected = object : ValueFunction<Long, Unit> { override fun invoke(p1: Long) = onMapClick(p1) },
    onDeselected = object : ValueFunction<Long, Unit> { override fun invoke(p1: Long) = onDeselected(p1) }
)

internal val unnamed.DepartmentCell.departmentId: Long get() = id
