/*
 * Shows a settings screen as a list of cells supplied by SettingsViewModel and turns the view
 * model's logout, event and onboarding streams into progress dialogs, analytics resets and
 * navigation. onActivityCreated registers all observers on the view lifecycle, while onViewCreated
 * attaches the shared cellsAdapter to the RecyclerView. Dialog callbacks for logout, card
 * deletion, email change and EHR edits either start work through the view model or show a success
 * dialog. The view model's mutableEvents is the shared state: deletion writes Loading into it, and
 * the events observer opens or closes the progress dialog from it.
 */
package ru.syrivel.lk.settings.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import javax.inject.Provider
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.nullableArguments
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_settings.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.bankcard.dialogs.delete.DeleteBankCardDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.bankcard.model.BankCard
import ru.syrivel.lk.ehr.view.EditEhrDialogFragment
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.guest.navigation.backToGuestLogin
import ru.syrivel.lk.settings.arguments.SettingsArguments
import ru.syrivel.lk.settings.model.SettingsViewModel
import ru.syrivel.lk.settings.view.adapter.SettingsAdapter
import unnamed.DividerDecoration
import unnamed.NavigationIntents as HomeTabSwitcher
import unnamed.LoadingCell2 as LoadingCell
import unnamed.ItemTypes as LogoutState
import unnamed.ScrollToTopRunnable
import unnamed.IdentityAttribute as UserProperty
import unnamed.ViewState2
import unnamed.ZeroDataItem
import unnamed.BundleFactory.createBundle
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.hideProgressDialog
import unnamed.showErrorDialog
import unnamed.showInfoDialog
import unnamed.showProgressDialog as startProgressDialog

/**
 * Implements the four dialog listener interfaces so those dialogs can call back into this fragment
 * with their results.
 */
class SettingsFragment : BaseFragment(),
    InfoDialogFragment.InfoDialogListener,
    ChangeEmailDialogFragment.OnEmailChangedListener,
    DeleteBankCardDialogFragment.DeleteListener,
    EditEhrDialogFragment.EditEhrListener {

    /**
     * Injected before onActivityCreated runs; every observer and callback below reads it, so it
     * must be set by then.
     */
    @Inject
    lateinit var viewModel: SettingsViewModel

    private val layoutId = R.layout.fragment_settings

    /**
     * Created once with the fragment rather than with its view, so the same adapter and its items
     * are reattached whenever onViewCreated runs again; each of the twelve callbacks wraps this
     * fragment.
     */
    private val cellsAdapter = SettingsAdapter(
        SettingsFragmentCellsAdapter1(this)::currentValue,
        SettingsFragmentCellsAdapter6(this)::currentValue,
        SettingsFragmentCellsAdapter9(this)::currentValue,
        SettingsFragmentCellsAdapter8(this)::currentValue,
        SettingsFragmentCellsAdapter2(this)::invoke,
        SettingsFragmentCellsAdapter3(this)::invoke,
        SettingsFragmentCellsAdapter5(this)::invoke,
        SettingsFragmentCellsAdapter4(this)::invoke,
        SettingsFragmentCellsAdapter7(this)::invoke,
        SettingsFragmentCellsAdapter10(this)::currentValue,
        SettingsFragmentCellsAdapter12(this)::invoke,
        SettingsFragmentCellsAdapter11(this)::invoke,
    )
    private val arguments by nullableArguments<SettingsArguments>()

    @Inject
    lateinit var homeTabSwitcher: Provider<HomeTabSwitcher>

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Writes a flag into the previous back stack entry's saved state, where the screen below
        // this one can read it after returning.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("returned_from_settings_to_more", true)

        // Null values are ignored, so a null emission leaves the current list in place.
        viewModel.listCellsLiveData().observe(viewLifecycleOwner) { it?.let { cells ->
            val prevCells = cellsAdapter.items
            val prevHasProgress = prevCells.any() { it is LoadingCell || it is ZeroDataItem}
            val currHasProgress = cells.any() { it is LoadingCell || it is ZeroDataItem}
            // Scrolls to the top only when a loading or zero-data cell disappears. For example,
            // previous [LoadingCell] and new [profile cells] gives true and false, so the list
            // jumps to position 0 once the items are applied; if both lists have such a cell, or
            // neither does, the scroll position is kept.
            if (prevHasProgress && !currHasProgress) {
                cellsAdapter.setItems(cells) { recyclerView?.scrollToPosition(0) }
            } else {
                cellsAdapter.setItems(cells)
            }

        } }
        // Only EmptyItemType and LoadingItemType are handled; any other state is ignored.
        viewModel.travelPlust.liveData.observe(viewLifecycleOwner) { it?.let { when (it) {
            is LogoutState.EmptyItemType -> {
                startProgressDialog(getString(R.string.logout_dialog_waiting), false)
            }
            is LogoutState.LoadingItemType -> {
                // reset analytics user properties and local session data after logout
                val model = viewModel
                val analytics = model.featureFlagWorker
                analytics.setListener(AnalyticsEventsFactory.logOut)
                analytics.subscribe(UserProperty.AuthorizationStatusAttribute(false))
                analytics.subscribe(UserProperty.EhrIdAttribute())
                // Clears the stored counts alongside the analytics resets, so the next signed-in
                // user does not start with the previous user's values.
                model.doctorCellData.metadata.clearCounts()
                analytics.subscribe(UserProperty.RegisteredViaAppAttribute(false))
                analytics.subscribe(UserProperty.NumberAttribute(0, "appointments_booked"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "appointments_cancelled"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "telemed_messages_sent"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "telemed_files_sent"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "telemed_messages_received"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "telemed_files_received"))
                analytics.subscribe(UserProperty.NumberAttribute(0, "telemed_consultations_resumed"))
                hideProgressDialog()
                // The scroll is posted 100 ms later on the view, after the progress dialog is
                // hidden and just before navigation leaves for guest login.
                requireView().postDelayed(ScrollToTopRunnable(this@SettingsFragment), 100)
                // Signed out: the main graph leaves home for the guest login.
                findNavHostProvider()?.navController?.backToGuestLogin()
            }
        } } }
        viewModel.events.observe(viewLifecycleOwner) { it?.let {
            // Any non-Loading event hides the progress dialog first, so Empty, Idle and error
            // states all close it before their own branch runs.
            if (it !is ViewState2.Loading) {
                hideProgressDialog()
            }
            when (it) {
                ViewState2.Loading -> {
                    startProgressDialog(R.string.please_wait, false)
                }
                ViewState2.Empty -> {
                    // Empty is turned into Idle, which re-enters this observer and falls through
                    // to the branch that does nothing.
                    viewModel.mutableEvents.setValue(ViewState2.Idle)
                }
                ViewState2.Idle -> DO_NOTHING
                is ViewState2.ErrorState -> {
                    showErrorDialog(2323, it.cause, it.message)
                }
            }
        } }
        // Each non-null navigation value opens full-screen stories, passing the data under the key
        // that screen reads its arguments from.
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner) {
            it?.let { navData ->
                findNavController().navigate(
                    R.id.action_settings_to_stories_fullscreen,
                    createBundle(
                        "FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(navData),
                    ),
                )
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupToolbar(profileToolbar) {}

        recyclerView.run {
            adapter = cellsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The divider decoration is given the adapter so it can look at the cells when drawing
            // dividers.
            addItemDecoration(DividerDecoration(requireContext(), cellsAdapter))
        }
    }

    override val layoutResId: Int get() = layoutId

    override fun isLoading(): Boolean = tryToConsumeBack()

    /**
     * Back is consumed only when the arguments name a tab to return to; otherwise false lets
     * default back handling run.
     */
    override fun onBackPressed(): Boolean = tryToConsumeBack()

    override fun onPositiveClick(requestCode: Int) {
    }

    /**
     * Only the logout request code triggers work: logout runs on the io scheduler, onLogoutStarted
     * fires on subscription, and completion or failure goes to the view model; untilCleared ties
     * the subscription to the view model's lifetime.
     */
    override fun onNegativeClick(requestCode: Int) {
        when (requestCode) {
            DIALOG_LOGOUT_REQUEST_CODE -> {
                val model = viewModel
                val disposable = model.logoutInteractor(false)
                    .doOnSubscribe { model.onLogoutStarted() }
                    .subscribeOn(model.schedulers.io())
                    .subscribe({ model.onLogoutCompleted() }, { error -> model.onLogoutFailed(error) })
                model.untilCleared(disposable)
            }
        }
    }

    override fun onDismissed(requestCode: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a dialog or another screen reports the profile
        // screen again.
        viewModel.featureFlagWorker.setListener(AnalyticsEventsFactory.profileScreen)
    }

    override fun onDeleteConfirmed(card: BankCard) {
        viewModel.featureFlagWorker.setListener(AnalyticsEventsFactory.deleteCard)
        val model = viewModel
        val state = model.mutableEvents
        // ignore repeated requests while a deletion is running
        if (state.value !is ViewState2.Loading) {
            state.setValue(ViewState2.Loading)
            val interactor = model.deleteBankCardUseCase
            // Deletes the card, then reloads the EHR list, then maps to the third helper's result;
            // work runs on io and results are delivered on the ui scheduler before calling the
            // view model.
            val disposable = interactor.first.deleteCard(card.id)
                .flatMap { interactor.second.getEhrListFlow() }
                .map { interactor.third() }
                .subscribeOn(model.schedulers.io())
                .observeOn(model.schedulers.ui())
                .subscribe({ model.onBankCardDeleted() }, { error -> model.onBankCardDeleteFailed(error) })
            model.untilCleared(disposable)
        }
    }

    override fun onEmailChanged(newEmail: String) {
        // Shows a success dialog with only a title and a done button; the new address itself is
        // not displayed.
        showInfoDialog(
            DIALOG_EMAIL_CHANGED_REQUEST_CODE,
            R.string.change_email_success_dialog_title,
            null,
            null,
            doneRes = R.string.change_email_success_dialog_done_button,
        )
    }

    /**
     * Reuses the email dialog's done button text for the EHR rename confirmation.
     */
    override fun onEhrEdited() {
        showInfoDialog(
            DIALOG_EHR_SUCCESS_REQUEST_CODE,
            R.string.edit_ehr_renamed,
            null,
            null,
            doneRes = R.string.change_email_success_dialog_done_button,
        )
    }

    /**
     * When arguments carry a backToTab, navigates up and asks the nav host to switch to that tab
     * in the authorized graph with no extra destinations, returning true; missing arguments,
     * intent or tab yield false.
     */
    private fun tryToConsumeBack(): Boolean {
        return arguments?.intent?.backToTab?.let {
            val navController = findNavController()
            navController.navigateUp()
            findNavHostProvider()?.let { host ->
                homeTabSwitcher.get()
                host.handleIntentData(
                    BottomNavigationIntentData(
                        tabId = TabSwitchData(it.id, false),
                        destinations = emptyList(),
                        inAuthorizedGraph = true,
                    ),
                )
            }
            true
        } ?: false
    }

    /**
     * Request codes tell apart which dialog sent a callback; onNegativeClick acts only on the
     * logout code.
     */
    private companion object {
        const val DIALOG_LOGOUT_REQUEST_CODE = 150219
        const val DIALOG_EMAIL_CHANGED_REQUEST_CODE = 7652
        const val DIALOG_EHR_SUCCESS_REQUEST_CODE = 6652
    }
}
