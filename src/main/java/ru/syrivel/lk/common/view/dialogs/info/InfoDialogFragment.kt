/*
 * Shows a configurable message dialog built from an InfoDialogArguments parcel stored under
 * _ARG_KEY. On attach it takes its parent fragment as the listener. onActivityCreated fills the
 * title, message and content views, shows each button only when its label is not blank, and
 * adjusts gravity, padding and button style. A button click reports the resultCode and dismisses
 * the dialog, and every dismissal then reports onDismissed with the same code.
 */
package ru.syrivel.lk.common.view.dialogs.info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import renrerel.kotlin.common.setMediumTypeface

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R

import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment

import unnamed.LinkTouchMovementMethod
import unnamed.dpToPx
import unnamed.getParcelableArgument
import unnamed.isNotNullOrBlank
import unnamed.ViewUtils2.isVisible
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

open class InfoDialogFragment : BaseDialogFragment() {
    open interface InfoDialogListener {
        fun onPositiveClick(resultCode: Int)

        fun onNegativeClick(resultCode: Int)

        fun onDismissed(resultCode: Int)
    }

    /** A screen that takes the dialog's clicks and dismissal by the dialog's id (EditEhrFragment). */
    interface Listener {
        fun onDialogPositiveClick(id: Int)

        fun onDialogNegativeClick(id: Int)

        fun onDialogDismiss(id: Int)
    }

    /**
     * Stays null when the parent is not an InfoDialogListener; the buttons then only dismiss, and
     * nothing is reported.
     */
    var listener: InfoDialogListener? = null
    val entries: MutableMap<Any, Any> = LinkedHashMap()

    // Read from the fragment's arguments bundle on first access
    val args: InfoDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        // This is null when the fragment has no arguments or no _ARG_KEY entry; requireNotNull
        // then throws IllegalArgumentException at the first read of args, not when the fragment is
        // created.
        val parcelable: InfoDialogArguments? = arguments?.let { getParcelableArgument<InfoDialogArguments>("_ARG_KEY", it) }
        requireNotNull(parcelable) {
            "${InfoDialogArguments::class.java.name} not found in bundle"
        }
    }
    final override val layoutRes: Int = R.layout.dialog_fragment_info

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // as? gives null when there is no parent fragment or it does not implement
        // InfoDialogListener, so a host activity is never taken as the listener.
        listener = parentFragment as? InfoDialogListener
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackShown()

        dialogView.apply root@{
            findViewById<AppCompatTextView>(R.id.titleTextView).apply {
                text = args.title
                setVisibleIf(args.title.isNotNullOrBlank())

                if (args.centered) {
                    gravity = Gravity.CENTER
                }
            }

            findViewById<AppCompatTextView>(R.id.bodyTextView).apply {
                text = args.message

                movementMethod = LinkTouchMovementMethod

                // The spannable is turned into a string for the blank check, so a message built
                // from a null string, which is empty, leaves the body not visible.
                setVisibleIf(args.message.toString().isNotNullOrBlank())

                if (args.centered) {
                    gravity = Gravity.CENTER
                }
            }

            findViewById<AppCompatTextView>(R.id.contentTextView).apply {
                text = args.content

                // linkifyContent adds no links: it applies a medium typeface and center gravity,
                // while the link-touch movement method below is set on the content in every case.
                if (args.linkifyContent) {
                    setMediumTypeface()
                    gravity = Gravity.CENTER
                }

                if (args.centered) {
                    gravity = Gravity.CENTER
                }

                movementMethod = LinkTouchMovementMethod

                setVisibleIf(args.content.isNotNullOrBlank())
            }

            findViewById<AppCompatButton>(R.id.positiveButton).apply {
                if (args.positiveButtonText.isNotNullOrBlank()) {
                    text = args.positiveButtonText

                    setVisible()

                    // The listener gets onPositiveClick first; dismiss() then leads to onDismiss,
                    // so it also receives onDismissed with the same resultCode.
                    setOnClick {
                        listener?.onPositiveClick(args.resultCode)
                        dismiss()
                    }
                } else {
                    setGone()
                }
            }

            // For centered or link-styled dialogs, both button areas get 24dp top and bottom
            // padding, for example 48px at a density of 2, and they shrink to wrap their content,
            // centered.
            if (args.linkifyContent || args.centered) {
                // View.setPadding takes pixels, so the 24dp value is converted first.
                val buttonPadding = this@root.dpToPx(24)
                findViewById<LinearLayoutCompat>(R.id.positiveButtonBlock).setPadding(0, buttonPadding, 0, buttonPadding)
                findViewById<AppCompatButton>(R.id.negativeButton).setPadding(0, buttonPadding, 0, buttonPadding)

                val newLayoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                newLayoutParams.gravity = Gravity.CENTER
                findViewById<LinearLayoutCompat>(R.id.positiveButtonBlock).layoutParams = newLayoutParams
                findViewById<AppCompatButton>(R.id.negativeButton).layoutParams = newLayoutParams
            }

            findViewById<AppCompatButton>(R.id.negativeButton).apply {
                if (args.negativeButtonText.isNotNullOrBlank()) {
                    text = args.negativeButtonText

                    setVisible()

                    setOnClick {
                        listener?.onNegativeClick(args.resultCode)
                        dismiss()
                    }

                    // Only the unfilled case restyles the button; a filled one keeps the layout's
                    // own background and text color.
                    if (!args.negativeButtonFilled) {
                        setBackgroundResource(R.drawable.bg_button_transparent_secondary)
                        setTextColor(ContextCompat.getColor(context, R.color.txt_button_secondary_transparent))
                    }
                } else {
                    setGone()
                }
            }

            findViewById<LinearLayoutCompat>(R.id.dialogBodyLayout).apply {
                // This must run after both buttons' visibility is set above: any visible button
                // gives 8dp bottom padding, and none gives 24dp.
                val isButtonsVisible = this@root.findViewById<AppCompatButton>(R.id.negativeButton).isVisible
                        || this@root.findViewById<AppCompatButton>(R.id.positiveButton).isVisible

                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    if (isButtonsVisible) this@root.dpToPx(8) else this@root.dpToPx(24)
                )

            }
        }
    }

    override fun clearCache() {
        entries.clear()
    }

    /**
     * The cancel rules are read from args on each access, so reading them before the arguments
     * bundle is set throws.
     */
    final override val isCanceledOnTouchOutside get() = args.cancelableOnTouchOutside

    final override fun shouldBeCancelable() = args.cancelable

    // Subclasses log their analytics event here when the dialog is shown.
    open fun trackShown() {}

    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // Reported before the base handling, on every dismissal, including those started by the
        // button clicks above.
        listener?.onDismissed(args.resultCode)

        super.onDismiss(dialog)
    }
}
