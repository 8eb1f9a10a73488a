/*
 * RxJava mapping function whose behavior is fixed at construction by caseId, with delegate as the
 * object each case works on. Cases 0, 2 and 3 adapt a Retrofit response. Case 1 converts an
 * optional location. Case 4 starts a badge query. Case 5 tests a float. Every other value turns a
 * date string into a boolean.
 */
package unnamed;

import android.location.Location;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;

public final class ValueMapper2 implements io.reactivex.functions.Function {
    public final int caseId;
    public final Object delegate;

    public ValueMapper2(int i, Object obj) {
        this.caseId = i;
        this.delegate = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            // Cases 0, 2 and 3 do the same thing: the delegate must be an AbstractResponseHandler,
            // and the input a Retrofit Response.
            case 0:
                return ((AbstractResponseHandler) this.delegate).adaptResponse((retrofit2.Response) obj);
            case 1: {
                OptionalValue optionalLocation = (OptionalValue) obj;
                LocationModel locationModel = null;
                Object value = optionalLocation.value;
                // An empty optional stays empty: with no Location the result is an OptionalValue
                // holding null, never a missing result.
                if (value != null) {
                    Location location = (Location) value;
                    // Only latitude and longitude are copied; other Location fields are dropped.
                    locationModel = new LocationModel(location.getLatitude(), location.getLongitude());
                }
                return new OptionalValue(locationModel);
            }
            case 2:
                return ((AbstractResponseHandler) this.delegate).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((AbstractResponseHandler) this.delegate).adaptResponse((retrofit2.Response) obj);
            case 4: {
                LifestyleTestInfoViewModel viewModel = (LifestyleTestInfoViewModel) this.delegate;
                OptionalValue ehr = (OptionalValue) obj;
                long ehrId = ((EhrModel) ehr.value).getEhrId_9oMRRPU();
                TestCountLoader badgeUseCase = viewModel.getNewBadgeRepository();
                // The request pairs the EHR id with the "TESTS" section, the lifestyle test type,
                // the badge subtype and true. The query result is returned as the mapped value.
                BadgeRequest request = new BadgeRequest(ehrId, "TESTS", TestType.LIFESTYLE_TEST.toString(), TestSubType.BADGE.toString(), true);
                return badgeUseCase.getRepository().sendQuery(request);
            }
            case 5: {
                // The input must be a boxed Float; it is unboxed before the check.
                float value = (Float) obj;
                return ((PediatricsGrowthDetailViewModel) this.delegate).isNonZero(value);
            }
            default: {
                SummaryAttachmentUploadViewModel viewModel = (SummaryAttachmentUploadViewModel) this.delegate;
                DateModel date = viewModel.getLogger().parseDate((String) obj);
                // The result is true only if the string parses and the parsed date formats to a
                // non-null value. A string that parseDate cannot read gives null, so the result is
                // false.
                return (date != null ? viewModel.getDateFormatter().formatDayMonthYear(date) : null) != null;
            }
        }
    }
}
