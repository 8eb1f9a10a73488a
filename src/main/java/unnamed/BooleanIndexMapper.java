/*
 * Acts as a predicate that accepts only the codes 0 through 4: each of those codes gets a nonzero
 * slot, and any other code gets zero.
 */
package unnamed;

public final class BooleanIndexMapper implements StatePredicate {
    public static final BooleanIndexMapper INSTANCE = new BooleanIndexMapper();

    @Override
    public final boolean matchesCode(int i) {
        // Trace: 0→1, 1→2, 2→3, 3→4, 4→5, while 5 or -1 end at 0, so matchesCode(4) is true and
        // matchesCode(5) is false.
        int i2 = 0;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        if (i == 4) {
                            i2 = 5;
                        } else {
                            i2 = 0;
                        }
                    }
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 != 0) {
            return true;
        }
        return false;
    }
}
