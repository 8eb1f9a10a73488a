/*
 * Immutable holder of an indicator's width, height and visibility, all fixed at construction.
 */
package unnamed;

public final class IndicatorSpec
{

	public final int width;
	public final int height;
	public final boolean visible;

	public IndicatorSpec(int width, int height, boolean visible)
	{

		this.width = width;
		this.height = height;
		this.visible = visible;
	}
}
