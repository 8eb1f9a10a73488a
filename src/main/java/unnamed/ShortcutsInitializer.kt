package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * What ScandinaviaApp needs to publish the launcher shortcuts: the user's authorization state (the
 * shortcut set depends on it), the io scheduler it loads on, and the AppShortcutFactory that
 * ShortcutsPublisher publishes them with.
 */
class ShortcutsInitializer(
    val repository: Repository,
    val schedulers: Schedulers,
    val shortcutManager: AppShortcutFactory
) {
    fun interface Repository {
        fun load(): Observable<Boolean>
    }

    fun interface Schedulers {
        fun io(): Scheduler
    }
}
