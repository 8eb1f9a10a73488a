/*
 * Works out the running Java major version once, at class load, from the java.version property,
 * and falls back to 6 when no number can be read.
 */
package unnamed;

public final class JavaVersion {
    public static final int javaMajorVersion;

    static {
        String property = System.getProperty("java.version");
        int i = -1;
        try {
            // For example, "1.8.0_292" splits into 1, 8, 0 and 292 and yields 8, while "17.0.2"
            // yields 17.
            String[] pieces = property.split("[._]");
            int first = Integer.parseInt(pieces[0]);
            // Versions in the form 1.x carry the major version in the second part
            if (first == 1 && pieces.length > 1) {
                i = Integer.parseInt(pieces[1]);
            } else {
                i = first;
            }
        } catch (NumberFormatException e) {
            // continue
        }
        if (i == -1) {
            i = -1;
            try {
                // The second attempt keeps only the leading digits, so "9-ea", which failed to
                // parse whole, gives 9; with no leading digit, i stays at -1.
                StringBuilder matchPoint = new StringBuilder();
                for (int i2 = 0; i2 < property.length(); i2++) {
                    char charAt = property.charAt(i2);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    matchPoint.append(charAt);
                }
                i = Integer.parseInt(matchPoint.toString());
            } catch (NumberFormatException e) {
                // continue
            }
        }
        // Neither detection succeeded: assume 6.
        javaMajorVersion = i == -1 ? 6 : i;
    }

}
