package ru.syrivel.lk.referrals.operationcare.view

import unnamed.AppointmentMappers

// The operation-care screen names its cards' list this way.

internal fun <T> AppointmentMappers.listOfItems(vararg items: T): List<T> = items.toList()
