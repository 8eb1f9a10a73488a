package unnamed

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * The main-thread scheduler hook that ScandinaviaApp installs in RxAndroidPlugins: type 0 is
 * MultiFunction's case 0, which builds an async HandlerScheduler on the main looper.
 */
class TestOptionsFlow(type: Int) : Function<Callable<Scheduler>, Scheduler> {
    private val function = MultiFunction(type)

    override fun apply(value: Callable<Scheduler>): Scheduler = function.apply(value) as Scheduler
}
