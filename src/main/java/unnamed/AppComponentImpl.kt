package unnamed

import javax.inject.Provider
import retrofit2.Retrofit
import ru.syrivel.lk.common.di.data.NetworkModule

/**
 * The app component as the push workers read it (they cast ScandinaviaApp's component to this).
 */
interface AppComponentImpl {
    val networkModule: NetworkModule
    val retrofitProvider: Provider<Retrofit>

    fun pushRepository(): PushRepository
}
