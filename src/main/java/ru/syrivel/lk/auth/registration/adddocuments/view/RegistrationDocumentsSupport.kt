package ru.syrivel.lk.auth.registration.adddocuments.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationArguments
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments
import ru.syrivel.lk.common.view.widget.ZeroDataView
import unnamed.DocumentsToolbar
import unnamed.SpannableActionData
import unnamed.StateHolder
import unnamed.attachToolbar as attachStepToolbar

/*
 * The registration documents' screens are written with the names of another version of these helpers; these take those
 * names and call what the classes of the build have.
 */

/** The step toolbar block, handed the toolbar and the app bar that holds it. */
internal fun Fragment.attachToolbar(view: MakeAppointmentToolbarView, block: (DocumentsToolbar) -> Unit) =
    attachStepToolbar(view) { block(DocumentsToolbar(toolbar, toolbar.parent as AppBarLayout)) }

internal fun RegistrationPassportArguments(registrationArguments: RegistrationArguments, registrationPassportIndexPath: String) =
    RegistrationPassportArguments(registrationData = registrationArguments, passportFilePath = registrationPassportIndexPath)

internal fun <T> StateHolder<T>.observe(owner: LifecycleOwner, observer: (T?) -> Unit) = liveData.observe(owner) { observer(it) }

internal fun isNotBlank(text: String?) = !text.isNullOrBlank()

/** The zero-data view's content with the error screen's names: no secondary button. */
internal fun ZeroDataView.setContent(icon: Int, title: Int, text: Int, buttonText: Int, actions: List<SpannableActionData>) =
    setContent(icon, title, text, buttonText, null, actions)
