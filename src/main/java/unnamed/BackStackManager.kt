/*
 * Holds a navigation back stack and a set of visible entries in state flows. Every write to the
 * back stack shown here runs under one shared fair lock. Subclasses supply createEntry and may
 * override popUpTo and remove. Readers watch both collections through the public wrappers, not the
 * mutable flows.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class BackStackManager {
    /**
     * Fair lock, so waiting threads acquire it in arrival order. It is public, so subclasses can
     * guard their own steps with the same lock.
     */
    val lock: ReentrantLock = ReentrantLock(true)
    private val backStackFlow: MutableStateFlow<List<NavBackStackEntry>> = MutableStateFlow(emptyList())
    private val visibleEntriesFlow: MutableStateFlow<Set<NavBackStackEntry>> = MutableStateFlow(setOf())
    var pending: Boolean = false

    abstract fun createEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry

    /**
     * Keeps only the entries before the first one equal to entry, so entry and all above it go;
     * for [A, B, C], popping to B leaves [A]. If entry is absent, the stack stays unchanged. saved
     * is not used here.
     */
    open fun popUpTo(entry: NavBackStackEntry, saved: Boolean) {
        lock.withLock {
            val subList = backStackFlow.value
            backStackFlow.value = subList.takeWhile { it != entry }
        }
    }

    // Replaces the last entry of the back stack with the given one
    fun push(entry: NavBackStackEntry) {
        // Needs a non-empty stack, since last() throws NoSuchElementException on an empty list.
        lock.withLock {
            backStackFlow.value = backStackFlow.value - backStackFlow.value.last() + entry
        }
    }

    open fun remove(entry: NavBackStackEntry) {
        lock.withLock {
            backStackFlow.value = backStackFlow.value + entry
        }
    }

    val backStack: CollectableFlow<List<NavBackStackEntry>> = CollectableFlow(backStackFlow)

    val visibleEntries: CollectableFlow<Set<NavBackStackEntry>> = CollectableFlow(visibleEntriesFlow)
}
