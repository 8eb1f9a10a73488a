/*
 * Shows a full-screen dialog with recall cells and an exit button labelled by the view model's
 * status. onCreate sets the style, and onViewCreated installs the adapter and a vertical layout
 * manager. onActivityCreated then wires the button and subscribes to state, so the adapter exists
 * before any cells arrive. Dismissing this dialog also dismisses its parent, which must be a
 * BaseDialogAndroidXFragment or the cast fails.
 */
package ru.syrivel.lk.recall.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import renrerel.kotlin.fragment.openUrl

import kotlinx.android.synthetic.main.fragment_recall_on_sites.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment

import unnamed.RecallListAdapter
import unnamed.RecallOnSitesCellViewModel
import unnamed.setOnClick

class RecallOnSitesFragment : BaseDialogAndroidXFragment() {

    lateinit var cellsAdapter: RecallListAdapter
    /**
     * This must be assigned before onActivityCreated, which reads it to observe state.
     */
    lateinit var viewModel: RecallOnSitesCellViewModel

    override val layoutResId = R.layout.fragment_recall_on_sites

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        exitButton.setOnClick {
            dismiss()
            (parentFragment as BaseDialogAndroidXFragment).dismiss()
        }
        viewModel.stateHolder.observable.observe(viewLifecycleOwner) { statusAndCells ->
            if (statusAndCells != null) {
                val status = statusAndCells.first
                val cells = statusAndCells.second
                exitButton.text = getString(status.textResId)
                cellsAdapter.setItems(cells)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Links in the cells are opened through openUrl on this fragment.
        cellsAdapter = RecallListAdapter(this::openUrl)
        recyclerView.adapter = cellsAdapter
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as BaseDialogAndroidXFragment).dismissAllowingStateLoss()
    }

}
