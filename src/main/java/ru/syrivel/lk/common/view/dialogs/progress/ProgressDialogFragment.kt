package ru.syrivel.lk.common.view.dialogs.progress

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment

import ru.avapeter.selfservice.R

import unnamed.CustomDialog
import unnamed.getParcelableArgument
import unnamed.ViewReflector.Companion.log
import unnamed.resolveThemeColor
import unnamed.setCustomViewPadding

class ProgressDialogFragment : AppCompatDialogFragment() {
    /**
     * Throws IllegalArgumentException on first access when arguments are missing or lack an entry
     * under "_ARG_KEY", so the fragment must be created with its arguments set.
     */
    val dialogArguments: ProgressDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { getParcelableArgument<ProgressDialogArguments>(this, "_ARG_KEY", it) }) {
            ProgressDialogArguments::class.java.getName() + " not found in bundle"
        }
    }

    private val defaultTitle by lazy {
        getString(R.string.please_wait)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomDialog(requireContext()).apply {
            // Touching outside never dismisses; back-press cancelling follows the cancelable
            // argument.
            setCanceledOnTouchOutside(false)
            setCancelable(dialogArguments.cancelable)
            setCustomViewPadding(R.layout.dialog_fragment_progress)

            // A null title falls back to the please_wait string.
            val title = dialogArguments.title ?: defaultTitle
            log("title", title, null)

            val titleView = view.titleLayout.titleView
            val typeface = typeface
            val colorTitle: Int? = R.attr.md_color_title
            (titleView.parent as View).visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            titleView.text = title
            if (typeface != null)
                titleView.typeface = typeface

            val context = dialogContext
            // A theme colour resolving to Color.TRANSPARENT is skipped, leaving the title's
            // current text colour.
            if (colorTitle != null)
                resolveThemeColor(context, attr = colorTitle)
                    .takeUnless { it == Color.TRANSPARENT }
                    ?.let {titleView.setTextColor(it)}
        }
    }
}
