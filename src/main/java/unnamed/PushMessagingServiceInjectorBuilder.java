/*
 * Abstract Dagger Android injector builder fixed to PushMessagingService as its injection target.
 */
package unnamed;

import ru.syrivel.lk.push.services.PushMessagingService;

public abstract class PushMessagingServiceInjectorBuilder extends dagger.android.AndroidInjector.Builder<PushMessagingService> {}
