/*
 * Turns each incoming value into a Single that uploads one stored multipart file part to the file
 * endpoint of the default API settings. The constructor captures the repository, slug and part.
 * Apply builds the endpoint URL and the upload call, sets its schedulers, and wraps the result in
 * a mapping step.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * Подготовка и отправка сервису данных для загрузки файла
 */
public final class FileUploadMapper implements io.reactivex.functions.Function {
    public final VoxAuthRepository repository;
    public final String slug;
    public final okhttp3.MultipartBody.Part fileMultipartBody;

    public FileUploadMapper(VoxAuthRepository repository, String slug, okhttp3.MultipartBody.Part fileMultipartBody) {
        this.repository = repository;
        this.slug = slug;
        this.fileMultipartBody = fileMultipartBody;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be a ContactsState, or this cast throws ClassCastException.
        ContactsState serviceInfo = (ContactsState) o;
        VoxAuthRepository this$0 = repository;
        String slug = this.slug;
        okhttp3.MultipartBody.Part filePart = fileMultipartBody;
        // For slug "abc" the URL is the default settings API base followed by /file?slug=abc.
        String endpoint = VoxSettingsModel.Companion.getDEFAULT().getApi() + "/file?slug=" + slug;
        io.reactivex.Single<retrofit2.Response<FileListResponse>> single = this$0.getVoxApiService().sendFile(endpoint, filePart);
        AppointmentSourceProvider schedulers = this$0.getSchedulers();
        io.reactivex.Single<retrofit2.Response<FileListResponse>> singleSubscribeOnObserveOn = single
                .subscribeOn(schedulers.getReferralSource())
                .observeOn(schedulers.getAppointmentSource());
        ActionHandler actionHandler = new ActionHandler(0);
        return new io.reactivex.internal.operators.single.SingleMap<>(singleSubscribeOnObserveOn, actionHandler);
    }
}
