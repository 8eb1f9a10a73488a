/*
 * Dagger Android injector builder for the medical info survey dialog fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment;

public abstract class MedicalInfoSurveyDialogFragmentBuilder extends AndroidInjector.Builder<MedicalInfoSurveyDialogFragment> {
}
