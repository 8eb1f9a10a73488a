/*
 * Pairs a float array with an int array, keeping both references as given without copying them.
 */
package unnamed;

public final class ValueIndexPair {

    public final float[] values;
    public final int[] indices;

    public ValueIndexPair(float[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }
}
