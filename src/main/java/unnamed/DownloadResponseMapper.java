package unnamed;

import java.io.IOException;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

/**
 * Adapts a response callback to the gateway. Every ApiResponse is passed to handleResponse
 * together with the download info fixed at construction.
 */
public final class DownloadResponseMapper implements Function2 {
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
        // A ClassCastException is thrown here if the argument is not an ApiResponse.
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", downloadGateway);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$downloadInfo", fileDownloadInfo);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("response", apiResponse);
        return downloadGateway.handleResponse(fileDownloadInfo, apiResponse);
    }
}
