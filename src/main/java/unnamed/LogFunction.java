/*
 * Implements a script-callable native function named log that evaluates its arguments in the given
 * scope and writes the text to the LogSink's writer, passing along the lineBreak and stackTrace
 * flags fixed at construction. With exactly one argument it logs that message at priority 3. With
 * two or more arguments, the first is a numeric severity that is mapped to a priority and the
 * second is the message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NativeModule {
    public final LogSink logger;
    public final boolean lineBreak;
    public final boolean stackTrace;

    public LogFunction(LogSink logger, boolean lineBreak, boolean stackTrace) {
        super("log");
        this.logger = logger;
        this.lineBreak = lineBreak;
        this.stackTrace = stackTrace;
    }

    @Override
    public final ScriptValue run(ScriptScope env, List args) {
        ScriptArgs.checkArity("log", 1, args);
        UndefinedValue undefined = ScriptValue.UNDEFINED;
        if (args.size() == 1) {
            ScriptValue messageArg = (ScriptValue) args.get(0);
            LogSink logSink = this.logger;
            logSink.writer.write(3, env.evaluate(messageArg).asString(), Collections.emptyList(), this.lineBreak, this.stackTrace);
            return undefined;
        }
        // Severity maps as 2 to 4, 3 to 1, 5 to 5 and 6 to 2; any other value, such as 0 or 4,
        // maps to 3.
        int severity = ScriptArgs.toInt(env.evaluate((ScriptValue) args.get(0)).asNumber());
        int androidPriority;
        if (severity == 2) {
            androidPriority = 4;
        } else if (severity == 3) {
            androidPriority = 1;
        } else if (severity != 5) {
            androidPriority = severity != 6 ? 3 : 2;
        } else {
            androidPriority = 5;
        }
        String message = env.evaluate((ScriptValue) args.get(1)).asString();
        if (args.size() == 2) {
            LogSink logSink2 = this.logger;
            logSink2.writer.write(androidPriority, message, Collections.emptyList(), this.lineBreak, this.stackTrace);
            return undefined;
        }
        List formatArgs = new ArrayList();
        // Only arguments at indexes 2, 3 and 4 become format arguments, so with seven arguments
        // the last two are neither evaluated nor passed on.
        for (int index = 2; index < Math.min(args.size(), 5); index++) {
            ScriptValue placeholder = (ScriptValue) args.get(index);
            formatArgs.add(env.evaluate(placeholder).asString());
        }
        LogSink logSink3 = this.logger;
        logSink3.writer.write(androidPriority, message, formatArgs, this.lineBreak, this.stackTrace);
        return undefined;
    }
}
