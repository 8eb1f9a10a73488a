/*
 * Debug screen that lists API endpoints, shows build info and a push token, and offers onboarding
 * switches. The view model's apiEndpointsState fills the endpoint list, and changeApiEndpoint is
 * handed to the adapter as its callback; once the state reports a change, a toast names the
 * endpoint and the screen navigates up. Build info and the token each have a copy-to-clipboard
 * button. viewModel is lateinit and must be assigned before onViewCreated and onActivityCreated
 * run, since both read it.
 */
package ru.syrivel.lk.debug.view

import android.content.ClipData
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.support.view.SupportLoginFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.debug.view.adapter.ApiEndpointsAdapter

import unnamed.ApiEndpointCell
import unnamed.ApiEndpointsState
import unnamed.AppComponents
import unnamed.Countable
import unnamed.FirebaseToken
import unnamed.OnboardingViewModel
import unnamed.PushTokenProvider
import unnamed.PushTokenSource
import unnamed.doOnBackStackChanged
import unnamed.findNavController
import unnamed.getClipboardManager
import unnamed.setOnClick
import unnamed.showToast
import unnamed.showToastWithMargin

class DebugFragment : BaseFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_debug

    /**
     * Must be set from outside before the view is created, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingViewModel

    /**
     * Lazy, so the bound reference to changeApiEndpoint is taken on first use, which is
     * onViewCreated, after viewModel has been set.
     */
    private val endpointsAdapter: ApiEndpointsAdapter by lazy {
        ApiEndpointsAdapter(viewModel::changeApiEndpoint)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.apiEndpointsState.observe(viewLifecycleOwner, ::handleApiEndpoints)
        viewModel.buildInfo.observe(viewLifecycleOwner, ::handleBuildInfo)
        // buildInfo has two observers on the same lifecycle: handleBuildInfo toggles the copy
        // button, and DebugBuildInfoObserver receives this fragment.
        viewModel.buildInfo.observe(viewLifecycleOwner, DebugBuildInfoObserver(this))

        // The request is asynchronous, so its listener may fire after the view is gone.
        getFirebaseToken()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
            setHomeAsUp(true)
        }
        view.findViewById<RecyclerView>(R.id.endpointsRecyclerView).apply {
            adapter = endpointsAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The button only has a value to copy when handleBuildInfo has enabled it, which happens
        // for non-null build info.
        view.findViewById<AppCompatButton>(R.id.copyBuildInfoButtonView).setOnClick {
            viewModel.buildInfo.currentValue?.let { buildInfo ->
                requireContext().getClipboardManager()
                    .setPrimaryClip(
                        ClipData.newPlainText(
                            "Build Info",
                            buildInfo
                        )
                    )
            }
            showToastWithMargin(R.string.debug_build_info_copied, 0.1f)
        }

        view.findViewById<AppCompatButton>(R.id.openSupportLoginButtonView).setOnClick {
            // Registered before navigate so the listener is in place when the back stack changes;
            // the support login fragment then gets this fragment as its target with requestCode.
            doOnBackStackChanged {
                // Make this fragment the target of the opened support login screen
                fragmentManager?.fragments?.firstOrNull { it is SupportLoginFragment }
                    ?.setTargetFragment(this@DebugFragment, requestCode)
            }
            findNavController().navigate(R.id.supportLoginFragment, null, null, null)
        }
        // requireView works here because the view already exists by the time onViewCreated runs.
        resetOnboardingToggles()
        // After the action runs, both switches are unchecked again, so each switch acts as a
        // one-shot button.
        view.findViewById<SwitchCompat>(R.id.onboardingDisableToggle).setOnClick {
            viewModel.onboardingToggle.disableOnboarding()
            view.findViewById<SwitchCompat>(R.id.onboardingDisableToggle).isChecked
            resetOnboardingToggles()
        }

        view.findViewById<SwitchCompat>(R.id.updateOnboardingToggle).setOnClick {
            viewModel.onboardingToggle.updateOnboarding()
            view.findViewById<SwitchCompat>(R.id.updateOnboardingToggle).isChecked
            resetOnboardingToggles()
        }
    }

    /**
     * selectedEndpoint is captured when the state arrives, so the toast names the endpoint from
     * that state.
     */
    private fun handleApiEndpoints(state: ApiEndpointsState) {
        endpointsAdapter.submitList(state.endpoints)
        val selectedEndpoint = state.selectedEndpoint
        state.onEndpointChanged {
            // The callback can run after the fragment has detached; without an activity, getString
            // and navigation are skipped.
            if (activity != null) {
                selectedEndpoint?.name?.let {
                    showToast(getString(R.string.debug_switched_to_endpoint, it))
                }
                findNavController().navigateUp()
            }
        }
    }

    private fun handleBuildInfo(buildInfo: String?) {
        requireView().findViewById<AppCompatButton>(R.id.copyBuildInfoButtonView).isEnabled = buildInfo != null
    }

    /**
     * The component registry entry is cast to PushTokenProvider; if it holds any other type, the
     * cast throws ClassCastException.
     */
    private fun getFirebaseToken() {
        (AppComponents.getInstance().get(PushTokenSource::class.java) as PushTokenProvider)
            .requestToken()
            .addOnCompleteListener { task ->
                val root = view ?: return@addOnCompleteListener
                with(root.findViewById<TextView>(R.id.firebaseTokenTextView)) {
                    // On failure the text shows debug_no_value and the copy button gets no click
                    // handler.
                    if (task.isSuccessful) {
                        val token = task.result as FirebaseToken?
                        text = token?.value
                        requireView().findViewById<AppCompatButton>(R.id.firebaseTokenButtonView)
                            .setOnClick {
                                // Copies the text view's current text at click time, not the token
                                // captured here.
                                requireContext().getClipboardManager()
                                    .setPrimaryClip(
                                        ClipData.newPlainText(
                                            "Build Info",
                                            requireView().findViewById<TextView>(R.id.firebaseTokenTextView).text
                                        )
                                    )
                                showToastWithMargin(R.string.firebase_token_copied, 0.1f)
                            }
                    } else {
                        text = getString(R.string.debug_no_value)
                    }
                }
            }
    }

    /**
     * Clears the toggle state, then calls enableUpdate and re-enables the update switch, leaving
     * both switches unchecked.
     */
    private fun resetOnboardingToggles() {
        viewModel.onboardingToggle.reset()
        requireView().findViewById<SwitchCompat>(R.id.onboardingDisableToggle)
            .isChecked = false
        requireView().findViewById<SwitchCompat>(R.id.updateOnboardingToggle).apply {
            viewModel.onboardingToggle.enableUpdate()
            isChecked = false
            isEnabled = true
        }
    }

    /** The endpoint cells the list shows and a new list for it (DebugEndpointsObserver, the plain-list observer). */
    fun endpointItems(): List<Countable> = endpointsAdapter.items

    /**
     * Replaces the adapter's items directly, without going through submitList.
     */
    fun showEndpoints(list: List<ApiEndpointCell>) = endpointsAdapter.setItems(list)

    /** Tells which endpoint the app switched to and leaves the screen, as handleApiEndpoints does. */
    fun leaveForEndpoint(cell: ApiEndpointCell?) {
        if (activity != null) {
            cell?.name?.let { showToast(getString(R.string.debug_switched_to_endpoint, it)) }
            findNavController().navigateUp()
        }
    }

    /** The screen's view with [id] (DebugBuildInfoObserver shows the build info through it). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)


    companion object {
        // Passed to setTargetFragment as the request code for the support login screen.
        const val requestCode = 0
    }
}
