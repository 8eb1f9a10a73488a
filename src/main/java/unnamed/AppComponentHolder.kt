/*
 * Bundles nine collaborators into one object as public read-only properties, calling the
 * AbstractResponseMapper constructor with no arguments.
 */
package unnamed

class AppComponentHolder(
    val store: MapperStore,
    val clock: SchedulerRequestHandler,
    val config: AppConfig,
    val executor: BackgroundExecutor,
    val logger: CurrentSortingStrategy,
    val factory: ComponentFactory,
    val mapper: ResponseMapper,
    val scheduler: TaskScheduler,
    val dispatcher: EventDispatcher
) : AbstractResponseMapper()
