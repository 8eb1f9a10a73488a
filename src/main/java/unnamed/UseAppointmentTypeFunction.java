/*
 * RxJava mapping function that turns a FileDownloadInfo into a Single that downloads an
 * appointment PDF. The flag given at construction chooses between the repository's downloadPdf
 * path and a direct API download mapped through AppointmentPdfHandler.
 */
package unnamed;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

public final class UseAppointmentTypeFunction implements io.reactivex.functions.Function {
    public final AppointmentsRepository3 repository;
    public final boolean appointmentPdf;

    public UseAppointmentTypeFunction(AppointmentsRepository3 appointmentsRepository, boolean z) {
        this.repository = appointmentsRepository;
        this.appointmentPdf = z;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.Single result;
        FileDownloadInfo info = (FileDownloadInfo) obj;
        AppointmentsRepository3 appointmentsRepository = this.repository;
        NullChecks.checkNotNullParameter("this$0", appointmentsRepository);
        NullChecks.checkNotNullParameter("info", info);
        // When the flag is true, the download goes through downloadPdf with the APPOINTMENT type
        // and an empty string as the third argument.
        if (this.appointmentPdf) {
            result = appointmentsRepository.downloadPdf(DownloadGateway.PdfType.APPOINTMENT, info, "");
        } else {
            io.reactivex.Single downloadAppointmentPdf = appointmentsRepository.apiService.downloadAppointmentPdf(info.getObjectId());
            AppointmentPdfHandler action = new AppointmentPdfHandler(appointmentsRepository, info);
            downloadAppointmentPdf.getClass();
            // getClass() above throws if the API call returned null. Otherwise SingleMap applies
            // the handler, which holds the repository and the info, to the response when the
            // Single is subscribed.
            result = new io.reactivex.internal.operators.single.SingleMap<>(downloadAppointmentPdf, action);
        }
        return result;
    }
}
