package unnamed

object ReferralsListMapper : Function<Optional<ReferralsListModel>, Single<ReferralsListModel>> {
    override fun apply(optional: Optional<ReferralsListModel>): Single<ReferralsListModel> {
        return if (optional.hasValue()) {
            Single.just(optional.value as ReferralsListModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
