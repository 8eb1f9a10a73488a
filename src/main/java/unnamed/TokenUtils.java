/*
 * Holds token helper types and a renderer that turns a Token into a compact string, logging each
 * result at FINE level. TokenBuffer pairs a parent with a growing child list, and TokenState holds
 * a payload and a buffer cursor that starts as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TokenUtils {

  public static final Logger logger = Logger.getLogger(TokenUtils.class.getName());

  public static final class TokenBuffer {

    public Token parent;

    public ArrayList<Token> children;

    public TokenBuffer(Token parent) {
      this.parent = parent;
      children = new ArrayList<Token>();
    }

  }

  public static final class TokenState {

    public TokenPayload payload;
    public TokenBuffer cursor = null;

  }

  public static final class TokenRenderer {

    public static String format(Token token) {
      final StringBuilder builder = new StringBuilder();
      builder.append(token.type);
      // Types 5 and 6 carry a prefix before the name.
      if (5 == token.type || 6 == token.type) {
        builder.append(token.prefix);
        builder.append("-");}
      // A name that is null, empty or exactly "/" is omitted along with its trailing comma.
      if (null != token.name  &&  0 != token.name.length()  &&  !"/".equals(token.name)) {
        builder.append(token.name);
        builder.append(",");}
      // A negative index is left out. For example, type 5, prefix p, name n, index 3 and no extra
      // give "5p-n,3".
      if (token.index >= 0) {
        builder.append(token.index);}
      if (null != token.extra) {
        builder.append(token.extra);}
      // The level check skips formatting the log message when FINE is disabled.
      if (logger.isLoggable(Level.FINE)) {
        logger.fine(String.format("encoded %s as %s", token, builder));}
      return builder.toString();
    }
  }

}
