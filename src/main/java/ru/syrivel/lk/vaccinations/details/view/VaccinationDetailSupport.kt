package ru.syrivel.lk.vaccinations.details.view

import androidx.appcompat.app.ActionBar
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.Countable
import unnamed.ItemsAdapter

/*
 * VaccinationDetailFragment is written with the names of another version of these classes; these
 * take those names and call what the classes of the build have.
 */

internal fun ActionBar.title(text: CharSequence) {
    title = text
}

internal val AnalyticsEventsFactory.VaccinationSource.value: String
    get() = paramValue

internal fun ItemsAdapter.setItems(items: List<*>) = setItems(items.filterIsInstance<Countable>())
