/*
 * Adapts a download call into a MediaLoader: apply casts its input to an ApiResponse and passes
 * it, with the stored FileDownloadInfo, to the repository's download method as a DownloadGateway,
 * returning whatever that yields.
 */
package unnamed;

import java.io.IOException;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

public final class DownloadResponseMapper2 implements MediaLoader {
    public final VaccinationsRepository2 repository;
    public final FileDownloadInfo downloadInfo;

    public DownloadResponseMapper2(VaccinationsRepository2 repository, FileDownloadInfo downloadInfo) {
        this.repository = repository;
        this.downloadInfo = downloadInfo;
    }

    /**
     * A non-ApiResponse input throws ClassCastException; the null checks run repository, then
     * downloadInfo, then response, so a null repository is reported first.
     */
    @Override public final Object apply(Object input) throws IOException {
        ApiResponse response = (ApiResponse) input;
        DownloadGateway dataSource = this.repository;
        NullChecks.checkParameter("this$0", dataSource);
        FileDownloadInfo downloadInfo = this.downloadInfo;
        NullChecks.checkParameter("$downloadInfo", downloadInfo);
        NullChecks.checkParameter("response", response);
        return dataSource.download(downloadInfo, response);
    }
}
