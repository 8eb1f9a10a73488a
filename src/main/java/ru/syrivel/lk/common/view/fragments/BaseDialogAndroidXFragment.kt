package ru.syrivel.lk.common.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import unnamed.AppEvents
import unnamed.BottomNavigationHost
import unnamed.PagingView
import io.reactivex.disposables.CompositeDisposable

/**
 * Base for dialogs that inflate layoutResId as their content and, when menuResId is non-null, that
 * resource as the options menu.
 */
abstract class BaseDialogAndroidXFragment : DialogFragment(), PagingView {

    private val lifecycleCallbacks = CompositeDisposable()
    private val viewLifecycleCallbacks = CompositeDisposable()

    protected open val eventBusEnabled = true
    protected abstract val layoutResId: Int
    protected open val menuResId: Int?
        get() = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach; subclasses skip registration by overriding eventBusEnabled
        // to false.
        if(eventBusEnabled) {
            AppEvents.register(this)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Find the closest parent fragment that hosts the bottom navigation
        var fragment: Fragment? = parentFragment
        var host: BottomNavigationHost? = null
        // Takes the nearest ancestor implementing BottomNavigationHost; with none, the navigation
        // visibility is left untouched.
        while (fragment != null) {
            if (fragment is BottomNavigationHost) {
                host = fragment
                break
            }
            fragment = fragment.parentFragment
        }
        host?.setBottomNavigationVisible(true)
        super.onCreate(savedInstanceState)
        menuResId?.let {
            setHasOptionsMenu(true)
        }
    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutResId, container, false)
    }

    /**
     * Closes the dialog (the questionnaire's success dialog closes itself and the questionnaire with
     * it). Its callers pass false for both: the opener is not told to update and no child animation
     * plays, so the dialog is simply dismissed; a second call does nothing.
     */
    fun dismissDialog(updateComm: Boolean, childAnimation: Boolean) {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    final override fun isLoading(): Boolean {
        return false
    }

    final override fun showLoading(): Boolean {
        return false
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuResId?.let { resId ->
            inflater.inflate(resId, menu)
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Released on every view teardown, while lifecycleCallbacks wait until onDestroy.
        viewLifecycleCallbacks.clear()
    }

    @CallSuper
    final override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks.clear()
    }
}
