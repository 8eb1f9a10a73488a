package unnamed

import com.google.android.gms.internal.measurement.QD01ZPG6IWmCKmPd9
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement

class ReferralAchievementsMapper : Function<NullableValue<List<ReferralAchievement>>, Single<List<ReferralAchievement>>>,
    Callable<Any?> {

    /**
     * An empty NullableValue goes to failure with a fixed message instead of producing a Single.
     */
    override fun apply(optional: NullableValue<List<ReferralAchievement>>): Single<List<ReferralAchievement>> =
        if (optional.hasValue())
            Single.just(optional.value as List<ReferralAchievement>)
        else FragmentUtils.failure("Optional value is null")

    override fun call(): Any? {
        val flags = MeasurementFlagDefinitions.flags
        return QD01ZPG6IWmCKmPd9.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().EfcVhBKTa1o48OMCgwn4()
    }

    companion object {

        /**
         * The two instances are separate objects, but the mapper has no fields, so either can be
         * shared.
         */
        @JvmField
        val INSTANCE: ReferralAchievementsMapper = ReferralAchievementsMapper()

        @JvmField
        val ALTERNATE_INSTANCE: ReferralAchievementsMapper = ReferralAchievementsMapper()

    }

}
