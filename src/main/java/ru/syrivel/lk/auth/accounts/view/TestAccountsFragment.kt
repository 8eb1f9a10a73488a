/*
 * Shows test accounts from the view model's doctors data in a list and passes a tapped account to
 * the target fragment. viewModel is lateinit, so it must be set before onViewCreated runs or
 * before any row is clicked. The adapter gets its rows from the observer and turns a click
 * position back into an account by reading the same doctors value.
 */
package ru.syrivel.lk.auth.accounts.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.accounts.view.adapter.TestAccountsAdapter
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AccountsFragmentRunnable
import unnamed.DividerDecoration
import unnamed.ScheduleViewModel
import unnamed.TestAccount

class TestAccountsFragment : BaseFragment() {

    interface AccountSelectListener {
        fun onAccountSelected(account: TestAccount)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_test_accounts

    lateinit var viewModel: ScheduleViewModel


    private val accountsAdapter: TestAccountsAdapter by lazy {
        // A null list, an index outside the list or a null account skips everything. If the target
        // fragment is not an AccountSelectListener, the selection is dropped, but the runnable is
        // still posted 100 ms later when a view exists.
        TestAccountsAdapter(onAccountClick = {
            viewModel.doctors.value?.getOrNull(it)?.account?.let { account ->
                (targetFragment as? AccountSelectListener)?.onAccountSelected(account)
                view?.postDelayed(AccountsFragmentRunnable(this), DELAY)
            }
        })
    }

    companion object {
        private const val DELAY: Long = 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        val recycler: RecyclerView = view.findViewById(R.id.testAccountsRecyclerView)
        recycler.adapter = accountsAdapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.addItemDecoration(
            DividerDecoration(
                requireContext(),
                dividerAdapter = accountsAdapter
            )
        )
        // Null emissions are skipped, so the adapter keeps its previous rows.
        viewModel.doctors.liveData.observe(viewLifecycleOwner) {
            it?.let {
                accountsAdapter.setItems(it)
            }
        }

    }
}
