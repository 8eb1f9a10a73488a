package unnamed

/** The debug screen's module (DebugViewModelProvider takes it, as Dagger's providers take their module). */
class DebugModule

/** Supplies the screen the view model is made for. */
class FragmentInstanceProvider<F>(private val fragment: F) : Provider3<F> {
    override fun get(): F = fragment
}

/** Supplies the API endpoint use cases (over ApiEndpointRepository) of the debug view model. */
class ApiEndpointsInteractorProvider(private val make: () -> ReferralDetailSections) : Provider3<ReferralDetailSections> {
    override fun get(): ReferralDetailSections = make()
}

/** Supplies the onboarding toggle gateway of the debug view model. */
class OnboardingToggleGatewayProvider(private val gateway: Callbacks) : Provider3<Callbacks> {
    override fun get(): Callbacks = gateway
}
