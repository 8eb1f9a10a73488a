/*
 * Creates threads through the default factory, each named by a prefix and a shared running
 * counter.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicLong counter;
  public final String prefix;

  public NamedThreadFactory(String prefix, AtomicLong counter) {
    this.prefix = prefix;
    this.counter = counter;
  }

  @Override
  public final Thread newThread(Runnable r) {
    Thread thread = Executors
        .defaultThreadFactory()
        .newThread(new RunnableWrapper(r));
    // With prefix "io-" and the counter at 5, the thread is named "io-5". Factories sharing one
    // AtomicLong never hand out the same number.
    thread.setName(prefix + counter.getAndIncrement());
    return thread;
  }
}
