package ru.syrivel.lk

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment

/**
 * Sets WorkManager up for the test's app, as the manifest's startup provider does on a device (it doesn't run under
 * Robolectric). WorkManager keeps its instance in statics, which outlive the app of an earlier test class in the same
 * run: they are cleared first, so each test's app gets its own.
 */
fun initWorkManager() {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
}
