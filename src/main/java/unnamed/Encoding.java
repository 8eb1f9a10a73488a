/*
 * Wraps a required encoding name as an immutable value whose equality, hash and text form all come
 * from that name alone.
 */
package unnamed;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String name = ((Encoding) o).name;
        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, and XOR with a fixed constant keeps that, so the equals
        // and hashCode contract holds.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
