/*
 * Implements one RxJava Function with three modes, chosen by the index given at construction.
 * Index 0 turns any error into a ToggleFlags with both flags false. Index 1 turns a count into
 * whether it is positive. Any other index scans a list of built cells. If that list holds a
 * SurveySendButtonCell, the button's state is adjusted from the validated fields in the same list,
 * and the list is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CellStateMapper implements io.reactivex.functions.Function {
    /**
     * Fixed at construction; it picks one mode for every call to apply.
     */
    public final int index;

    public CellStateMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        boolean positive = true;
        switch (i) {
            case 0:
                Throwable throwable = (Throwable) obj;
                NullChecks.checkNotNullParameter("it", throwable);
                // The throwable is only null-checked; its content never affects the result.
                return new ToggleFlags(false, false);
            case 1:
                Integer num = (Integer) obj;
                NullChecks.checkNotNullParameter("count", num);
                // Zero and negatives give false: 0 → false, 3 → true.
                if (num.intValue() <= 0) {
                    return false;
                }
                return positive;
            default:
                List list = (List) obj;
                NullChecks.checkNotNullParameter("builtCells", list);
                Iterator cellIterator = list.iterator();
                // Finds the first SurveySendButtonCell. Each element checked before it must be
                // Countable or the cast throws. If there is none, obj ends as null.
                while (true) {
                    if (cellIterator.hasNext()) {
                        obj = cellIterator.next();
                        if (((Countable) obj) instanceof SurveySendButtonCell) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                SurveySendButtonCell surveySendButtonCell = (SurveySendButtonCell) (obj instanceof SurveySendButtonCell ? (Countable) obj : null);
                if (surveySendButtonCell != null) {
                    // Collects every AbstractValidatedField from the same list, in list order.
                    ArrayList arrayList = new ArrayList();
                    for (Object element : list) {
                        if (element instanceof AbstractValidatedField) {
                            arrayList.add(element);
                        }
                    }
                    // The send button is shown but disabled while no validated field passes.
                    boolean noValidField = true;
                    // An empty field list leaves the flag true, so a button with no fields beside
                    // it is disabled.
                    if (!arrayList.isEmpty()) {
                        Iterator fieldIterator = arrayList.iterator();
                        while (true) {
                            if (!fieldIterator.hasNext()) {
                                break;
                            }
                            Object next = fieldIterator.next();
                            // Stops at the first passing field: with [invalid, valid], the second
                            // ends the loop and the button is left alone.
                            if (((AbstractValidatedField) next).isValidAndEnabled()) {
                                noValidField = false;
                                break;
                            }
                        }
                    }
                    // When some field passes, the button is not re-enabled here; its current state
                    // stays.
                    if (noValidField) {
                        surveySendButtonCell.setVisible(true);
                        surveySendButtonCell.setEnabled(false);
                    }
                }
                // The list is returned as the same instance, with the button changed in place.
                return list;
        }
    }
}
