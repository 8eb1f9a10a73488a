package ru.syrivel.lk.pediatrics.checkup.list.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.pediatrics.checkup.list.view.adapter.PediatricsCheckupListAdapter
import unnamed.PatientDataViewModel
import unnamed.PediatricsCheckupModel

/**
 * The children's checkups (the dashboard's pediatrics card): the checkup groups of the selected EHR from the list's view
 * model (PediatricsCheckupListViewModelProvider's PatientDataViewModel); a checkup opens its detail (CheckupDetailAction),
 * its check box marks it visited.
 */
class PediatricsCheckupListFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_pediatrics_checkup_list

    lateinit var viewModel: PatientDataViewModel

    /** CheckupDetailAction tracks the click through the list's view model. */
    val presenter: PatientDataViewModel get() = viewModel

    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) { setDisplayHomeAsUpEnabled(true) }
        val adapter = PediatricsCheckupListAdapter(::goToDetailInfo, viewModel::updateCheckupVisited, viewModel::loadPatients)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewModel.patientsSubject.liveData.observe(viewLifecycleOwner, Observer { cells ->
            if (cells != null) adapter.setItems(cells)
        })
    }

    fun goToDetailInfo(model: PediatricsCheckupModel) {
        CheckupDetailAction(this).invoke(model)
    }
}
