package ru.syrivel.lk.common.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

import renrerel.kotlin.common.DO_NOTHING

import unnamed.AppEvents
import unnamed.MenuCallbacks
import unnamed.PagingView
import unnamed.ViewUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), PagingView {

    protected val lifecycleCallbacks = CompositeDisposable()
    private val viewLifecycleCallbacks = CompositeDisposable()

    protected open val eventBusEnabled = true
    protected abstract val layoutResId: Int
    protected open val menuProvider: MenuCallbacks?
        get() = null

    protected open val menuResId: Int?
        get() = null

    open fun onHostAttached() = Unit

    /** Screens that draw behind the system bars turn this on: [applyEdgeToEdge] then runs once their view exists. */
    protected open val isEdgeToEdgeEnabled: Boolean = false

    /** Set once [applyEdgeToEdge] ran for the current view; [restoreSystemBars] runs when that view goes. */
    protected var edgeToEdgeApplied = false

    /** Lets the screen draw behind the system bars (EdgeToEdgeFragment does it). */
    open fun applyEdgeToEdge() = Unit

    /** Puts the system bars back as they were before [applyEdgeToEdge]. */
    @CallSuper
    open fun restoreSystemBars() {
        edgeToEdgeApplied = false
    }

    /** Set by [trackScreenView] once the screen's analytics event is sent. */
    protected var screenTracked = false

    /** Screens send their analytics event here; called on resume until [screenTracked] is set. */
    protected open fun trackScreenView() = Unit

    /** Gives the screen the Back press first; true means it was handled here. */
    open fun onBackPressed(): Boolean = false

    /**
     * The disposable is tied to the view and released in onDestroyView, not in onDestroy.
     */
    protected fun addLifecycleListener(disposable: Disposable) {
        viewLifecycleCallbacks.add(disposable)
    }

    /** Whether the screen shows its toolbar (PinCodeTestFragment hides it; nothing of this version reads it). */
    open val isToolbarEnabled: Boolean = true

    /** [addLifecycleListener] under the name the Java screens call. */
    protected fun addDisposable(disposable: Disposable) = addLifecycleListener(disposable)

    override fun onAttach(context: Context) {
        if(eventBusEnabled) {
            AppEvents.register(this)
        }
        // addObserver replays events up to the activity's current state, so onHostAttached fires
        // even when the activity is already created.
        requireActivity().lifecycle.addObserver(BaseFragmentActivityCallback { onHostAttached() })
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isEdgeToEdgeEnabled) applyEdgeToEdge()
        // menuResId and menuProvider are mutually exclusive: setting both throws, and setting
        // neither sets up no menu.
        menuResId?.let { menuResId ->
            menuProvider?.let {
                throw IllegalStateException("Only one menu implementation has been provided")
            }
            setHasOptionsMenu(true)
        }?: menuProvider?.let {
            setHasOptionsMenu(true)
        }?: DO_NOTHING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null provider leaves the navigation visibility unchanged.
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutResId, container, false)
    }

    /** Shows or hides the screen's loading indicator: this base has none, so a screen that has one overrides this. */
    open fun setLoadingVisible(visible: Boolean) = Unit

    override fun isLoading(): Boolean {
        return false
    }

    override fun showLoading(): Boolean {
        return false
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuResId?.let { resId ->
            inflater.inflate(resId, menu)
        }
        menuProvider?.createMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuProvider?.prepareMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        menuProvider?.onMenuItemSelected(item) ?: super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        if (!screenTracked) trackScreenView()
    }

    /** Keeps what the screen's map shows, for the view made next (called as the view goes). */
    protected open fun saveMapState() {}

    @CallSuper
    override fun onDestroyView() {
        saveMapState()
        if (edgeToEdgeApplied) restoreSystemBars()
        super.onDestroyView()
        viewLifecycleCallbacks.clear()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks.clear()
    }
}
