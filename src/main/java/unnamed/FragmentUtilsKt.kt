/*
 * Provides Fragment helpers for setting up the toolbar, building shared-element transition extras
 * and showing a single info dialog. It also has small general utilities: a non-locking lazy, hex
 * digit decoding and argument checks that throw. None of them keep state except the dialog helper,
 * which finds an existing dialog by its fragment tag.
 */
package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment

@JvmField
val HEX_DIGIT_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Does nothing unless the host activity is an AppCompatActivity, and runs block only if an action
 * bar exists after the view is installed.
 */
fun Fragment.attachToolbar(
    view: MakeAppointmentToolbarView,
    block: MakeAppointmentToolbarSettings.() -> Unit
) {
    (activity as? AppCompatActivity)?.apply {
        // The title is blanked and its display turned off, so only what block puts on the toolbar
        // view is shown.
        title = ""
        setSupportActionBar(view)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            block(MakeAppointmentToolbarSettings(this, view))
        }
    }
}

/**
 * Each (view, transition name) pair is added in order; with no pairs the extras hold no shared
 * elements.
 */
fun sharedElementsOf(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras {
    return FragmentNavigator.Extras.Builder().also { builder ->
        sharedElements.forEach {
            val view = it.first
            val transitionName = it.second
            builder.addSharedElement(view, transitionName)
        }
    }.build()
}

fun Fragment.showInfoDialog(
    @DrawableRes icon: Int,
    @StringRes title: Int?,
    @StringRes message: Int?,
    content: String?,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int?,
    linkifyContent: Boolean = true,
    negativeButtonFilled: Boolean = false,
    centered: Boolean = false,
) {
    val manager = childFragmentManager
    val arguments = InfoDialogArguments(
        title?.let { getString(it) },
        message?.let { getString(it) },
        content,
        negativeButtonFilled,
        centered,
        getString(positiveButton),
        negativeButton?.let { getString(it) },
        icon,
        true,
        true,
        linkifyContent,
    )
    // An already attached dialog with the same tag is not shown twice
    val fragment = manager.findFragmentByTag("InfoDialogFragment_TAG")
        ?: InfoDialogFragment::class.java.newInstance()
    // Commits only when the found or new fragment is a DialogFragment that is not yet added;
    // otherwise the call does nothing.
    if (fragment is DialogFragment && !fragment.isAdded) {
        prepareDialogTransaction(fragment, bundleOf("InfoDialogFragment_ARG_KEY" to arguments), manager)
            .add(fragment, "InfoDialogFragment_TAG")
            .commit()
    }
}

/**
 * There is no locking, so the value must be read from one thread only.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Accepts either letter case, for example 'B' gives 11 - 10 + 10 = 11, 'b' gives 11 too.
 */
fun decodeHexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

/**
 * A null message gives an exception with no message.
 */
fun checkArgument(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

fun checkArgumentNotNull(arg: Any?) {
    if (arg == null) {
        throw NullPointerException("Argument must not be null")
    }
}
