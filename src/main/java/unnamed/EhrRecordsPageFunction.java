/*
 * Takes loaded EHR records and publishes them to the view model's EHR LiveData. It then asks the
 * view model's page loader for page 0 and maps that Single through DispatchFunction2(2,
 * viewModel).
 */
package unnamed;

/**
 * Case 0 of ActionHandler3.apply, moved here because it builds DispatchFunction2, a merged class
 * still out of the build; nothing constructs it.
 */
public final class EhrRecordsPageFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public EhrRecordsPageFunction(Object captured) {
        this.captured = captured;
    }

    @Override
    public Object apply(Object input) {
                EhrSelectorViewModel viewModel = (EhrSelectorViewModel) this.captured;
                EhrRecords ehrRecords = (EhrRecords) input;
                // The records are set before the page is requested, so observers get them even
                // when the page Single fails.
                viewModel.getEhrsLiveData().setValue(ehrRecords);
                kotlin.jvm.functions.Function1 pageFactory = viewModel.getPageLoader();
                io.reactivex.Single single;
                // A missing loader and a loader that returns null both become the same failed
                // Single from FragmentUtils.failure, so apply always returns a SingleMap and never
                // null.
                if (pageFactory != null) {
                    single = (io.reactivex.Single) pageFactory.invoke(0);
                    if (single == null)
                        single = FragmentUtils.failure("Delegate is not initialized?");
                } else
                    single = FragmentUtils.failure("Delegate is not initialized?");
                DispatchFunction2 mapper = new DispatchFunction2(2, viewModel);
                io.reactivex.internal.operators.single.SingleMap result = new io.reactivex.internal.operators.single.SingleMap<>(single, mapper);
                return result;
    }
}
