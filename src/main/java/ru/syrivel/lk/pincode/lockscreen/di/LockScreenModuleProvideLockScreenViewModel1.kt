/*
 * Works as a factory function from an ignored argument to a PinCodeViewModel. Each call runs get()
 * on all ten Provider3 fields and adds the IsUserAuthorizedUseCase it holds directly, so the view
 * model gets whatever the providers return at that moment.
 */
package ru.syrivel.lk.pincode.lockscreen.di

import kotlin.jvm.internal.Lambda
import unnamed.AppointmentSourceProvider
import unnamed.FingerprintFlowFactory
import unnamed.IsUserAuthorizedUseCase
import unnamed.GetCurrentPinCodeUseCase
import unnamed.OrderedParams
import unnamed.PayloadHolder2
import unnamed.PinCodeViewModel
import unnamed.PinHasher
import unnamed.Provider3
import unnamed.ReferenceHolder3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.LogoutUseCase
import unnamed.ForceLogoutUseCase
import unnamed.ValueFunction

/**
 * Создаёт PinCodeViewModel для экрана блокировки из зависимостей, полученных через провайдеры.
 */
internal class LockScreenModuleProvideLockScreenViewModel1(val appointmentSourceProvider: Provider3<AppointmentSourceProvider>, val tokenProvider: Provider3<SessionService>, val sessionProvider: Provider3<LogoutUseCase>, val balanceProvider: Provider3<ResourceProvider>, val pinStorageProvider: Provider3<ForceLogoutUseCase>, val lockScreenStateProvider: Provider3<FingerprintFlowFactory>, val networkProvider: Provider3<PinHasher>, val dispatcherProvider: Provider3<PayloadHolder2>, val routerProvider: Provider3<GetCurrentPinCodeUseCase>, val biometricProvider: Provider3<ReferenceHolder3>, val navigatorProvider: IsUserAuthorizedUseCase) : (Any?) -> PinCodeViewModel {
	/**
	 * The params argument is never read, so any value, null included, leads to the same
	 * construction.
	 */
	override fun invoke(params: Any?): PinCodeViewModel {
		val appointmentSource = this.appointmentSourceProvider.get()
		val sessionService = this.tokenProvider.get()
		val serviceHolder = this.sessionProvider.get()
		val resourceProvider = this.balanceProvider.get()
		val sourceHolder = this.pinStorageProvider.get()
		val fingerprintFlowFactory = this.lockScreenStateProvider.get()
		val pinHasher = this.networkProvider.get()
		val payloadHolder = this.dispatcherProvider.get()
		val jiHolder = this.routerProvider.get()
		val referenceHolder = this.biometricProvider.get()
		// The argument order differs from the fetch order, and field names do not follow the types
		// they yield: tokenProvider gives the SessionService and sessionProvider gives the
		// LogoutUseCase. When editing, match each position to the PinCodeViewModel constructor by
		// type. navigatorProvider is passed unwrapped because it is held as a value, not a
		// provider.
		return PinCodeViewModel(serviceHolder, sessionService, sourceHolder, fingerprintFlowFactory, referenceHolder, navigatorProvider, appointmentSource, resourceProvider, pinHasher, payloadHolder, jiHolder)
	}
}
