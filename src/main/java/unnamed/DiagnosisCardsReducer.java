/*
 * Combines four pieces of recommendations screen state into one flat list of display items. reduce
 * casts its untyped arguments, then builds a general banner from the patient profile, one card per
 * potential diagnosis, an optional personal recommendation item and an optional vaccination
 * banner, each through a collaborator reached via the view model. The parts are concatenated in
 * the order vaccination banner, diagnosis cards, personal recommendation, general banner. An
 * unexpected sealed subtype or target-group branch raises NoWhenBranchMatchedException instead of
 * being skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup;
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;

public final class DiagnosisCardsReducer implements StateReducer {
    /**
     * Supplies the mappers and delegates whose fields reduce reads; the items themselves are built
     * inline here rather than by methods on those objects.
     */
    public final RecommendationsViewModel viewModel;

    public DiagnosisCardsReducer(RecommendationsViewModel recommendationsViewModel) {
        this.viewModel = recommendationsViewModel;
    }

    @Override
    public final Object reduce(Object obj, Object obj2, Object obj3, Object obj4) {
        List diagnosisCardItems = (List) obj;
        ScreenState2 recommendationsScreenState = (ScreenState2) obj2;
        PersonalRecommendationState personalRecommendationState = (PersonalRecommendationState) obj3;
        CardsState vaccinationState = (CardsState) obj4;
        RecommendationsViewModel viewModel = this.viewModel;
        GeneralRecommendationsMapper generalRecommendationsMapper = viewModel.generalRecommendationsMapper;
        // A bare getClass() call on a collaborator acts only as a null check: it throws
        // NullPointerException if the reference is null and otherwise has no effect.
        generalRecommendationsMapper.getClass();
        RuntimeChecks.checkNotNull("state", recommendationsScreenState);
        List bannerItems;
        // A banner is built only for the Content screen state; any other screen state contributes
        // no banner item.
        if (recommendationsScreenState instanceof ScreenState2.Content) {
            ScreenState2.Content content = (ScreenState2.Content) recommendationsScreenState;
            RecommendationTargetGroupMapper recommendationTargetGroupMapper = generalRecommendationsMapper.targetGroupMapper;
            recommendationTargetGroupMapper.getClass();
            GeneralRecommendationPatientProfile profile = content.profile;
            RuntimeChecks.checkNotNull("profile", profile);
            // The switch map turns the target group ordinal into a branch number. Branches 1 to 3
            // select the male text and image, 4 to 6 the female ones, and any other value falls to
            // default and throws.
            int[] switchMap = RecommendationTargetGroupMapper.WhenMappings.$SwitchMap$ru$syrivel$lk$domain$recommendations$common$model$GeneralRecommendationTargetGroup;
            GeneralRecommendationTargetGroup targetGroup = profile.targetGroup;
            int genderBranch = switchMap[targetGroup.ordinal()];
            StringsProvider stringsProvider = recommendationTargetGroupMapper.stringsProvider;
            String gender;
            switch (genderBranch) {
                case 1:
                case 2:
                case 3:
                    gender = stringsProvider.getString(R.string.general_recommendations_gender_male);
                    break;
                case 4:
                case 5:
                case 6:
                    gender = stringsProvider.getString(R.string.general_recommendations_gender_female);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The resolved gender word and the profile age are passed as the format arguments of
            // the banner title string.
            String title = stringsProvider.getFormattedString(R.string.general_recommendations_banner_title,
                    gender, profile.age);
            int imageResId;
            // The same lookup is repeated to pick the image, so for any target group the gender
            // text and the image come from the same branch.
            switch (switchMap[targetGroup.ordinal()]) {
                case 1:
                case 2:
                case 3:
                    imageResId = R.drawable.image_male;
                    break;
                case 4:
                case 5:
                case 6:
                    imageResId = R.drawable.image_female;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            boolean bannerEnabled = content.bannerEnabled;
            bannerItems = ListUtils.listOf(new GeneralRecommendationBannerItem(bannerEnabled, title, targetGroup, imageResId));
        } else {
            bannerItems = EmptyList.INSTANCE;
        }
        DiagnosisDelegate diagnosisDelegate = viewModel.diagnosisDelegate;
        diagnosisDelegate.getClass();
        RuntimeChecks.checkNotNull("state", diagnosisCardItems);
        diagnosisDelegate.statsReporter.getClass();
        // The capacity only presizes the list, with 10 as the fallback passed to
        // collectionSizeOrDefault; it does not limit how many cards are built.
        int capacity = IterableUtils.collectionSizeOrDefault(diagnosisCardItems, 10);
        ArrayList cards = new ArrayList<>(capacity);
        Iterator iterator = diagnosisCardItems.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index can only become negative after wrapping past Integer.MAX_VALUE, so this guards
            // against counting more items than an int can index.
            if (index < 0) {
                ListIndexUtils.throwIndexOverflow();
                throw null;
            }
            // Each item must be a Pair of a PotentialDiagnosis and a Boolean selection flag.
            Pair pair = (Pair) item;
            PotentialDiagnosis diagnosis = (PotentialDiagnosis) pair.getFirst();
            boolean selected = (Boolean) pair.getSecond();
            // 8 hides the view on the last card, 0 shows it on the others
            int visibility;
            // For a three-item list the last index is 2, so cards 0 and 1 get 0 and card 2 gets 8.
            if (index == ListIndexUtils.getLastIndex(diagnosisCardItems)) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            PotentialDiagnosisCardItem card;
            if (diagnosis instanceof PotentialDiagnosis.Diabetes) {
                card = new PotentialDiagnosisCardItem(R.string.target_appointments_diagnosis_card_text_diabetes,
                        R.drawable.img_diabetes_card, diagnosis, visibility, selected);
            } else if (diagnosis instanceof PotentialDiagnosis.Endometriosis) {
                // Only the endometriosis card passes the extra true argument, so its item differs
                // from the other two kinds in that flag.
                card = new PotentialDiagnosisCardItem(R.string.target_appointments_diagnosis_card_text_endometriosis,
                        R.drawable.img_endometriosis_card, diagnosis, visibility, true, selected);
            } else {
                // Hypertension is the last accepted subtype; any other PotentialDiagnosis aborts
                // the whole reduce rather than dropping that card.
                if (!(diagnosis instanceof PotentialDiagnosis.Hypertension)) {
                    throw new NoWhenBranchMatchedException();
                }
                card = new PotentialDiagnosisCardItem(R.string.target_appointments_diagnosis_card_text_hypertension,
                        R.drawable.img_hypertension_card, diagnosis, visibility, selected);
            }
            cards.add(card);
            index = nextIndex;
        }
        viewModel.personalRecommendationDelegate.getClass();
        RuntimeChecks.checkNotNull("personalRecommendationState", personalRecommendationState);
        List personalRecommendationItems;
        // BooleanState yields one item carrying its value, Empty yields none, and any other state
        // throws.
        if (personalRecommendationState instanceof PersonalRecommendationState.BooleanState) {
            boolean value = ((PersonalRecommendationState.BooleanState) personalRecommendationState).value;
            personalRecommendationItems = ListUtils.listOf(new PersonalRecommendationItem(value));
        } else {
            if (!RuntimeChecks.areEqual(personalRecommendationState,
                    PersonalRecommendationState.Empty.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            personalRecommendationItems = EmptyList.INSTANCE;
        }
        viewModel.vaccinationViewModelDelegate.getClass();
        RuntimeChecks.checkNotNull("state", vaccinationState);
        // The vaccination banner appears only for VaccinationSuccess with a non-empty item list.
        // For example, such a success with two diagnoses, a BooleanState and a Content screen
        // gives five items: the banner, two cards, one personal item and one general banner.
        return CollectionsKt.plus(vaccinationState instanceof CardsState.VaccinationSuccess
                && !((CardsState.VaccinationSuccess) vaccinationState).items.isEmpty()
                ? ListUtils.listOf(new VaccinationBannerItem())
                : EmptyList.INSTANCE,
                CollectionsKt.plus(cards,
                CollectionsKt.plus(personalRecommendationItems, bannerItems)));
    }
}
