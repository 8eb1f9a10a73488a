/*
 * Supplies the string resource id for the medicine-info survey question as a shared singleton
 * Function0; invoke returns the id boxed as an Integer, which the fragment's lazy value later
 * unboxes through Number.
 */
package ru.syrivel.lk.decisions.medicineinfo.view;

import kotlin.jvm.functions.Function0;
import unnamed.LambdaBase;

public final class MedicineInfoAnalyticsSurveyFragment$QuestionTextProvider extends LambdaBase implements Function0 {
  public static final MedicineInfoAnalyticsSurveyFragment$QuestionTextProvider INSTANCE;

  @Override
  public final Object invoke() {
    return ru.avapeter.selfservice.R.string.decision_detail_medicine_info_question;
  }

  public MedicineInfoAnalyticsSurveyFragment$QuestionTextProvider() {
    super(0);
  }

  static {
    INSTANCE = new MedicineInfoAnalyticsSurveyFragment$QuestionTextProvider();
  }
}
