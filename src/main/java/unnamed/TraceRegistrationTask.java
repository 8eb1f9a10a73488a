/*
 * A Runnable that asks the builder to collect a metric for the captured timer, then appends any
 * non-null result to the builder's collectedMetrics.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class TraceRegistrationTask implements Runnable {

  public final TraceRecordBuilder builder;
  public final Timer timer;

  public TraceRegistrationTask(TraceRecordBuilder builder, Timer timer) {
    this.builder = builder;
    this.timer = timer;
  }

  @Override
  public void run() {
    com.google.firebase.perf.v1.J44KRH0nZ2CA768UcJxQf traceMetric = this.builder.collectMetric(timer);
    if (traceMetric != null) {
      builder.collectedMetrics.add(traceMetric);
    }
  }
}
