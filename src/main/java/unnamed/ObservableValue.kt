package unnamed

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

public class ObservableValue {

  public val lock: ReentrantReadWriteLock = ReentrantReadWriteLock(true)

  private var value: UserIdentity = UserIdentity(0)

  public val listenersLock: Any = Any()

  public val listeners: MutableSet<(UserIdentity) -> Unit> = LinkedHashSet()

  /**
   * Reading and writing happen together under the write lock. The new value is always stored, and listeners
   * run only when it differs from the value read just before.
   */
  public fun setValue(newValue: UserIdentity) {
    val localValue = lock.write {
      val oldValue = value
      this.value = newValue
      oldValue
    }
    if (newValue != localValue) {
      // Snapshot the listeners so they are invoked outside the lock
      synchronized(listenersLock) {
        // The copy is made under listenersLock, so listeners can be added or removed while the
        // snapshot is iterated.
        listeners.toSet()
      }.forEach { listener ->
        listener(newValue)
      }
    }
  }
}
