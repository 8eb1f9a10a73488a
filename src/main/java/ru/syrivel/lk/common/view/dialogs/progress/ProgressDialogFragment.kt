/*
 * Builds a progress dialog from a ProgressDialogArguments parcelable stored in the fragment
 * arguments under "_ARG_KEY". The dialog cannot be cancelled by an outside touch and shows a
 * custom progress layout. Its built-in title view is filled by hand, using the please_wait string
 * when no title is given.
 */
package ru.syrivel.lk.common.view.dialogs.progress

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.utils.MDUtil.assertOneSet
import com.afollestad.materialdialogs.utils.MDUtil.resolveColor

import ru.avapeter.selfservice.R

import unnamed.getParcelableArgument

class ProgressDialogFragment : AppCompatDialogFragment() {
    /**
     * Resolved on first access; requireNotNull throws IllegalArgumentException naming the class
     * when arguments or the parcelable are missing.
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
        return MaterialDialog(requireContext()).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(dialogArguments.cancelable)
            customView(R.layout.dialog_fragment_progress)

            // getString never returns null, so assertOneSet always receives a non-null title.
            val title = dialogArguments.title ?: defaultTitle
            assertOneSet("title", title, null)

            // The title text view and its parent are made visible directly, because no title was
            // set through the dialog's own title call.
            val titleView = view.titleLayout.findViewById<TextView>(R.id.md_text_title)
            val typeface = titleFont
            val colorTitle: Int? = R.attr.md_color_title
            (titleView.parent as View).visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            titleView.text = title
            if (typeface != null)
                titleView.typeface = typeface

            val context = windowContext
            if (colorTitle != null)
                // The resolved colour is applied only when it is not transparent; otherwise the
                // view keeps its existing colour.
                resolveColor(context, attr = colorTitle)
                    .takeUnless { it == Color.TRANSPARENT }
                    ?.let {titleView.setTextColor(it)}
        }
    }
}
