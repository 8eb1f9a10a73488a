/*
 * Exposes FeatureToggles.contactFeedback as a property reference object. Its get method casts the
 * argument to FeatureToggles, so any other argument type throws ClassCastException.
 */
package ru.syrivel.lk.contacts.model

import kotlin.jvm.internal.PropertyReference1Impl
import unnamed.FeatureToggles

internal object ContactsDepartmentsViewModelDelegateUpdateViewState2 :
  PropertyReference1Impl(FeatureToggles::class, "contactFeedback", "getContactFeedback()Z") {
  public override fun get(firstParam: Any?): Any = (firstParam as FeatureToggles)
      .contactFeedback
}
