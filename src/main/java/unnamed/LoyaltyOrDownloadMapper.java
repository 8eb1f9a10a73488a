/*
 * Maps one incoming value in one of two ways, chosen by the caseId fixed at construction. Case 0
 * pairs the stored EHR records with a loyalty result in a dashboard cell. Any other caseId treats
 * the value as an access token and builds an authorized DownloadManager request for a file. It
 * then returns a Single that enqueues the request through the downloader's gateway and flat-maps
 * the outcome with a gateway mapper. What first and second must hold depends on caseId, and a
 * mismatch fails the casts with ClassCastException.
 */
package unnamed;

import android.app.DownloadManager;
import android.os.Environment;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.download.model.FileDownloadMetadata;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;

public final class LoyaltyOrDownloadMapper implements Function {
   /**
    * Only 0 selects the loyalty branch; every other value, negative ones included, takes the
    * download branch.
    */
   public final int caseId;
   public final Object first;
   public final Object second;

   @Override
   public final Object apply(Object value) {
      switch(this.caseId) {
         case 0: {
            // This branch reads only second; first is not consulted here.
            EhrRecords ehrData = (EhrRecords)this.second;
            LoyaltyProgramResult result = (LoyaltyProgramResult)value;
            return new DashboardEhrSelectorCell(ehrData, result);
         }
         default: {
            FileDownloader downloader = (FileDownloader)this.first;
            FileDownloadMetadata file = (FileDownloadMetadata)this.second;
            String accessToken = (String)value;
            DownloadManager.Request request = new DownloadManager.Request(file.uri);
            String fileName = file.name;
            // String.concat throws NullPointerException on a null token, so the mapper fails
            // before any request is built.
            DownloadManager.Request authorizedRequest = request.setTitle(fileName).setMimeType(file.mimeType)
                  .addRequestHeader("Authorization", "Bearer ".concat(accessToken));
            UserAgentProvider userAgentProvider = downloader.userAgentProvider;
            // 3 combines NETWORK_MOBILE (1) and NETWORK_WIFI (2), and 1 is
            // VISIBILITY_VISIBLE_NOTIFY_COMPLETED; the file name is reused as the file's name in
            // the public Downloads folder.
            DownloadManager.Request downloadRequest = authorizedRequest.addRequestHeader("User-Agent", userAgentProvider.getUserAgent())
                  .setAllowedNetworkTypes(3).setNotificationVisibility(1)
                  .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManagerGateway downloadGateway = downloader.downloadGateway;
            DownloadEnqueueTask enqueueTask = new DownloadEnqueueTask(downloadGateway, downloadRequest);
            CallableSingle enqueueSingle = new CallableSingle<>(enqueueTask);
            DownloadGatewayMapper mapper = new DownloadGatewayMapper(0, downloadGateway);
            return new SingleFlatMap<>(enqueueSingle, mapper);
         }
      }
   }

   public LoyaltyOrDownloadMapper(int caseId, Object first, Object second) {
      this.caseId = caseId;
      this.first = first;
      this.second = second;
   }
}
