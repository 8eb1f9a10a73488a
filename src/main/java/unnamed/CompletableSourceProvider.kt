package unnamed

/**
 * Провайдер состояний экрана, построенных на основе переданного источника.
 */
class CompletableSourceProvider(val source: Toggle) : ScreenStateProvider2 {


    /**
     * Each call creates a new wrapper around this provider. Nothing is cached between calls.
     */
    override fun getPrimaryState(): PrimaryState {
        return PrimaryState(ProviderCallable2(this@CompletableSourceProvider))
    }

    override fun getSecondaryState(): Conversation {
        return Conversation(SecondaryStateFunction(this@CompletableSourceProvider))
    }
}
