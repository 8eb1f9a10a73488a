package ru.syrivel.lk.pediatrics.growth.detail.view

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.RecordsRepository

// What the growth measurement dialog calls in a form the tree does not have.

/** Shows the view when visible is true, else hides it. */
internal fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/** The close dialog with the common error title over the message. */
internal fun Fragment.showDefaultCloseDialog(requestCode: Int, message: String) =
    showDefaultCloseDialog(requestCode, getString(R.string.error_occurred), message)

/** Creates a growth record (the repository's fetchByDateRange sends the new measurements of the date). */
internal fun RecordsRepository.create(date: DateModel, height: Float?, weight: Float?, head: Float?) =
    fetchByDateRange(date, height, weight, head)

/** Updates the growth record recordId. */
internal fun RecordsRepository.update(recordId: Long, date: DateModel, height: Float?, weight: Float?, head: Float?) =
    updateRecord(recordId, date, height, weight, head)
