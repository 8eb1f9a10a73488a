/*
 * Shows a titled list as a bottom sheet and reports the chosen entry to the parent fragment. The
 * companion's show adds the sheet to the parent's child fragment manager under a fixed tag. When
 * the view is created, the parceled arguments are unpacked lazily and their texts fill the
 * adapter. A tap dismisses the sheet, then passes the matching argument to the listener that
 * onAttach took from the parent. The listener also gets onDismissed from onDestroy, so a selection
 * is later followed by that call too.
 */
package ru.syrivel.lk.common.view.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_dialog_bottom_sheet_list.*
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.avapeter.selfservice.R
import unnamed.BottomSheetCellsAdapter
import unnamed.BottomSheetTextItem
import unnamed.getParcelableArgument
import unnamed.prepareDialogTransaction

class BottomSheetListDialogFragment<T> : AbsBottomSheetDialogFragment() where T : BottomSheetCellArgument, T : Parcelable {

    // Слушатель окна
    private var listener: CellListener<T>? = null

    // Распаковка аргументов
    private val dialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        // Throws on first access if the arguments are absent or hold nothing under the key, so it
        // must not be read before arguments are set.
        val parcelable = arguments?.let {
            getParcelableArgument<BottomSheetListDialogArguments<T>>("_ARG_KEY", it)
        }
        requireNotNull(parcelable) { "${BottomSheetListDialogArguments::class.java.name} not found in bundle" }
    }

    // Адаптер списка
    private val adapter = BottomSheetCellsAdapter { position ->
        val cellListener = listener ?: return@BottomSheetCellsAdapter
        // The adapter's rows are built from this same items list, so a position maps straight to
        // its argument; a position out of range is ignored.
        val argument = dialogArguments.items.getOrNull(position) ?: return@BottomSheetCellsAdapter
        dismiss()
        cellListener.onCellSelected(argument)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that does not implement CellListener leaves listener null, and taps then do
        // nothing; the cast does not check the generic type.
        listener = parentFragment as? CellListener<T>
    }

    override fun onDestroy() {
        // Извещаем слушателя
        listener?.onDismissed()

        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_bottom_sheet_list, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleTextView.text = dialogArguments.title
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setItems(dialogArguments.items.map { BottomSheetTextItem(it.text) })
    }

    /**
     * Интерфейс слушателя события окна
     */
    interface CellListener<T : BottomSheetCellArgument> {

        /**
         * Окно выпало или закрылось по другим причинам
         */
        fun onDismissed()

        /**
         * Пользователь выбрал нужный элемент
         *
         * @param argument выбранный элемент
         */
        fun onCellSelected(argument: T)
    }

    companion object {
        /**
         * Shows the sheet as a child of [parent]; a sheet already added under the tag is not shown
         * again.
         */
        fun show(parent: Fragment, arguments: BottomSheetListDialogArguments<*>) {
            val manager = parent.childFragmentManager
            // A fragment already found under the tag is reused, and if it is already added nothing
            // happens, so repeated calls do not add a second sheet.
            val dialog = manager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
                ?: BottomSheetListDialogFragment::class.java.newInstance()
            if (dialog is DialogFragment && !dialog.isAdded) {
                prepareDialogTransaction(dialog, bundleOf("BottomSheetListDialogFragment_ARG_KEY" to arguments), manager)
                    .add(dialog, "BottomSheetListDialogFragment_TAG")
                    .commit()
            }
        }
    }
}
