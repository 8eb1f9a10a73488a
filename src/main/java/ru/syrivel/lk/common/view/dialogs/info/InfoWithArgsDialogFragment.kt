/*
 * Shows a dialog with an optional title, an optional body and up to two buttons, all configured
 * from InfoWithArgsDialogArguments stored in the fragment arguments under "_ARG_KEY". Those
 * arguments are resolved lazily on first use and throw if they are absent, so every member that
 * touches dialogArguments needs the bundle to be set. onAttach takes the parent fragment as the
 * listener, and onActivityCreated fills the views. A button click reports to the listener and then
 * calls dismiss(), and each run of onDismiss reports onCancel. The results map is emptied whenever
 * the view is destroyed.
 */
package ru.syrivel.lk.common.view.dialogs.info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updatePadding

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument

import unnamed.LinkTouchMovementMethod
import unnamed.dpToPx
import unnamed.getColor
import unnamed.getParcelableArgument
import unnamed.isNotNullOrBlank
import unnamed.ViewUtils2.isVisible
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

/**
 * Фрагмент, показывающий диалоговое окно с текстом и двумя кнопками
 */
class InfoWithArgsDialogFragment: BaseDialogFragment() {

    /**
     * Кэш, очищаемый при уничтожении представления.
     */
    val results = mutableMapOf<Any, Any>()

    override val layoutRes: Int = R.layout.dialog_fragment_info_revert_buttons
    /**
     * Cancel behaviour is read from dialogArguments, so querying either member before arguments
     * are set throws from argumentsLazy.
     */
    override val isCanceledOnTouchOutside: Boolean
        get() = dialogArguments.cancelableOnTouchOutside
    override fun shouldBeCancelable(): Boolean = dialogArguments.cancelable

    /**
     * Контейнер данных для диалога.
     */
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) {
        (if (arguments != null) {
            // LazyThreadSafetyMode.NONE does no locking, so the first read must not race across
            // threads. A missing bundle or a missing key both end in IllegalArgumentException at
            // that first read.
            getParcelableArgument<InfoWithArgsDialogArguments>(
                this,
                "_ARG_KEY",
                arguments!!
            )
        } else {
            null
        }) ?: throw IllegalArgumentException("${InfoWithArgsDialogArguments::class.java.name} not found in bundle")
    }

    /**
     * Получить контейнер данных для диалога.
     * @return Контейнер данных для диалога.
     */
    val dialogArguments
        get() = argumentsLazy.value

    /**
     * Подписчик, получающий изменения результата диалога.
     */
    private var listener: InfoWithArgsDialogFragment.Listener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialogView = dialogView
        val titleTextView = dialogView.findViewById<AppCompatTextView>(R.id.titleTextView)
        titleTextView.text = dialogArguments.title
        // The title stays hidden when it is null or blank, but its text is still assigned.
        titleTextView.setVisibleIf(dialogArguments.title.isNotNullOrBlank())
        if (dialogArguments.centered) {
            titleTextView.gravity = Gravity.CENTER
        }

        val bodyTextView = dialogView.findViewById<AppCompatTextView>(R.id.bodyTextView)
        bodyTextView.text = dialogArguments.body
        bodyTextView.movementMethod = LinkTouchMovementMethod
        bodyTextView.setVisibleIf(dialogArguments.body?.toString().isNotNullOrBlank())

        if (dialogArguments.centered) {
            bodyTextView.gravity = Gravity.CENTER
        }

        // When centered, the button block gets new wrap-content params with centre gravity, which
        // replaces the layout params it had from the layout file.
        if (dialogArguments.centered) {
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            dialogView.findViewById<LinearLayoutCompat>(R.id.buttonBlock).layoutParams =
                layoutParams
        }

        val positiveButton = dialogView.findViewById<AppCompatButton>(R.id.positiveButton)
        // A button is shown only when its text is not blank; otherwise it is set to GONE, so it
        // takes no space and gets no click handler.
        if (dialogArguments.positiveText.isNotNullOrBlank()) {
            positiveButton.text = dialogArguments.positiveText
            positiveButton.setVisible()
            positiveButton.setOnClick {
                // The listener is called before dismiss(). If no parent fragment implements
                // Listener, the click only dismisses the dialog.
                this@InfoWithArgsDialogFragment.listener?.onPositiveClick(dialogArguments.resultCode, dialogArguments.data)
                dismiss()
            }
            // The optional colour value is passed through getColor before it is applied as the
            // text colour.
            dialogArguments.positiveTextColor?.also { color ->
                positiveButton.setTextColor(positiveButton.getColor(color))
            }
        } else {
            positiveButton.setGone()
        }
        if (dialogArguments.centered) {
            // setPadding takes raw pixels, so the 24 here is not scaled by density, unlike the
            // dpToPx values below. This block runs whether or not each button ended up visible.
            dialogView.findViewById<AppCompatButton>(R.id.positiveButton).setPadding(0, 24, 0, 24)
            dialogView.findViewById<AppCompatButton>(R.id.negativeButton).setPadding(0, 24, 0, 24)
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            dialogView.findViewById<AppCompatButton>(R.id.positiveButton).layoutParams = layoutParams
            dialogView.findViewById<AppCompatButton>(R.id.negativeButton).layoutParams = layoutParams
        }
        val negativeButton = dialogView.findViewById<AppCompatButton>(R.id.negativeButton)
        if (dialogArguments.negativeText.isNotNullOrBlank()) {
            negativeButton.text = dialogArguments.negativeText
            negativeButton.setVisible()
            negativeButton.setOnClick {
                this@InfoWithArgsDialogFragment.listener?.onNegativeClick()
                dismiss()
            }
            dialogArguments.negativeTextColor?.also { color ->
                negativeButton.setTextColor(negativeButton.getColor(color))
            }
        } else {
            negativeButton.setGone()
        }

        val dialogBodyLayout = dialogView.findViewById<LinearLayoutCompat>(R.id.dialogBodyLayout)
        // Example: if both buttons are gone, the body gets 24dp of bottom padding; if either
        // button is visible, it gets 8dp.
        val marginBottomDp =
            if (dialogView.findViewById<AppCompatButton>(R.id.negativeButton).isVisible || dialogView.findViewById<AppCompatButton>(
                    R.id.positiveButton
                ).isVisible
            ) {
                dialogView.dpToPx(8)
            } else {
                dialogView.dpToPx(24)
            }
        dialogBodyLayout.updatePadding(bottom = marginBottomDp)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can be the listener, and the cast yields null when the parent is
        // missing or does not implement Listener, in which case every callback is skipped.
        listener = parentFragment as? Listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The results map is emptied on every view teardown, so its entries last only for one view
        // lifecycle.
        clearCache()
    }

    override fun clearCache() {
        results.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onCancel runs on every dismissal, including ones started by a button, so a listener can
        // get a click callback followed by onCancel.
        this.listener?.onCancel()
        super.onDismiss(dialog)
    }

    /**
     * Интерфейс для обновления результата диалога.
     */
    interface Listener {
        /**
         * Обновить результат диалога.
         * @param resultCode Код результата.
         * @param data Объект данных.
         */
        fun onPositiveClick(resultCode: Int, data: InfoDialogDataArgument?)

        /**
         * Обновить результат диалога.
         */
        fun onNegativeClick()

        /**
         * Вызывается при закрытии окна.
         */
        fun onCancel() {}
    }
}
