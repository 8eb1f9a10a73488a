/*
 * Immutable value object for one exception: a type, an optional reason, stack frames, an optional
 * cause of the same abstract type, and an overflow count. equals and hashCode both cover all five
 * fields. equals accepts any instance of the abstract parent and reads it only through accessors,
 * so a different implementation with the same values compares equal. Only reason and causedBy are
 * null-checked; type and frames are dereferenced directly in equals and hashCode, so they must be
 * non-null.
 */
package unnamed;

public final class ExceptionDetails extends K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 {
    public final String type;
    public final String reason;
    public final CLxo780w6a5SHYWRPxLiqoESHr0Z<K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.V4hbTMcyoa_2.S0pL2XZBZA4_2> frames;
    /**
     * A cause of the same abstract type, so causes can nest; null means none.
     */
    public final K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 causedBy;
    public final int overflowCount;

    public ExceptionDetails(String type, String reason, CLxo780w6a5SHYWRPxLiqoESHr0Z frames, K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final int KrrcSMReOtn2xhK0dNZvdMKPVMS() {
        return this.overflowCount;
    }

    @Override
    public final CLxo780w6a5SHYWRPxLiqoESHr0Z<K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.V4hbTMcyoa_2.S0pL2XZBZA4_2> X3Yl47W6qeLqh() {
        return this.frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2) {
            K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 other = (K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2) obj;
            String str;
            K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 cause;
            // Fields are compared in declaration order and the check stops at the first mismatch.
            // A null reason or cause here matches only a null on the other side.
            if (this.type.equals(other.y61wN2d5JekZpCxk2eKuJ8mngVO2Y()) && ((str = this.reason) != null ? str.equals(other.iIilfuZaFlSg5L1puZ()) : other.iIilfuZaFlSg5L1puZ() == null) && this.frames.equals(other.X3Yl47W6qeLqh()) && ((cause = this.causedBy) != null ? cause.equals(other.iWxGtQnFK3Ejj4XQu0()) : other.iWxGtQnFK3Ejj4XQu0() == null) && this.overflowCount == other.KrrcSMReOtn2xhK0dNZvdMKPVMS()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.reason;
        int causeHash = 0;
        // Each field is XORed into the running value, which is then multiplied by 1000003. A null
        // reason or cause adds 0. Example: a type hash of 0 gives 0 ^ 1000003 = 1000003 before the
        // first multiply. Later products overflow int and wrap, which is harmless for hashing.
        int hashCode = (((((this.type.hashCode() ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 cause = this.causedBy;
        if (cause != null) {
            causeHash = cause.hashCode();
        }
        // overflowCount is XORed in last, with no multiply after it.
        return ((hashCode ^ causeHash) * 1000003) ^ this.overflowCount;
    }

    /**
     * equals calls these accessors on the other object, so they must return the matching fields
     * exactly.
     */
    @Override
    public final String iIilfuZaFlSg5L1puZ() {
        return this.reason;
    }

    @Override
    public final K7r2jjtyiYlhfh4zTPz.z2gSWZ38kbD2Y.V4hbTMcyoa.S0pL2XZBZA4.J44KRH0nZ2CA768UcJxQf.J44KRH0nZ2CA768UcJxQf_2 iWxGtQnFK3Ejj4XQu0() {
        return this.causedBy;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", for example Exception{type=X, reason=null, ... ,
        // causedBy=null, overflowCount=0}.
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        return StringBuilderUtils.appendAndToString(sb, this.overflowCount, "}");
    }

    @Override
    public final String y61wN2d5JekZpCxk2eKuJ8mngVO2Y() {
        return this.type;
    }

    // Not meant to be called; always throws.
    public ExceptionDetails() {
        throw null;
    }
}
