package unnamed;

/**
 * Horizontal bounds that store start and end values and resolve them into left and right according
 * to the isRtl flag; Integer.MIN_VALUE marks an unset start or end.
 */
public final class RelativeBounds {
    public int left = 0;
    public int right = 0;
    public int start = Integer.MIN_VALUE;
    public int end = Integer.MIN_VALUE;
    public int explicitLeft = 0;
    public int explicitRight = 0;
    public boolean isRtl = false;
    public boolean isRelative = false;

    public RelativeBounds() {
    }

    /**
     * start and end are stored even when unset, but an unset one never overwrites left or right.
     * With isRtl true, setRelative(10, MIN_VALUE) sets right to 10 and leaves left unchanged.
     */
    public final void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        this.isRelative = true;
        if (this.isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.left = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.right = end;
            }
        }
    }
}
