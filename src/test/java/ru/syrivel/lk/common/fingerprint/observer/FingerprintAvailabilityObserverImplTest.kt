/*
 * Checks that the observer's fingerprint availability follows the device: with a sensor but no
 * enrolled finger it emits false, and it emits true once a finger is enrolled and onForeground is
 * called. Reprint is initialized with the application before the observer is built, and
 * Robolectric's fingerprint manager shadow supplies the device state.
 */
package ru.syrivel.lk.common.fingerprint.observer

import android.app.Application
import android.hardware.fingerprint.FingerprintManager
import com.github.ajalt.reprint.core.Reprint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.annotation.Config
import unnamed.FingerprintFlowFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintAvailabilityObserverImplTest {

    @Test
    fun availableOnlyWithSensorAndEnrolledFinger() {
        val app = RuntimeEnvironment.getApplication()
        Reprint.initialize(app)
        val fingerprints: ShadowFingerprintManager = Shadow.extract(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        val observer = FingerprintAvailabilityObserverImpl(FingerprintFlowFactory())
        val availability = observer.provide().test()

        // The observer picks up the enrolled finger when onForeground is called next.
        fingerprints.setDefaultFingerprints(1)
        observer.onForeground()

        // The early subscriber saw both values, and a new subscription starts at true.
        availability.assertValues(false, true)
        assertEquals(true, observer.provide().blockingFirst())
    }
}
