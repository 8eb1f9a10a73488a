package ru.syrivel.lk.launch.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_launch.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.guest.navigation.guestLoginArguments
import unnamed.CellsAdapter
import unnamed.ConsultationsViewModel
import unnamed.LaunchState
import unnamed.LaunchStateRunnable
import unnamed.PinCodeState

/**
 * Start destination: shows the splash cell while the launch view model loads service-info, then
 * routes on the LaunchState it emits: signed in with a PIN to the lock screen, signed in to home,
 * otherwise to onboarding with the guest shell.
 */
class LaunchFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_launch

    @Inject lateinit var viewModel: ConsultationsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        launchRecyclerView.adapter = CellsAdapter { viewModel.loadData() }.also { adapter ->
            addLifecycleListener(viewModel.schedulesHolder.hide().subscribe { adapter.items = it })
        }
        // Posted, so navigation runs after the current frame (LaunchStateRunnable).
        addLifecycleListener(viewModel.dataHolder.hide().subscribe { state -> state?.let { view.post(LaunchStateRunnable(this, it)) } })
        if (viewModel.isInitialLoad) viewModel.loadData()
    }

    fun navigate(state: LaunchState) {
        val data = state as LaunchState.Data
        val popLaunch = navOptions { popUpTo(R.id.launchFragment) { inclusive = true } }
        when {
            data.isUserAuthorized && data.pinCodeState is PinCodeState.EncodedPinCodeState ->
                findNavController().navigate(R.id.lockScreenFragment, null, popLaunch)
            data.isUserAuthorized ->
                findNavController().navigate(R.id.authorizedNavigation, null, popLaunch)
            else -> findNavController().navigate(R.id.onboardingFragment, guestLoginArguments(), popLaunch)
        }
    }
}
