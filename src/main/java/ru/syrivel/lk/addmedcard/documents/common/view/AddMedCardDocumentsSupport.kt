package ru.syrivel.lk.addmedcard.documents.common.view

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import unnamed.DocumentsToolbar
import unnamed.attachToolbar as attachStepToolbar

/*
 * The add-card document screens are written with the names of another version of these helpers; these take those names and
 * call what the classes of the build have.
 */

/** The step toolbar block, handed the toolbar and the app bar that holds it. */
internal fun Fragment.attachToolbar(view: MakeAppointmentToolbarView, block: (DocumentsToolbar) -> Unit) =
    attachStepToolbar(view) { block(DocumentsToolbar(toolbar, toolbar.parent as AppBarLayout)) }
