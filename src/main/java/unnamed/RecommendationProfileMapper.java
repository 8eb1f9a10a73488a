/*
 * Maps a health record to a personal recommendation profile, picking a target group from the
 * record's age band, its gender and the children flag fixed at construction. Bands are tried in
 * the order YOUNG, MIDDLE, UPPER_MIDDLE, GROWN, so the first matching band wins. A missing gender
 * or an age in no band returns the result of FragmentUtils.failure. Otherwise the profile comes
 * back wrapped in an RxJava Single.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender;
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationProfile;
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationTargetGroup;

public final class RecommendationProfileMapper implements io.reactivex.functions.Function {

	public final Object componentHolder;
	public final boolean hasChildren;

	public RecommendationProfileMapper(Object componentHolder, boolean hasChildren) {
		this.componentHolder = componentHolder;
		this.hasChildren = hasChildren;
	}

	@Override
	public final Object apply(Object obj) {
		PersonalRecommendationProfile personalRecommendationProfile;
		PersonalRecommendationTargetGroup personalRecommendationTargetGroup;
		// The input must be an EhrModel; any other type fails this cast with ClassCastException.
		PatientGender gender = ((EhrModel) obj).getGender();
		personalRecommendationProfile = null;

		// Gender is checked before age, so a record lacking both reports the gender message.
		if (gender == null) {
			return FragmentUtils.failure("Gender must be provided");
		}

		int yearsOld = ((EhrModel) obj).getYearsOld();
		boolean hasChildren = this.hasChildren;
		// Age bands are inclusive [min, max] ranges
		if (yearsOld <= AgeBands.YOUNG.max && AgeBands.YOUNG.min <= yearsOld) {
			 personalRecommendationProfile = new PersonalRecommendationProfile(
					 yearsOld,gender,
					 PersonalRecommendationTargetGroup.YOUNG
			 );
		}
		else {
			if (yearsOld <= AgeBands.MIDDLE.max && AgeBands.MIDDLE.min <= yearsOld)
			{
				// Only the middle band consults the children flag: a female with children gets
				// MIDDLE_WITH_CHILDREN_FEMALE, and anyone without children gets
				// MIDDLE_WITHOUT_CHILDREN.
				if (hasChildren) {
					personalRecommendationTargetGroup = gender == PatientGender.MALE
							? PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_MALE
							: PersonalRecommendationTargetGroup.MIDDLE_WITH_CHILDREN_FEMALE;
				} else {
					personalRecommendationTargetGroup = PersonalRecommendationTargetGroup.MIDDLE_WITHOUT_CHILDREN;
				}
				personalRecommendationProfile = new PersonalRecommendationProfile(yearsOld, gender,personalRecommendationTargetGroup);
			}
			else
			{
				if (yearsOld <= AgeBands.UPPER_MIDDLE.max && AgeBands.UPPER_MIDDLE.min <= yearsOld)
				{
					// Any gender other than MALE falls into the female group here.
					personalRecommendationTargetGroup = gender == PatientGender.MALE
							? PersonalRecommendationTargetGroup.UPPER_MIDDLE_MALE
							: PersonalRecommendationTargetGroup.UPPER_MIDDLE_FEMALE;
					personalRecommendationProfile = new PersonalRecommendationProfile(yearsOld, gender,personalRecommendationTargetGroup);
				}
				else
				{
					// No else follows, so an age outside all four bands leaves the profile null.
					if (yearsOld <= AgeBands.GROWN.max && AgeBands.GROWN.min <= yearsOld)
					{
						personalRecommendationProfile = new PersonalRecommendationProfile(yearsOld, gender,PersonalRecommendationTargetGroup.GROWN);
					}
				}
			}
		}
		return personalRecommendationProfile == null ? FragmentUtils.failure("No target group") : io.reactivex.Single.just(personalRecommendationProfile);
	}
}
