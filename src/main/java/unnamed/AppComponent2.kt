package unnamed

import ru.syrivel.lk.ScandinaviaApp

/**
 * The app's component as ScandinaviaApp keeps it; DaggerAppComponent implements it.
 */
interface AppComponent2 {
    fun inject(app: ScandinaviaApp)
}
