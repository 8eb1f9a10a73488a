package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.data.auth.logout.api.LogoutApiService

/**
 * Remote token cleanup is best-effort because its errors are swallowed so that local cleanup still
 * runs. The later steps run strictly in order, and any step without onErrorComplete stops the rest
 * and fails the whole logout.
 */
class LogoutInteractor(
  val userRepository: ViewStateStore,
  val logoutApi: LogoutApiService,
  val sessionStore: MessageRepository,
  val notifier: EhrRecordsStore,
  val profileHolder: BookingHolder,
  val cache: CuprumBannerCache2,
  val cacheCleaner: ItemsView,
  val tokenProvider: PushErrorMapper,
  val deviceRegistry: DeviceRegistry,
  val preferences: SearchStateProvider,
  val settings: ItemStore,
  val resetScheduler: StateHandler
) : CompletableProvider {
    
    /**
     * Log out the user.
     * If [force] is `true`, the request through [tokenProvider] is skipped;
     * the local cleanup steps run in both cases.
     */
    override fun logoutUser2(force: Boolean): Completable =
            (if (force) {
                // A forced logout skips the network calls and goes straight to local cleanup.
                Completable.complete()
            } else {
                // The token is deleted before it is updated with this device's id. If the delete
                // fails, the update is skipped and the error is swallowed below.
                SingleMap(tokenProvider.getDelegate()) { pushToken -> pushToken }
                    .flatMapCompletable { pushToken ->
                        logoutApi.deleteToken(pushToken.accountId, LogoutDeviceDetailsResponse.mapToLogoutDetails(pushToken.token))
                            .andThen(logoutApi.updateToken(pushToken.accountId, mapToUpdateLogoutDetails(deviceRegistry.getDeviceId(), pushToken)))
                    }
            })
                    .doOnEvent { }
                    .onErrorComplete()
                    .andThen(Completable.fromAction { resetScheduler.setChangedFirebase(Consumer {
                        resetScheduler.setChangedFirebase(Consumer {})
                    }) }.onErrorComplete())
                    .andThen(userRepository.getSession())
                    .andThen(preferences.getErrorState())
                    .andThen(cacheCleaner.getHeader())
                    .andThen(sessionStore.markAllRead())
                    .andThen(Completable.fromAction { notifier.cleanCache("INSTANCE") })
                    .andThen(Completable.fromAction { cache.getMIdsCache() }.onErrorComplete())
                    .andThen(Completable.fromAction { settings.dispatch() }.onErrorComplete())
                    .andThen(Completable.fromAction { deviceRegistry.getSmsStatus() }.onErrorComplete())
                    .andThen(Completable.fromAction { profileHolder.getDelegate() })
}
