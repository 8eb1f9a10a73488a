/*
 * Reads a gradient from a flat list of numbers: colorPoints groups of position, red, green and
 * blue, each channel from 0 to 1, optionally followed by position and opacity pairs. It first
 * builds the stop positions and fully opaque colors. When opacity pairs exist, it replaces each
 * color's alpha with the opacity interpolated at that stop's position. colorPoints is shared
 * state: -1 means it is inferred from the data, and parse may overwrite it, which carries into
 * later calls.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GradientColorParser implements ValueParser {
    public int colorPoints;

    public GradientColorParser(int points) {
        this.colorPoints = points;
    }

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = false;
        List<Float> rawGradientData = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            isArray = true;
        }
        // The numbers may come bare or wrapped in an array, and both forms are read the same way.
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            rawGradientData.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single color stop at position 1 is expanded into stops at positions 0 and 1
        if (rawGradientData.size() == 4 && rawGradientData.get(0).floatValue() == 1.0f) {
            rawGradientData.set(0, 0.0f);
            rawGradientData.add(Float.valueOf(1.0f));
            rawGradientData.add(rawGradientData.get(1));
            rawGradientData.add(rawGradientData.get(2));
            rawGradientData.add(rawGradientData.get(3));
            // Example: [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], which
            // gives two identical stops.
            this.colorPoints = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.colorPoints == -1) {
            // Example: 8 numbers with no opacity data give 2 stops.
            this.colorPoints = rawGradientData.size() / 4;
        }
        float[] positions = new float[this.colorPoints];
        int[] colors = new int[this.colorPoints];
        int r = 0;
        int g = 0;
        // The data must hold at least colorPoints*4 numbers, or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < this.colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = rawGradientData.get(i).floatValue();
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        float lastPosition = positions[colorIndex - 1];
                        // A position that does not come after the previous one is nudged: a
                        // previous position of 0.5 and a value of 0.5 give 0.51.
                        if (lastPosition >= value) {
                            positions[colorIndex] = ((float) value) + 0.01f;
                            break;
                        } else {
                            positions[colorIndex] = (float) value;
                            break;
                        }
                    } else {
                        positions[colorIndex] = (float) value;
                        break;
                    }
                case 1:
                    // r and g are kept outside the loop so the blue step of the same group can
                    // combine all three channels.
                    r = (int) (255.0d * value);
                    break;
                case 2:
                    g = (int) (255.0d * value);
                    break;
                case 3:
                    colors[colorIndex] = Color.argb(255, r, g, (int) (255.0d * value));
                    break;
            }
        }
        ValueIndexPair gradientColor = new ValueIndexPair(positions, colors);
        // Opacity data is used only when at least one full position and alpha pair follows the
        // colors.
        if (rawGradientData.size() >= this.colorPoints * 4 + 2) {
            int remainingValues = (rawGradientData.size() - (this.colorPoints * 4)) / 2;
            double[] positionsList = new double[remainingValues];
            double[] alphaList = new double[remainingValues];
            int index = 0;
            // The start index, colorPoints*4, is always even, so even indexes hold positions and
            // odd ones hold opacities.
            for (int dataIndex = this.colorPoints * 4; dataIndex < this.colorPoints * 4 + remainingValues * 2; dataIndex++) {
                if (dataIndex % 2 == 0) {
                    positionsList[index] = rawGradientData.get(dataIndex).floatValue();
                } else {
                    alphaList[index] = rawGradientData.get(dataIndex).floatValue();
                    index++;
                }
            }
            for (int stopIndex = 0; stopIndex < gradientColor.indices.length; stopIndex++) {
                int color = gradientColor.indices[stopIndex];
                double position = gradientColor.values[stopIndex];
                int alpha;
                int j = 1;
                while (true) {
                    // Finds the first opacity stop at or beyond the color position and
                    // interpolates from the stop before it, with t clamped to 0..1. With opacity
                    // stops (0, 1.0) and (1, 0.5), a color at 0.5 gets t = 0.5 and alpha 0.75*255
                    // = 191.
                    if (j < positionsList.length) {
                        double previousPosition = positionsList[j - 1];
                        double currentPosition = positionsList[j];
                        if (currentPosition >= position) {
                            double t = (position - previousPosition) / (currentPosition - previousPosition);
                            double progress = Math.max(0.0d, Math.min(1.0d, t));
                            double previousAlpha = alphaList[j - 1];
                            alpha = (int) (((alphaList[j] - previousAlpha) * progress + previousAlpha) * 255.0d);
                            break;
                        }
                        j++;
                    } else {
                        // A position beyond every opacity stop, or a gradient with a single
                        // opacity pair, takes the last opacity.
                        alpha = (int) (255.0d * alphaList[alphaList.length - 1]);
                        break;
                    }
                }
                gradientColor.indices[stopIndex] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return gradientColor;
    }
}
