/*
 * Runs two unrelated operations over three shared fields, and each method casts the fields to its
 * own types. apply runs a statement on an event database, passes the cursor of a follow-up query
 * to a reader, then purges events that have been retried many times. updateSession uses a captured
 * event and its hints to mark a session crashed, errored or abnormal.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import io.sentry.SentryLevel;
import io.sentry.Session;

import java.util.List;
import java.util.Map;

public final class SessionUpdateFunction implements EventDatabase.Function {

    public final Object scope, second, selectSql;

    public SessionUpdateFunction(Object scope, Object second, Object selectSql) {
        this.scope = scope;
        this.second = second;
        this.selectSql = selectSql;
    }

    @Override
    public final Object apply(Object o) {
        EventDatabase sqlHelper = (EventDatabase) scope;
        String sql = (String) second;
        String selectQuery = (String) selectSql;
        SQLiteDatabase database = (SQLiteDatabase) o;
        sqlHelper.getClass();

        // The statement runs first so that the query sees its effects.
        final SQLiteStatement statement = database.compileStatement(sql);
        statement.execute();

        final Cursor cursor = database.rawQuery(selectQuery, null);
        EventDatabase.withCursor(cursor, new EventCursorReader(sqlHelper));
        // Runs last, so rows that were just read are purged too once their attempt count reaches
        // 16: a count of 15 stays and 16 goes.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    public final void updateSession(Session session) {
        io.sentry.u8LBmMAtfgU6vh2CqU scope = (io.sentry.u8LBmMAtfgU6vh2CqU) this.scope;
        io.sentry.W9NHWMF3iSlQWhoAoSb7udKE sentryScope = (io.sentry.W9NHWMF3iSlQWhoAoSb7udKE) second;
        HintContainer scopeData = (HintContainer) selectSql;
        if (session != null) {
            scope.getClass();

            boolean crashedOrErrored = false;

            // an exception explicitly marked as not handled makes the session crashed
            final ExceptionValues threads = sentryScope.laWI1CtryM5LHxhG;
            // Only a mechanism that explicitly reports handled as false counts. A missing
            // mechanism or a null flag is skipped, and the first match ends the loop.
            if (threads != null) {
                List<ExceptionInfo> exceptions = (List<ExceptionInfo>) threads.values;
                for (ExceptionInfo item : exceptions) {
                    if (item.mechanism != null
                            && item.mechanism.handled != null
                            && !item.mechanism.handled) {
                        crashedOrErrored = true;
                        break;
                    }
                }
            }

            Session.State status = null;
            if (crashedOrErrored) {
                status = Session.State.Crashed;
            }
            // The event can also be marked errored by sentryScope's check when there is no
            // unhandled exception, and the status then stays null.
            if (Session.State.Crashed == status || sentryScope.X3Yl47W6qeLqh()) {
                crashedOrErrored = true;
            }

            String userAgent = null;

            final RequestInfo request = sentryScope.YGrmlw8EP2RkMqduGsSae;
            if (request != null) {
                Map<String, String> headers = request.headers;
                if (headers != null && headers.containsKey("user-agent")) {
                    userAgent = sentryScope.YGrmlw8EP2RkMqduGsSae.headers.get("user-agent");
                }
            }

            String error = null;
            Object hint = HintHelper.getTypeCheckHint(scopeData);
            // Checked after the crash test, so an abnormal-exit hint replaces Crashed with
            // Abnormal and supplies the error text.
            if (hint instanceof AbnormalExitHint) {
                error = ((AbnormalExitHint) hint).abnormalMechanism();
                status = Session.State.Abnormal;
            }

            // The session ends with the current date only when update returns true and the hint is
            // a session-end hint.
            if (session.update(
                    status, userAgent, crashedOrErrored, error)) {
                if (SessionEndHint.class.isInstance(
                        HintHelper.getTypeCheckHint(scopeData))) {
                    session.end(CommonHelper.currentDate());
                }
            }
        } else {
            // A null session is only logged at INFO level.
            scope.iWxGtQnFK3Ejj4XQu0
                    .getLogger()
                    .iIilfuZaFlSg5L1puZ(
                            SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }
}
