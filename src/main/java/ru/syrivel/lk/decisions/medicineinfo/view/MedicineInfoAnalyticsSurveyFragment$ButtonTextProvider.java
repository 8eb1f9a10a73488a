/*
 * Supplies the string resource id for the medicine-info survey button as a shared singleton
 * Function0; invoke returns the id boxed as an Integer, which the fragment's lazy value later
 * unboxes through Number.
 */
package ru.syrivel.lk.decisions.medicineinfo.view;

import kotlin.jvm.functions.Function0;
import unnamed.LambdaBase;

public final class MedicineInfoAnalyticsSurveyFragment$ButtonTextProvider extends LambdaBase implements Function0 {
  public static final MedicineInfoAnalyticsSurveyFragment$ButtonTextProvider INSTANCE;

  @Override
  public final Object invoke() {
    return ru.avapeter.selfservice.R.string.decision_detail_medicine_info_button;
  }

  public MedicineInfoAnalyticsSurveyFragment$ButtonTextProvider() {
    super(0);
  }

  static {
    INSTANCE = new MedicineInfoAnalyticsSurveyFragment$ButtonTextProvider();
  }
}
