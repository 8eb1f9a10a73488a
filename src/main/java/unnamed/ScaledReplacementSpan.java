/*
 * Sizes a replacement span so its glyph scales to the paint's font height, reading stored
 * dimensions from short fields of the metadata table. getSize also stores scale in a public field,
 * so it holds the value from the most recent measurement.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** ReplacementSpan that is scaled based on its {@link GlyphMetadata}. */
public abstract class ScaledReplacementSpan extends ReplacementSpan {
  public final GlyphMetadata metadata;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

  public float scale = 1;

  public ScaledReplacementSpan(GlyphMetadata metadata) {
    if (metadata == null) throw new NullPointerException("metadata cannot be null");

    this.metadata = metadata;
  }

  @Override
  public final int getSize(
      Paint paint,
      @SuppressLint("UnknownNullness") CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fm) {
    paint.getFontMetricsInt(fontMetrics);

    // Font height is the absolute gap between descent and ascent; ascent -20 and descent 5 give
    // 25.
    float fontHeight = 1 * Math.abs(fontMetrics.descent - fontMetrics.ascent);

    // Short fields 14 and 12 of the metadata table; an absent field reads as 0.
    MetadataTable table = metadata.getTable();
    int offset = table.fieldOffset(14);
    // Height 25 over a field-14 value of 50 gives scale 0.5; if the field is absent or 0, float
    // division yields infinity or NaN instead of throwing.
    scale = fontHeight / (offset != 0 ? table.buffer.getShort(offset + table.position) : (short) 0);

    table = metadata.getTable();
    offset = table.fieldOffset(14);
    if (offset != 0) {
      table.buffer.getShort(offset + table.position);
    }

    short adjustedWidth = 0;
    table = metadata.getTable();
    offset = table.fieldOffset(12);
    if (offset != 0) {
      adjustedWidth = table.buffer.getShort(offset + table.position);
    }

    // The width is field 12 times scale, truncated to a short: field 12 of 40 at scale 0.5 returns
    // 20.
    short scaledWidth = (short) (adjustedWidth * scale);

    // When fm is given it receives the paint's own metrics unchanged, so the span keeps the
    // surrounding text's line height.
    if (fm != null) {
      fm.ascent = fontMetrics.ascent;
      fm.descent = fontMetrics.descent;
      fm.top = fontMetrics.top;
      fm.bottom = fontMetrics.bottom;
    }

    return scaledWidth;
  }

}
