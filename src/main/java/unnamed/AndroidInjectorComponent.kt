/*
 * Declares an injector contract for ScandinaviaApp, inheriting AndroidInjector without adding
 * members.
 */
package unnamed

import dagger.android.AndroidInjector
import ru.syrivel.lk.ScandinaviaApp

interface AndroidInjectorComponent : AndroidInjector<ScandinaviaApp>
