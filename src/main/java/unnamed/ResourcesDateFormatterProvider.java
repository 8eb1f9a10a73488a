/*
 * Factory that builds a new ResourcesDateFormatter on each get, pulling a ResourcesManager and a
 * DateTimeFormatter from the injected providers.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class ResourcesDateFormatterProvider implements Factory {
  public final DashboardModule module;

  public final Provider<ResourcesManager> resourcesManagerProvider;

  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ResourcesDateFormatterProvider(DashboardModule module,
      Provider<ResourcesManager> resourcesManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.module = module;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, so any reuse of these objects depends on those
    // providers. The constructor takes the formatter first and the manager second.
    ResourcesManager resourcesManager = resourcesManagerProvider.get();
    DateTimeFormatter dateTimeFormatter = dateTimeFormatterProvider.get();
    return new ResourcesDateFormatter(dateTimeFormatter, resourcesManager);
  }
}
