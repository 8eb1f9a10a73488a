/*
 * Function whose behaviour depends on index: index 0 maps a list of CounterState values to whether
 * the first one is enabled, giving false for an empty list or a null first element. Every other
 * index maps an ItemWrapper to its repository.
 */
package unnamed;

import java.util.List;

public final class CounterStateFunctions implements io.reactivex.functions.Function {
    public final int index;

    public CounterStateFunctions(final int index) {
	this.index = index;
    }

    @Override
    public final Object apply(final Object o) {
	final int index = this.index;
	boolean enabled = true;
	switch (index) {
	default: {
	    final ItemWrapper itemWrapper = (ItemWrapper)o;
	    NullChecks.requireParameter("it", itemWrapper);
	    return itemWrapper.getRepository();
	}
	case 0: {
	    final List list = (List)o;
	    NullChecks.requireParameter("states", list);
	    final CounterState counterState = (CounterState)kotlin.collections.CollectionsKt.firstOrNull(list);
	    if (counterState != null) {
		enabled = counterState.getEnabled();
	    }
	    else {
		enabled = false;
	    }
	    return enabled;
	}
	}
    }
}
