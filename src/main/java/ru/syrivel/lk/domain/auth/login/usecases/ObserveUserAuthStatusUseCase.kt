package ru.syrivel.lk.domain.auth.login.usecases

import unnamed.AuthTokens
import unnamed.LoginGateway
import unnamed.RxObservable

import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl

class ObserveUserAuthStatusUseCase(
    gateway: LoginGatewayImpl
) {
    /**
     * Stored as the LoginGateway interface, so only interface members are reachable here.
     */
    private val gateway: LoginGateway = gateway

    /**
     * Each emission is mapped through AuthTokens.hasTokens, so true means non-blank tokens.
     */
    fun buildObservable(): RxObservable<Boolean> =
        gateway.getDoctorsConfig()
            .map(AuthTokens::hasTokens)
}
