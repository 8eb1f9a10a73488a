/*
 * Plays a four-step "analysis" animation and then leaves for a diagnosis screen picked from the
 * potential diagnosis passed in the fragment arguments. When the fragment resumes, an RxJava
 * interval is started once and its ticks go to a CountdownConsumer built with the shared view
 * model. The observer on viewModel.selectedItem turns values 0 to 3 into check-box animations and
 * any other value into navigation. The isLoading flag on the view model keeps later resumes from
 * starting a second interval.
 */
package ru.syrivel.lk.recommendations.diagnosis.landing.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import java.util.concurrent.TimeUnit

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_target_appointments_landing.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.AnimatedCheckBoxView
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis.Endometriosis.RiskGroup
import ru.syrivel.lk.recommendations.diagnosis.diabetes.DiabetesFragmentArguments
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisArguments
import ru.syrivel.lk.recommendations.diagnosis.hypertension.HypertensionFragmentArguments
import ru.syrivel.lk.recommendations.diagnosis.landing.arguments.TargetAppointmentsLandingArguments
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsAnalysisAnimation.AnalysisStep

import unnamed.TokenRetriever
import unnamed.BundleFactory
import unnamed.CountdownConsumer
import io.reactivex.schedulers.Schedulers
import unnamed.StatefulViewModel
import unnamed.ViewExtensions
import io.reactivex.Observable
import unnamed.showBackButton as setHomeAsUpEnabled

class TargetAppointmentsLandingFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_target_appointments_landing

    /**
     * Must be assigned before onActivityCreated and onResume run. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StatefulViewModel

    /**
     * Unsynchronized lazy is enough because it is only read from lifecycle and LiveData callbacks.
     * Missing arguments, or a missing entry under "_ARG_KEY", fail with an
     * IllegalArgumentException naming the class. A parcelable of another type fails the cast with
     * a ClassCastException.
     */
    private val landingArguments: TargetAppointmentsLandingArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }) {
            "${TargetAppointmentsLandingArguments::class.java.name} not found in bundle"
        } as TargetAppointmentsLandingArguments
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Steps 0-3 animate the analysis, any later step opens the diagnosis screen
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer {
            // A null value is skipped. The labelled return leaves only this lambda, and the
            // observer stays registered.
            when (it ?: return@Observer) {
                0 -> animateStep(AnalysisStep.Step1())
                1 -> animateStep(AnalysisStep.Step2())
                2 -> animateStep(AnalysisStep.Step3())
                3 -> animateStep(AnalysisStep.Step4())
                else -> {
                    // A diagnosis of any subtype not listed below triggers no navigation, so the
                    // landing screen stays open.
                    when (val diagnosis = landingArguments.diagnosis) {
                        is PotentialDiagnosis.Diabetes -> {
                            // Each destination receives its arguments under its own key string,
                            // which the receiving fragment has to read back under the same key.
                            findNavController().navigate(
                                R.id.action_landing_to_diabetes,
                                BundleFactory.create(
                                    "DiabetesFragment_ARG_KEY" to DiabetesFragmentArguments(
                                        diagnosis = diagnosis,
                                        ehrModel = landingArguments.ehrModel
                                    )
                                )
                            )
                        }
                        is PotentialDiagnosis.Hypertension -> {
                            findNavController().navigate(
                                R.id.action_landing_to_hypertension,
                                BundleFactory.create(
                                    "HypertensionFragment_ARG_KEY" to HypertensionFragmentArguments(
                                        diagnosis = diagnosis,
                                        ehrModel = landingArguments.ehrModel
                                    )
                                )
                            )
                        }
                        is PotentialDiagnosis.Endometriosis -> {
                            // Built once and shared by both endometriosis routes. Only the
                            // destination and the bundle key differ.
                            val endometriosisArguments =
                                EndometriosisArguments(
                                    diagnosis = diagnosis,
                                    ehrModel = landingArguments.ehrModel
                                )
                            // A risk group other than the three listed here, if one exists, leads
                            // nowhere.
                            when (diagnosis.riskGroup) {
                                RiskGroup.NoRisk -> {
                                    findNavController().navigate(
                                        R.id.action_landing_to_endometriosis_no_risk,
                                        BundleFactory.create(
                                            "EndometriosisNoRiskFragment_ARG_KEY" to endometriosisArguments
                                        )
                                    )
                                }
                                // Groups Two and Three share one screen, while NoRisk has its own.
                                RiskGroup.Two, RiskGroup.Three -> {
                                    findNavController().navigate(
                                        R.id.action_landing_to_endometriosis_with_risk,
                                        BundleFactory.create(
                                            "EndometriosisWithFactorsFragment_ARG_KEY" to endometriosisArguments
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Each step type is mapped to its own check box inside the animation container, and that box
     * is handed the text of the step's labelRes. The call goes through the view's synthetic
     * property, so it is only valid while the fragment's view exists. The observer keeps to that
     * by being bound to viewLifecycleOwner.
     */
    internal fun animateStep(step: AnalysisStep) {
        val animation = targetAppointmentsLandingAnimation
        when (step) {
            is AnalysisStep.Step1 -> {
                animation.findViewById<AnimatedCheckBoxView>(R.id.targetAppointmentsAnimationStep1)
                    .animateCheckBox(ViewExtensions.getString(animation, step.labelRes))
            }
            is AnalysisStep.Step2 -> {
                animation.findViewById<AnimatedCheckBoxView>(R.id.targetAppointmentsAnimationStep2)
                    .animateCheckBox(ViewExtensions.getString(animation, step.labelRes))
            }
            is AnalysisStep.Step3 -> {
                animation.findViewById<AnimatedCheckBoxView>(R.id.targetAppointmentsAnimationStep3)
                    .animateCheckBox(ViewExtensions.getString(animation, step.labelRes))
            }
            is AnalysisStep.Step4 -> {
                animation.findViewById<AnimatedCheckBoxView>(R.id.targetAppointmentsAnimationStep4)
                    .animateCheckBox(ViewExtensions.getString(animation, step.labelRes))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the toolbar's up button so the user can go back from the landing screen.
        setupToolbar(targetAppointmentsLandingToolbar) {
            setHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the view model rather than the fragment. Returning to this screen
        // therefore does not start a second interval, and nothing here resets it.
        if (!viewModel.isLoading) {
            viewModel.isLoading = true
            // The first tick comes after 700 ms and then one every 900 ms on the computation
            // scheduler. take(5) stops after ticks 0 to 4, at about 700, 1600, 2500, 3400 and 4300
            // ms. That count of five matches the observer's four animation cases plus its one
            // navigation case. The disposable is handed to untilCleared instead of being stored in
            // the fragment.
            viewModel.untilCleared(
                Observable.interval(
                    700L, 900L, TimeUnit.MILLISECONDS, Schedulers.computation()
                )
                    .take(5L)
                    .subscribe(CountdownConsumer(5, viewModel))
            )
        }
    }
}
