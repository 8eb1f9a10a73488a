/*
 * Builds, but does not enqueue, an Android DownloadManager request for a PDF file when call()
 * runs. The URL pattern is filled with the endpoint, object id and query parameter, passed through
 * the double-slash helper and parsed. The request carries the access token as a bearer
 * Authorization header and the gateway storage's user agent. The file name serves both as the
 * notification title and as the target file in the public Downloads directory.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

public final class DownloadRequestTask implements Callable {
    public final DownloadGateway gateway;
    public final FileDownloadInfo info;
    public final String urlPattern;
    public final String queryParam;

    public DownloadRequestTask(DownloadGateway downloadGateway, FileDownloadInfo fileDownloadInfo, String str, String str2) {
        this.gateway = downloadGateway;
        this.info = fileDownloadInfo;
        this.urlPattern = str;
        this.queryParam = str2;
    }

    @Override
    public final Object call() {
        DownloadGateway downloadGateway = this.gateway;
        // Each captured value is null-checked before any work, so a missing field fails here
        // rather than inside the request builder.
        NullChecks.checkNotNullParameter("this$0", downloadGateway);
        FileDownloadInfo fileDownloadInfo = this.info;
        NullChecks.checkNotNullParameter("$info", fileDownloadInfo);
        String str2 = this.urlPattern;
        NullChecks.checkNotNullParameter("$urlPattern", str2);
        String str3 = this.queryParam;
        NullChecks.checkNotNullParameter("$queryParam", str3);
        // Arguments fill the pattern's placeholders in order: endpoint, then object id, then query
        // parameter; a pattern with more than three placeholders throws
        // MissingFormatArgumentException.
        String str = String.format(str2, Arrays.copyOf(new Object[]{fileDownloadInfo.getApiEndpoint(), fileDownloadInfo.getObjectId(), str3}, 3));
        NullChecks.checkParameterIsNotNull("format(this, *args)", str);
        Uri parse = Uri.parse(ColorSpaceUtils.Companion.fixDoubleSlashesInUrl(str));
        NullChecks.checkParameterIsNotNull("parse(this)", parse);
        String buildUserAgent = downloadGateway.storage.buildUserAgent();
        String str4 = "Bearer " + fileDownloadInfo.getAccessToken();
        String str5 = fileDownloadInfo.getFileName();
        DownloadManager.Request title = new DownloadManager.Request(parse).setTitle(str5);
        DownloadManager.Request notificationVisibility = title.setMimeType("application/pdf;charset=UTF-8").addRequestHeader("Authorization", str4).addRequestHeader("User-Agent", buildUserAgent).setAllowedNetworkTypes(3).setNotificationVisibility(1);
        // The destination file takes the same name as the title, so two files with one name land
        // on the same path in Downloads.
        DownloadManager.Request destinationInExternalPublicDir = notificationVisibility.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, str5);
        destinationInExternalPublicDir.allowScanningByMediaScanner();
        return destinationInExternalPublicDir;
    }
}
