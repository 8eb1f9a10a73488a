/*
 * Makes a fragment draw behind the system bars and later undoes it. onCreate saves the window's
 * bar colours and the nav host's navigation visibility. applyEdgeToEdge then makes the status bar
 * transparent, paints the navigation bar with getPrimaryColor, stops the decor fitting system
 * windows and listens for insets on the root view. restoreSystemBars puts the saved state back,
 * and both calls need the view to exist because they use requireView.
 */
package ru.syrivel.lk.common.edgetoedge

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.getWindow2
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.ViewUtils

abstract class EdgeToEdgeFragment : BaseFragment(), OnApplyWindowInsetsListener {

    // Window state saved in onCreate and put back in restoreSystemBars
    private var statusBarColor: Int? = null
    private var navigationBarColor: Int? = null
    private var lightStatusBars: Boolean = false

    /**
     * Passed to the nav host in applyEdgeToEdge; a subclass returning false keeps the transparent
     * status bar but tells the nav host edge-to-edge is off.
     */
    open val edgeToEdge: Boolean = true

    /**
     * Gets the system bars' top inset on every inset pass; by default it does nothing.
     */
    open fun onTopInsetChanged(inset: Int) = Unit

    final override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navigationHostProvider = ViewUtils.findNavHostProvider(this)
        navigationHostProvider?.setBottomInset(systemBars.bottom)
        onTopInsetChanged(systemBars.top)
        // The insets go back unconsumed, so child views still receive them.
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarColor = getWindow2().statusBarColor
        navigationBarColor = getWindow2().navigationBarColor
        // With no nav host provider this falls back to true, which restoreSystemBars later passes
        // to setEdgeToEdgeEnabled.
        lightStatusBars = ViewUtils.findNavHostProvider(this)?.isNavigationVisible() ?: true
    }

    open fun getPrimaryColor(): Int = getColor(R.color.primary, this)

    final override fun applyEdgeToEdge() {
        edgeToEdgeApplied = true
        getWindow2().statusBarColor = Color.TRANSPARENT
        getWindow2().navigationBarColor = getPrimaryColor()
        val navigationHostProvider = ViewUtils.findNavHostProvider(this)
        navigationHostProvider?.setEdgeToEdgeEnabled(edgeToEdge)
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow2(), false)
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), this)
    }

    final override fun restoreSystemBars() {
        super.restoreSystemBars()
        statusBarColor?.let { getWindow2().statusBarColor = it }
        navigationBarColor?.let { getWindow2().navigationBarColor = it }
        val navigationHostProvider = ViewUtils.findNavHostProvider(this)
        navigationHostProvider?.setEdgeToEdgeEnabled(lightStatusBars)
        WindowCompat.setDecorFitsSystemWindows(getWindow2(), true)
        // The listener is removed next, so nothing else would clear the bottom inset it last set.
        ViewUtils.findNavHostProvider(this)?.setBottomInset(0)
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), null)
    }
}
