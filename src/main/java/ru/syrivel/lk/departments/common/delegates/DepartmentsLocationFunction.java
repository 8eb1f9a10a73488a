package ru.syrivel.lk.departments.common.delegates;

import java.util.List;
import java.util.Objects;
import unnamed.DepartmentsLocationMapper;
import unnamed.LocationState;
import unnamed.MapperFunction;
import unnamed.ModelWrapper;
import unnamed.Optional;
import unnamed.ViewModelActionConsumer;

/**
 * Case 11 of SwitchFunction2.apply, moved here because it waits on the merged ViewModelActionConsumer (its own errors); nothing constructs SwitchFunction2(11, ..).
 */
public final class DepartmentsLocationFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public DepartmentsLocationFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                BaseDepartmentsListViewModelDelegate delegate = (BaseDepartmentsListViewModelDelegate) this.payload;
                List models = (List) object;
                ModelWrapper wrapper = delegate.locationRepository;
                io.reactivex.Single<Optional<ru.syrivel.lk.domain.common.location.LocationModel>> liveData = wrapper.getValue().getLocation();
                // Wrapped innermost first: the user location is mapped to a LocationState, then the
                // action runs with the delegate, then the function combines it with the input
                // models, and last MapperFunction(1) maps the outcome.
                // Without a user location the state carries (0, 0), as DepartmentMapViewModel2 does.
                io.reactivex.functions.Function<Optional<ru.syrivel.lk.domain.common.location.LocationModel>, LocationState> mapper =
                        location -> new LocationState(location.isPresent(), location.isPresent() ? location.getValue() : new ru.syrivel.lk.domain.common.location.LocationModel(0.0, 0.0));
                Objects.requireNonNull(liveData);
                io.reactivex.internal.operators.single.SingleMap single6 = new io.reactivex.internal.operators.single.SingleMap<>(
                        liveData, mapper);
                ViewModelActionConsumer action = new ViewModelActionConsumer(5,
                        delegate);
                io.reactivex.internal.operators.single.SingleDoOnSuccess single4 = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single6, action);
                DepartmentsLocationMapper function = new DepartmentsLocationMapper(models,
                        delegate);
                io.reactivex.internal.operators.single.SingleMap single2 = new io.reactivex.internal.operators.single.SingleMap<>(
                        single4, function);
                return new io.reactivex.internal.operators.single.SingleMap<>(single2, new MapperFunction(
                        1));
    }
}
