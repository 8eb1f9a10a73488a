/*
 * Pairs an in-process lock with a lock file named after a given name in a given directory.
 * Instances built for the same file path share one ReentrantLock through a static registry, so
 * threads in this process serialize on it. The release method closes the file channel, if one is
 * set, and then unlocks that lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class CrossProcessLock {
    public static final HashMap<String, Lock> lockRegistry = new HashMap<>();
    public FileChannel channel;
    public final File lockFile;
    public final boolean shared;
    public final Lock threadLock;

    public CrossProcessLock(String str, File file, boolean z) {
        // For example, the name "db" and the directory d give the file d/db.lck.
        this.lockFile = new File(file, Intrinsics.stringPlus(str, ".lck"));
        String absolutePath = this.lockFile.getAbsolutePath();
        // Registry access is synchronized, so two threads creating locks for the same path get the
        // same lock object.
        synchronized (lockRegistry) {
            Lock reentrantLock = lockRegistry.get(absolutePath);
            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                lockRegistry.put(absolutePath, reentrantLock);
            }
            this.threadLock = reentrantLock;
        }
        this.shared = z;
    }

    public final void release() {
        if (this.channel != null) {
            try {
                // Close errors are ignored, so the unlock below still runs.
                this.channel.close();
            } catch (IOException e) {
            }
        }
        // The calling thread must hold this lock; ReentrantLock.unlock throws
        // IllegalMonitorStateException otherwise.
        this.threadLock.unlock();
    }
}
