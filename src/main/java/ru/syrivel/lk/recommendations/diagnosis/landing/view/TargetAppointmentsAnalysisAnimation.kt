/*
 * A FrameLayout that inflates its content from a layout resource when it is built. It also
 * declares a sealed set of four analysis steps, each naming the string resource for its finished
 * state.
 */
package ru.syrivel.lk.recommendations.diagnosis.landing.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * There are no default parameters, so JvmOverloads yields only the (Context, AttributeSet)
 * constructor, which is the signature the layout inflater calls.
 */
internal class TargetAppointmentsAnalysisAnimation @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  init {
    // The inflated views are attached directly to this FrameLayout as their root.
    inflate(context, R.layout.view_target_appointments_analysis_animation, this)
  }

  sealed class AnalysisStep {
    /**
     * StringRes is placed on the getter, so lint checks that values read from labelRes are used as
     * string resource ids.
     */
    @get:StringRes
    abstract val labelRes: Int

    class Step1 : AnalysisStep() {
      override val labelRes: Int = R.string.target_appointments_data_analysis_animation_step_1_finish
    }

    class Step2 : AnalysisStep() {
      override val labelRes: Int = R.string.target_appointments_data_analysis_animation_step_2_finish
    }

    class Step3 : AnalysisStep() {
      override val labelRes: Int = R.string.target_appointments_data_analysis_animation_step_3_finish
    }

    class Step4 : AnalysisStep() {
      override val labelRes: Int = R.string.target_appointments_data_analysis_animation_step_4_finish
    }
  }
}
