package ru.syrivel.lk.data.download.gateways

import renrerel.kotlin.exceptions.NoConnectionException
import ru.syrivel.lk.data.download.api.DownloadFileApiService
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import unnamed.ApiResponse
import unnamed.CacheFileProvider
import unnamed.ToggleState
import unnamed.FileDownloader2
import unnamed.JsonInput
import unnamed.Single
class DownloadToInternalStorageGatewayImpl(
    private val connectivity: ToggleState,
    private val storage: CacheFileProvider,
    private val downloadApi: DownloadFileApiService
) : FileDownloader2 {
    /**
     * Lazy, so connectivity is checked only once, at the first access. Later accesses
     * return that same exception instance.
     */
    val error: Lazy<Throwable> = lazy {
        if (connectivity.isVisible) {
            return@lazy IllegalStateException(
                "Can't save file: response body is empty or null"
            )
        } else {
            return@lazy NoConnectionException()
        }
    }

    override fun download(file: FileDownloadMetadata): Single<ApiResponse<JsonInput>> {
        // Преобразуем Uri в строку
        val urlString = file.uri.toString()
        // Используем полученный URL для загрузки файла
        return downloadApi.downloadFile(urlString)
            .map { response ->
                // Сохраняем тело ответа в файл; без тела ответа — ошибка
                val `input` = response.body()?.source()
                if (`input` != null) {
                    // The file is written before the response is passed on, so subscribers get the
                    // response only after saving.
                    storage.saveAsCacheFile(file.fileName, `input`)
                } else {
                    throw if (connectivity.isVisible) {
                        IllegalStateException("Can't save file: response body is empty or null")
                    } else {
                        NoConnectionException()
                    }
                }
                response
            }
    }
}
