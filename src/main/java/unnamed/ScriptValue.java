/*
 * Common contract for values in a small interpreter. Shared instances cover undefined, null, the
 * continue, break and return signals, both booleans and the empty string. Each value can be turned
 * into a Boolean, Double or String, iterated, unwrapped, and asked to run a named member with a
 * scope and argument list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    public static final Undefined UNDEFINED = new Undefined();
    public static final Null NULL = new Null();
    public static final Signal CONTINUE_SIGNAL = new Signal("continue");
    public static final Signal BREAK_SIGNAL = new Signal("break");
    public static final Signal RETURN_SIGNAL = new Signal("return");
    public static final ScriptBoolean TRUE_VALUE = new ScriptBoolean(Boolean.TRUE);
    public static final ScriptBoolean FALSE_VALUE = new ScriptBoolean(Boolean.FALSE);
    public static final ScriptString EMPTY_STRING = new ScriptString("");

    ScriptValue callMember(String memberId, Scope scope, ArrayList arguments);

    Iterator iterator();

    Boolean asBoolean();

    Double asNumber();

    String asString();

    ScriptValue unwrap();
}
