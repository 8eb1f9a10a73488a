/*
 * Decides whether text reads right to left. Four shared heuristics pair an optional scanner with a
 * fixed fallback: LTR and RTL have no scanner and always return their default, while the
 * FIRST_STRONG variants scan for the first strongly directional character and use their default
 * only when none is found. isRtl checks its arguments, then maps the scanner's code 0 to true, 1
 * to false and 2 to the default.
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic LTR;
    public static final FixedDirectionHeuristic RTL;
    public static final FixedDirectionHeuristic FIRST_STRONG_LTR;
    public static final FixedDirectionHeuristic FIRST_STRONG_RTL;

    static {
        LTR = new FixedDirectionHeuristic(null, false);
        RTL = new FixedDirectionHeuristic(null, true);
        FIRST_STRONG_LTR = new FixedDirectionHeuristic(FirstStrongDirectionHeuristic.INSTANCE, false);
        FIRST_STRONG_RTL = new FixedDirectionHeuristic(FirstStrongDirectionHeuristic.INSTANCE, true);
    }

    public static final class FirstStrongDirectionHeuristic implements DirectionScanner {
        public static final FirstStrongDirectionHeuristic INSTANCE = new FirstStrongDirectionHeuristic();

        // Returns 0 for RTL, 1 for LTR and 2 when no strong direction was found.
        @Override
        public final int checkDirection(CharSequence cs, int count) {
            // Only the first count characters are read, starting at index 0.
            int end = count + 0;
            int result = 2;
            // The loop stops at the first character giving 0 or 1; for "12ab" the digits give 2
            // and scanning continues, then 'a' at index 2 gives 1.
            for (int index = 0; index < end && result == 2; index++) {
                byte direction = Character.getDirectionality(cs.charAt(index));
                FixedDirectionHeuristic ltr = TextDirectionHeuristics.LTR;
                // These are Character directionality constants: 0 is left-to-right, 1 and 2 are
                // the right-to-left kinds, 14 and 15 left-to-right embedding and override, 16 and
                // 17 right-to-left embedding and override.
                if (direction == 0) {
                    result = 1;
                } else if (direction == 1 || direction == 2) {
                    result = 0;
                } else {
                    switch (direction) {
                        case 14:
                        case 15:
                            result = 1;
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            }
            return result;
        }
    }

    public static final class FixedDirectionHeuristic extends AbstractDirectionHeuristic {
        /**
         * Value returned when there is no scanner or the scan finds no strong character.
         */
        public final boolean rtlDefault;

        public FixedDirectionHeuristic(FirstStrongDirectionHeuristic firstStrongDirectionHeuristic, boolean z) {
            super(firstStrongDirectionHeuristic);
            this.rtlDefault = z;
        }

        @Override
        public final boolean defaultValue() {
            return this.rtlDefault;
        }
    }

    public abstract static class AbstractDirectionHeuristic implements MarkerInterface3 {
        public final DirectionScanner heuristic;

        public AbstractDirectionHeuristic(FirstStrongDirectionHeuristic firstStrongDirectionHeuristic) {
            this.heuristic = firstStrongDirectionHeuristic;
        }

        public abstract boolean defaultValue();

        public final boolean isRtl(CharSequence charSequence, int count) {
            // count must lie within 0 to the sequence length; for example count 5 on a
            // three-character string throws IllegalArgumentException.
            if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            DirectionScanner scanner = this.heuristic;
            if (scanner == null) {
                return defaultValue();
            }
            int checkDirection = scanner.checkDirection(charSequence, count);
            if (checkDirection == 0) {
                return true;
            }
            // A code of 2, as FIRST_STRONG_RTL gets for "123", returns the default, which is true
            // there.
            if (checkDirection != 1) {
                return defaultValue();
            }
            return false;
        }
    }

    public interface DirectionScanner {
        int checkDirection(CharSequence cs, int count);
    }
}
