/*
 * Prepares and saves PDF downloads for several record kinds. createFileDownloadInfo captures the
 * current access token, the API endpoint URL and a file name, optionally with a formatted date.
 * downloadPdf passes that info, a PdfType URL pattern and a query parameter to
 * DownloadRequestTask, then hands the resulting request to the scheduler's enqueue. saveFile is a
 * separate path that writes a successful API response body directly to a file and returns a
 * FileResult.
 */
package ru.syrivel.lk.data.common.sharing

import android.app.DownloadManager
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import java.io.IOException
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import unnamed.ApiEndpointGateway
import unnamed.ApiResponse
import unnamed.CacheFileProvider
import unnamed.CommonHelpers
import unnamed.DownloadCompleteObserver
import unnamed.DownloadRequestTask
import unnamed.FileDownloadInfo
import unnamed.FileResult
import unnamed.JsonInput
import unnamed.UserAgentBuilder
import unnamed.ViewStateStore

internal abstract class DownloadGateway(
    private val context: CacheFileProvider,
    private val endpointProvider: ViewStateStore,
    private val scheduler: DownloadCompleteObserver,
    private val dateTimeFormatter: DateTimeFormatter,
    private val apiEndpointGateway: ApiEndpointGateway,
    @JvmField val storage: UserAgentBuilder,
) {

    /**
     * Reads the whole body into memory and writes it under fileInfo.fileName, always labelling it
     * application/pdf. A failed status, a null body or a null source all end in Error. IOException
     * from reading or writing is thrown to the caller, not wrapped.
     */
    @Throws(IOException::class)
    fun saveFile(
        fileInfo: FileDownloadInfo,
        response: ApiResponse<JsonInput>,
    ): FileResult {
        if (response.isSuccessful) {
            response.body()?.let { body ->
                body.source()?.readByteArray()?.let { bytesNotNull ->
                    val uri = CommonHelpers.writeFileBytes(context, fileInfo.fileName, bytesNotNull)
                    return FileResult.Success(uri, fileInfo.fileName, "application/pdf")
                }
            }
        }
        return FileResult.Error(IllegalStateException("Can not save file: response body is empty or null"))
    }

    /**
     * Nothing runs until subscription. The callable's result is cast to DownloadManager.Request
     * before enqueue, so any other type fails the stream with ClassCastException.
     */
    fun downloadPdf(
        type: PdfType,
        downloadFileInfo: FileDownloadInfo,
        queryParam: String,
    ): SingleFlatMap<*, *> {
        return SingleFlatMap(
            SingleFromCallable(
                DownloadRequestTask(this, downloadFileInfo, type.pdfUrlPattern, queryParam),
            ),
            Function { request: Any? -> scheduler.enqueue(request as DownloadManager.Request) },
        )
    }

    /**
     * Token and endpoint are read at call time, so info built earlier keeps the old values.
     * Example: objectName "Report" with a model gives "Report <formatted date>.pdf"; with a null
     * model it gives "Report.pdf".
     */
    fun createFileDownloadInfo(
        objectId: String,
        objectName: String,
        model: DateTimeModel?,
    ): FileDownloadInfo {
        val accessToken = endpointProvider.get().accessToken
        val apiEndpoint = apiEndpointGateway.getCurrentEndpoint().url.toString()
        val dateTimeModel: String? = model?.let {
            dateTimeFormatter.formatDayMonthYear(DateModel(it.date))
        }
        return FileDownloadInfo(
            objectId = objectId,
            fileName = dateTimeModel?.let { date -> "$objectName $date.pdf" } ?: "$objectName.pdf",
            accessToken = accessToken,
            apiEndpoint = apiEndpoint,
        )
    }

    /**
     * Positional String.format patterns. VACCINE alone has a third slot, for infectionType.
     */
    enum class PdfType(val pdfUrlPattern: String) {
        ANALYSIS("%1\$s/medical-test/%2\$s/file"),
        DECISION("%1\$s/decision/%2\$s/file"),
        VACCINE("%1\$s/vaccines/%2\$s/file?infectionType=%3\$s"),
        EXAMINATION("%1\$s/exam/%2\$s/file"),
        APPOINTMENT("%1\$s/online-appointments/%2\$s/file")
    }

}
