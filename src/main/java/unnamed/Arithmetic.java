/*
 * Computes a*b/c+d in int arithmetic.
 */
package unnamed;

public final class Arithmetic {
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        // Multiplies before dividing, and the division truncates toward zero: a=7, b=3, c=2, d=1
        // gives 21/2+1 = 11. The product can overflow, and c of zero throws ArithmeticException.
        return a * b / c + d;
    }
}
