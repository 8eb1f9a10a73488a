/*
 * Wraps a Material CornerSize and shifts its computed radius by a fixed adjustment, never going
 * below zero. The constructor collapses chains of wrappers into one adjustment on the innermost
 * size, so equality compares the flattened pair.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize
    implements CornerSize
{
    public final CornerSize wrapped;
    public final float adjustment;

    public @Override boolean equals( Object o )
    {
        return this == o || o instanceof OffsetCornerSize && wrapped.equals( ((OffsetCornerSize) o).wrapped ) && adjustment == ((OffsetCornerSize) o).adjustment;
    }

    public @Override int hashCode()
    {
        return Arrays.hashCode( new Object [] { wrapped, adjustment } );
    }

    public @Override float getCornerSize( RectF rectF )
    {
        // Clamped at zero: if the wrapped size gives 4 and adjustment is -6, the result is max(0,
        // -2) = 0.
        return Math.max( 0.0f, wrapped.getCornerSize(rectF) + adjustment );
    }

    public OffsetCornerSize( float adjustment, CornerSize wrapped )
    {
        // Flatten nested offsets into a single adjustment of the innermost size
        while( wrapped instanceof OffsetCornerSize )
            {
            adjustment += ((OffsetCornerSize) wrapped).adjustment;
            wrapped = ((OffsetCornerSize) wrapped).wrapped;
            }
        this.adjustment = adjustment;
        this.wrapped = wrapped;
    }
}
