/*
 * Checks that a CheckableImageView built from code with no attributes starts checked, and that one
 * toggle clears both its checked flag and the checked entry in its drawable state.
 */
package ru.syrivel.lk.telemed.room.view.custom

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckableImageViewTest {

    @Test
    fun toggleFlipsTheCheckedDrawableState() {
        val view = CheckableImageView(RuntimeEnvironment.getApplication(), null)
        assertTrue(view.drawableState.contains(android.R.attr.state_checked))

        view.toggle()

        // Both are asserted because selector drawables read the drawable state, not the flag.
        assertFalse(view.isChecked)
        assertFalse(view.drawableState.contains(android.R.attr.state_checked))
    }
}
