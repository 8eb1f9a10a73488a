/*
 * Parses a decimal float from str between start and end without throwing: any malformed or
 * out-of-range input yields Float.NaN. It accepts an optional sign, digits with at most one
 * decimal point, and an optional E exponent, and stops quietly at the first other character.
 * Significant digits accumulate in a long while a base-ten exponent is tracked. The result is then
 * scaled by the power-of-ten tables. The position field is shared state, updated as characters are
 * consumed.
 */
package unnamed;

public final class FloatParser {
    public static final float[] POWERS_OF_TEN = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};
    public static final float[] NEGATIVE_POWERS_OF_TEN = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
    /**
     * After parseFloat returns, holds the index of the first character not consumed, so scanning
     * can continue from there.
     */
    public int position;

    public final float parseFloat(String str, int start, int end) {
        this.position = start;
        if (start >= end) {
            // An empty range yields NaN, the same failure value used for every parse error below.
            return Float.NaN;
        }
        char signChar = str.charAt(start);
        boolean negative;
        if (signChar == '+') {
            negative = false;
            this.position++;
        } else if (signChar == '-') {
            negative = true;
            this.position++;
        } else {
            negative = false;
        }
        int numberStart = this.position;
        long significand = 0;
        int digitCount = 0;
        int exponent = 0;
        // Counts zeros before the first nonzero digit, including those after the point, since they
        // add nothing to the significand.
        int leadingZeros = 0;
        boolean decimalSeen = false;
        int decimalPos = 0;
        while (this.position < end) {
            char ch = str.charAt(this.position);
            if (ch == '0') {
                if (digitCount == 0) {
                    leadingZeros++;
                } else {
                    // zeros after a significant digit are only applied once another non-zero digit follows
                    exponent++;
                }
            } else if (ch >= '1' && ch <= '9') {
                // Zeros held back in exponent are applied now that a nonzero digit follows. For
                // "1005", after '1' two zeros are pending, so the significand becomes 100 and then
                // 1005, and digitCount ends at 4.
                digitCount += exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so a larger significand would
                    // overflow when multiplied by 10.
                    if (significand > 922337203685477580L) {
                        return Float.NaN;
                    }
                    significand *= 10;
                }
                if (significand > 922337203685477580L) {
                    return Float.NaN;
                }
                significand = (significand * 10) + (ch - '0');
                digitCount++;
                // Adding the final digit can still wrap past Long.MAX_VALUE, and a wrapped value
                // shows up as negative.
                if (significand < 0) {
                    return Float.NaN;
                }
            } else {
                if (ch != '.' || decimalSeen) {
                    break;
                }
                // Stored relative to numberStart, so the sign character does not shift it.
                decimalPos = this.position - numberStart;
                decimalSeen = true;
            }
            this.position++;
        }
        if (decimalSeen && this.position == decimalPos + 1) {
            return Float.NaN;
        }
        // With no nonzero digit, "0" or "000" parses as zero with one digit, while input with no
        // digits at all, such as "+", fails.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            digitCount = 1;
        }
        if (decimalSeen) {
            // For "12.50": decimalPos 2, leadingZeros 0, digitCount 3, so exponent is -1 and 125
            // becomes 12.5. The trailing zero held in exponent is discarded by this assignment.
            exponent = (decimalPos - leadingZeros) - digitCount;
        }
        if (this.position < end) {
            char ch = str.charAt(this.position);
            if (ch == 'E' || ch == 'e') {
                int next = this.position + 1;
                this.position = next;
                if (next == end) {
                    return Float.NaN;
                }
                char expSign = str.charAt(next);
                boolean expNegative;
                boolean noExponent;
                if (expSign == '+') {
                    expNegative = false;
                    this.position++;
                    noExponent = false;
                } else if (expSign == '-') {
                    expNegative = true;
                    this.position++;
                    noExponent = false;
                } else if (expSign >= '0' && expSign <= '9') {
                    expNegative = false;
                    noExponent = false;
                } else {
                    // not an exponent: leave the 'E' unconsumed
                    this.position--;
                    expNegative = false;
                    noExponent = true;
                }
                if (!noExponent) {
                    int expStart = this.position;
                    int expValue = 0;
                    while (this.position < end) {
                        char digit = str.charAt(this.position);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        if (expValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        expValue = (expValue * 10) + (digit - '0');
                        this.position++;
                    }
                    // An 'E' followed only by a sign, as in "1e+", has no exponent digits and
                    // fails.
                    if (this.position == expStart) {
                        return Float.NaN;
                    }
                    if (expNegative) {
                        exponent -= expValue;
                    } else {
                        exponent += expValue;
                    }
                }
            }
        }
        // magnitude is the decimal position of the leading digit, e.g. 4 for "1200" (digitCount 2,
        // exponent 2). Outside 39 to -44 the value cannot be a float, so NaN is returned.
        int magnitude = digitCount + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float f = (float) significand;
            // A zero significand skips scaling, so it keeps its sign, and "-0" gives -0.0f.
            if (significand != 0) {
                if (exponent > 0) {
                    f *= POWERS_OF_TEN[exponent];
                } else if (exponent < 0) {
                    // Exponents from -39 to -58 are pre-scaled by 1e-20 in double arithmetic,
                    // bringing them back within the 39-entry table.
                    if (exponent < -38) {
                        f = (float) (f * 1.0E-20d);
                        exponent += 20;
                    }
                    f *= NEGATIVE_POWERS_OF_TEN[-exponent];
                }
            }
            return negative ? -f : f;
        }
        return Float.NaN;
    }
}
