/*
 * Samples used JVM and native heap memory, stamped with the current time, each time collect is
 * called, and appends that sample to the given collection data.
 */
package unnamed;

import android.os.Debug;

import io.sentry.ICollector;
import io.sentry.MemoryCollectionData;
import io.sentry.PerformanceCollectionData;

import org.jetbrains.annotations.ApiStatus;

/**
 * Collects memory usage information using {@link Runtime#totalMemory()} for JVM-allocated memory
 * and {@link Debug#getNativeHeapSize()} for natively allocated memory.
 */
@ApiStatus.Internal
public final class MemoryUsageCollector implements ICollector {

  public MemoryUsageCollector() {}

  @Override
  public void collect(PerformanceCollectionData event) {
    final long currentTimestamp = System.currentTimeMillis();
    final Runtime r = Runtime.getRuntime();
    // Used memory is allocated minus free: 64 MB total with 16 MB free gives 48 MB.
    final long jvmUsedMemory = r.totalMemory() - r.freeMemory();
    final long nativeUsedMemory =
        Debug.getNativeHeapSize() - Debug.getNativeHeapFreeSize();

    final MemoryCollectionData memorySnapshot =
        new MemoryCollectionData(currentTimestamp, jvmUsedMemory, nativeUsedMemory);

    event.addMemoryData(memorySnapshot);
  }

  /**
   * Needs no preparation before collecting, so setup does nothing.
   */
  @Override
  public void setup() {}
}
