/*
 * Serves as an RxJava mapping step: each emitted Retrofit response becomes whatever the gateway's
 * saveFile returns for it.
 */
package unnamed;

import java.io.IOException;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

/**
 * Adapts a response callback to the gateway. Every response is passed to saveFile
 * together with the download info fixed at construction.
 */
public final class DownloadResponseMapper implements io.reactivex.functions.Function {
    /**
     * Declared as ExaminationsGateway but read back as a DownloadGateway in apply, so the gateway
     * type must be usable as one.
     */
    public final ExaminationsGateway gateway;
    public final FileDownloadInfo downloadInfo;

    public DownloadResponseMapper(ExaminationsGateway examinationsGateway, FileDownloadInfo fileDownloadInfo) {
        this.gateway = examinationsGateway;
        this.downloadInfo = fileDownloadInfo;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        DownloadGateway downloadGateway = this.gateway;
        FileDownloadInfo fileDownloadInfo = this.downloadInfo;
        // A value that is not a retrofit2.Response fails here with ClassCastException before any
        // check runs.
        retrofit2.Response apiResponse = (retrofit2.Response) obj;
        // All three checks run before saveFile is reached, so the gateway is never called with
        // these values missing.
        NullChecks.checkNotNullParameter("this$0", downloadGateway);
        NullChecks.checkNotNullParameter("$downloadInfo", fileDownloadInfo);
        NullChecks.checkNotNullParameter("response", apiResponse);
        // An IOException thrown by saveFile leaves apply unchanged and so reaches the stream as an
        // error.
        return downloadGateway.saveFile(fileDownloadInfo, apiResponse);
    }
}
