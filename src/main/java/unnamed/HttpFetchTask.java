/*
 * Performs one request on the stored URL, reads the whole response body into memory, and passes
 * the status, any IOException, the body and the headers to deliverResult. That method posts a
 * FetchResultRunnable carrying them onto the owner's executor, so the callback side runs there
 * rather than on the thread that called run.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
   public final FetchCallback callback;
   public final DisabledEventCheck owner;
   public final URL url;

   public HttpFetchTask(DisabledEventCheck owner, String eventName, URL url, FetchCallback callback) {
      this.owner = owner;
      // A null eventName is rejected here, before url and callback are assigned.
      Preconditions.checkNotNull(eventName);
      this.url = url;
      this.callback = callback;
   }

   public final void deliverResult(final int statusCode, final IOException exception, final byte[] response, final Map headers) {
      TaskExecutor2 executor = this.owner.app.executor;
      AnalyticsApp.checkNotNull(executor);
      // Checks the executor is non-null, then queues the result instead of handling it on the
      // calling thread.
      executor.execute(new FetchResultRunnable(this, statusCode, exception, response, headers));
   }

   @Override
   public final void run() {
      TaskExecutor2 executor = this.owner.app.executor;
      AnalyticsApp.checkNotNull(executor);
      // Prepares the executor before any network work starts.
      executor.prepare();

      IOException ioException = null;
      HttpURLConnection urlConnection = null;
      // These defaults stay in place if the connection fails early, so delivery then carries
      // status 0 and null body and headers along with the exception.
      int respCode = 0;
      byte[] response = null;
      Map respHeaders = null;

      try {
         URLConnection conn = this.url.openConnection();
         if (!(conn instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
         }

         urlConnection = (HttpURLConnection)conn;
         urlConnection.setDefaultUseCaches(false);
         this.owner.app.getClass();
         // Connect timeout is 60000 ms (60 s) and read timeout 61000 ms (61 s).
         urlConnection.setConnectTimeout(60000);
         this.owner.app.getClass();
         urlConnection.setReadTimeout(61000);
         // Redirects are not followed, so a 3xx status is reported as it is.
         urlConnection.setInstanceFollowRedirects(false);
         urlConnection.setDoInput(true);
         respCode = urlConnection.getResponseCode();
         respHeaders = urlConnection.getHeaderFields();
         InputStream inputStream = null;
         byte[] body;

         try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // For an error status such as 404, getInputStream throws IOException, so status and
            // headers are already set while the body stays null.
            inputStream = urlConnection.getInputStream();

            byte[] chunk = new byte[1024];
            while (true) {
               int bytesRead = inputStream.read(chunk);
               // Reads in 1024-byte chunks until read returns -1 at end of stream.
               if (bytesRead <= 0) {
                  break;
               }
               baos.write(chunk, 0, bytesRead);
            }

            body = baos.toByteArray();
         } finally {
            if (inputStream != null) {
               inputStream.close();
            }
         }

         // the body is delivered only once the stream was closed without error
         response = body;
      } catch (IOException ex) {
         ioException = ex;
      } finally {
         if (urlConnection != null) {
            // Disconnects before delivering, whether or not the request succeeded.
            urlConnection.disconnect();
         }
         // Runs in finally, so each run delivers once on both success and IOException, and also
         // before any unchecked exception propagates.
         deliverResult(respCode, ioException, response, respHeaders);
      }
   }
}
