/*
 * Reads each core's maximum frequency from sysfs and keeps the results in the list held by
 * SharedRegistry.INSTANCE, so later calls return that list without touching the file system. Cores
 * are scanned in listFiles order, which is not sorted, so list positions need not match core
 * numbers.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CpuFrequencyReader implements Callable {

    /**
     * Returns the maximum frequency of each CPU core in MHz, reading it from sysfs
     * and caching it on first use.
     */
    @Override
    public final Object call() {
        ArrayList result;
        SharedRegistry sharedRegistry = SharedRegistry.INSTANCE;
        ArrayList cachedFrequencies = sharedRegistry.entries;
        // An empty list means the cache is not filled yet; if no core yields a value, the list
        // stays empty and the next call scans again.
        if (cachedFrequencies.isEmpty()) {
            File[] cpuDirs = new File("/sys/devices/system/cpu").listFiles();
            // listFiles gives null when the directory is missing or unreadable; a fresh empty list
            // is returned and nothing is cached.
            if (cpuDirs == null) {
                result = new ArrayList();
            } else {
                for (File file : cpuDirs) {
                    // The pattern takes cpu0, cpu12 and so on, and skips siblings such as cpufreq
                    // or cpuidle.
                    if (file.getName().matches("cpu[0-9]+")) {
                        File maxFreqFile = new File(file, "cpufreq/cpuinfo_max_freq");
                        if (maxFreqFile.exists() && maxFreqFile.canRead()) {
                            long maxFrequency;
                            try {
                                String str = AppHelpers.readTextFile(maxFreqFile);
                                if (str == null) {
                                    continue;
                                }
                                maxFrequency = Long.parseLong(str.trim());
                            } catch (NumberFormatException | IOException e) {
                                // A core whose file is empty or not a number is left out, so the
                                // list can hold fewer entries than there are cores.
                                continue;
                            }
                            // cpuinfo_max_freq is in kHz, so 2400000 / 1000 gives 2400; integer
                            // division drops any remainder.
                            cachedFrequencies.add(Integer.valueOf((int) (maxFrequency / ((long) 1000))));
                        }
                    }
                }
                result = cachedFrequencies;
            }
        } else {
            result = cachedFrequencies;
        }
        return result;
    }
}
