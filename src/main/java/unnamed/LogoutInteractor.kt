/*
 * Builds one sequential Completable that logs the user out: an optional server request comes
 * first, then local reset and clearing steps run strictly in order through andThen. Errors from
 * the server step, the scheduler reset, and the cache, settings and device-registry clears are
 * swallowed by onErrorComplete. A failure in any other step ends the chain and skips every step
 * after it. The selected record id is set to EhrId(-1) as the very last step.
 */
package unnamed

import unnamed.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import ru.syrivel.lk.data.auth.logout.api.LogoutApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * session, getErrorState(), header and markAllRead() are evaluated as soon as invoke is called,
 * while the fromAction lambdas run only when the returned Completable is subscribed.
 */
class LogoutInteractor(
  val userRepository: ViewStateStore,
  val logoutApi: LogoutApiService,
  val sessionStore: MessageRepository,
  val notifier: EhrRecordsStore,
  val profileHolder: SelectedEhrIdStorage,
  val cache: CuprumBannerCache2,
  val cacheCleaner: ItemsView,
  val tokenProvider: PushErrorMapper,
  val deviceRegistry: HeadacheFakeDoorGateway,
  val preferences: SearchStateProvider,
  val settings: PostcovidGateway,
  val resetScheduler: StateHandler
) : CompletableProvider {
    
    /**
     * Log out the user.
     * If [force] is `true`, the request through [tokenProvider] is skipped;
     * the local cleanup steps run in both cases.
     */
    override operator fun invoke(force: Boolean): CompletableAndThenCompletable =
            (if (force) {
                // Completes at once, so a forced logout goes straight to the local steps.
                Completable.complete()
            } else {
                // The stored push token is sent with the logout request; its errors are swallowed below.
                tokenProvider.execute().flatMapCompletable { holder -> logoutApi.logout(PushTokenRequest(holder.pushToken)) }
            })
                    .doOnEvent { }
                    .onErrorComplete()
                    .andThen(Completable.fromAction { resetScheduler.reset() }.onErrorComplete())
                    .andThen(userRepository.session)
                    .andThen(preferences.getErrorState())
                    .andThen(cacheCleaner.header)
                    .andThen(sessionStore.markAllRead())
                    .andThen(Completable.fromAction { notifier.clear() })
                    .andThen(Completable.fromAction { cache.clear() }.onErrorComplete())
                    .andThen(Completable.fromAction { settings.clear() }.onErrorComplete())
                    .andThen(Completable.fromAction { deviceRegistry.clear() }.onErrorComplete())
                    .andThen(Completable.fromAction { profileHolder.selectedId.value = EhrId(-1) }) as CompletableAndThenCompletable
}
