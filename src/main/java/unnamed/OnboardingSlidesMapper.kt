package unnamed

object OnboardingSlidesMapper : Function<Optional<OnboardingDynamicModel>, Result3<OnboardingDynamicModel>>
{

    /**
     * An empty Optional becomes a failure, so no null value is emitted downstream.
     */
    override fun apply(t: Optional<OnboardingDynamicModel>): Result3<OnboardingDynamicModel>
    {
        return when
        {
            t.hasValue() -> Result3.just(t.value!!)
            else -> ResultFactory.failure("Optional value is null")
        }
    }

}
