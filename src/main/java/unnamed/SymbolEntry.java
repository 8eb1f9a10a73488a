/*
 * Holds a character symbol with its size, name, group and content layers, and hashes on character,
 * group and name only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SymbolEntry {

    public final char character;

    public final double size;

    public final String name;

    public final String group;

    /**
     * Keeps the list it was given, not a copy.
     */
    public final List<ContentLayer> layers;

    public SymbolEntry(ArrayList layers, char character, double size, String name, String group) {
        this.layers = layers;
        this.character = character;
        this.size = size;
        this.name = name;
        this.group = group;
    }

    /**
     * The char is widened to int before scaling; for 'A' (65), 2015 is passed to
     * HashCombiner.combine along with the group, and name's hash is added to the result.
     */
    public static int computeHash(char character, String group, String name) {
        return name.hashCode() + HashCombiner.combine(group, (character + 0) * 31, 31);
    }

    @Override
    public final int hashCode() {
        return computeHash(this.character, this.group, this.name);
    }
}
