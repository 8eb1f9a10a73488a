package unnamed

import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Saves an appointment PDF fetched by id (UseAppointmentTypeFunction's API branch) through the
 * repository's save step.
 */
internal class AppointmentPdfHandler(
    private val repository: AppointmentsRepository3,
    private val info: FileDownloadInfo,
) : Function<Response<ResponseBody>, FileResult> {

    override fun apply(response: Response<ResponseBody>): FileResult = repository.saveFile(info, response)
}
