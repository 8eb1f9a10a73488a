/*
 * Abstract TagBase whose index starts at -1 and whose collectTags adds nothing.
 */
package unnamed;

import java.util.HashSet;

public abstract class IndexedTagBase extends TagBase {
    public int index = -1;

    public IndexedTagBase() {
    }

    @Override
    public final void collectTags(HashSet<String> hashSet) {
    }
}
