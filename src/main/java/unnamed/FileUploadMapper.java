package unnamed;

import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * Подготовка и отправка сервису данных для загрузки файла
 */
public final class FileUploadMapper implements io.reactivex.functions.Function {
    public final VoxAuthRepository repository;
    public final String slug;
    public final FileParts.FilePart fileMultipartBody;

    public FileUploadMapper(VoxAuthRepository repository, String slug, FileParts.FilePart fileMultipartBody) {
        this.repository = repository;
        this.slug = slug;
        this.fileMultipartBody = fileMultipartBody;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be a ServiceInfo or the cast throws ClassCastException; nothing else is
        // read from it.
        ServiceInfo serviceInfo = (ServiceInfo) o;
        VoxAuthRepository this$0 = repository;
        String slug = this.slug;
        FileParts.FilePart filePart = fileMultipartBody;
        // The slug becomes a query parameter, e.g. slug "abc" gives "<api>/file?slug=abc".
        String endpoint = VoxSettingsModel.DEFAULT.api + "/file?slug=" + slug;
        Result3<ApiResponse<FileListResponse>> single = this$0.voxApiService.sendFile(endpoint, filePart);
        SchedulerProvider schedulers = this$0.schedulers;
        // The upload is subscribed on the first scheduler and its result is delivered on the
        // second.
        SingleObserveOn singleSubscribeOnObserveOn = single
                .subscribeOn(schedulers.getReferralSource())
                .observeOn(schedulers.getAppointmentSource());
        ActionHandler actionHandler = new ActionHandler(0);
        return new io.reactivex.internal.operators.single.SingleMap<>(singleSubscribeOnObserveOn, actionHandler);
    }
}
