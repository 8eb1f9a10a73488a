/*
 * Records timing, status code and any Content-Length and Content-Type of a response into
 * NetworkRequestMetrics and finishes it. Only then does it pass the same response to the wrapped
 * handler and return that handler's result.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

// Wrapper around a {@link ResponseHandler} which records network level metrics
// for http requests / responses.
public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final NetworkRequestMetrics metrics;

  public MetricsResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, NetworkRequestMetrics metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public T handleResponse(HttpResponse httpResponse) throws IOException {
    // The timer is read before the delegate runs, so the delegate's processing time is not
    // included.
    metrics.setTimeToResponseCompletedMicros(timer.iWxGtQnFK3Ejj4XQu0());
    metrics.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());

    Long responseContentLength = HttpResponseHeaders.getContentLength(httpResponse);
    // A missing header yields null, which leaves that metric unset rather than recording zero.
    if (responseContentLength != null) {
      metrics.setResponsePayloadBytes(responseContentLength.longValue());
    }

    String responseContentType = HttpResponseHeaders.getContentType(httpResponse);
    if (responseContentType != null) {
      metrics.setResponseContentType(responseContentType);
    }

    // Finishing happens before delegation, so metrics are recorded even when the delegate throws.
    metrics.finish();

    return delegate.handleResponse(httpResponse);
  }
}
