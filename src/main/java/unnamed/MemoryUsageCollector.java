package unnamed;

import android.os.Debug;

import org.jetbrains.annotations.ApiStatus;

/**
 * Collects memory usage information using {@link Runtime#totalMemory()} for JVM-allocated memory
 * and {@link Debug#getNativeHeapSize()} for natively allocated memory.
 */
@ApiStatus.Internal
public final class MemoryUsageCollector implements EventListener {

  public MemoryUsageCollector() {}

  /**
   * Replaces any earlier memoryData with used JVM and native heap bytes, stamped with wall-clock
   * milliseconds.
   */
  @Override
  public void onEvent(Event event) {
    final long currentTimestamp = System.currentTimeMillis();
    final Runtime r = Runtime.getRuntime();
    // Used bytes are total minus free: 64 MB total with 24 MB free gives 40 MB.
    final long jvmUsedMemory = r.totalMemory() - r.freeMemory();
    final long nativeUsedMemory =
        Debug.getNativeHeapSize() - Debug.getNativeHeapFreeSize();

    final MemorySnapshot memorySnapshot =
        new MemorySnapshot(currentTimestamp, jvmUsedMemory, nativeUsedMemory);

    event.memoryData = memorySnapshot;
  }

  @Override
  public void onComplete() {}
}
