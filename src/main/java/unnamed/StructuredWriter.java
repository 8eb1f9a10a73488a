/*
 * Chainable writer contract: each call returns the writer and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StructuredWriter {
    StructuredWriter setIndented(boolean indented) throws IOException;

    StructuredWriter writeName(String name) throws IOException;
}
