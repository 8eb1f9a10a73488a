/*
 * Mutable holder of public fields: every int starts at zero, the int array starts null, and the
 * final list starts empty and is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class GifHeader {
    public int A4nX1bliVOu5tt3JaUwef6k;
    public boolean EfcVhBKTa1o48OMCgwn4;
    public int YRCqs4nyxZgF;
    public int gSqg6zhiM8ID7mTz5vNKOZBoGYSA;
    public v0MNAxaefIxjg4YQN1YDcNCs iIilfuZaFlSg5L1puZ;
    public int qT1dEAEPr3mj;
    public int zProvqpaUMaefPSeh;
    public int[] iWxGtQnFK3Ejj4XQu0 = null;
    public int X3Yl47W6qeLqh = 0;
    public int KrrcSMReOtn2xhK0dNZvdMKPVMS = 0;
    public final ArrayList y61wN2d5JekZpCxk2eKuJ8mngVO2Y = new ArrayList<>();
}
