package unnamed

/**
 * The guest screen's view model, scoped to GuestFragment by GuestViewModelProvider. On creation it loads the
 * announcement banner (ParamsSource.startParams) into its storage, where the guest's contacts and the booking's patient
 * step find it (AnnouncementBannerUseCase); a failed load leaves no banner.
 */
class GuestPresenter(
    val paramsSource: ParamsSource,
    val schedulers: AppointmentSourceProvider
) : DisposableViewModel() {

    init {
        paramsSource.startParams
            .subscribeOn(schedulers.referralSource)
            .subscribe({}, {})
            .untilCleared()
    }
}
