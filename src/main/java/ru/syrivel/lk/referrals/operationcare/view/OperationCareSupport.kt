package ru.syrivel.lk.referrals.operationcare.view

import androidx.appcompat.app.ActionBar
import unnamed.AppointmentMappers

// The operation-care screen names the toolbar's back button and its cards' list this way.

internal fun ActionBar.setBackButtonVisible(visible: Boolean) = setDisplayHomeAsUpEnabled(visible)

internal fun <T> AppointmentMappers.listOfItems(vararg items: T): List<T> = items.toList()
