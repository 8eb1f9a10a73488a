package ru.syrivel.lk.data.appointments.survey.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClassRefs;
import unnamed.Logs;
import unnamed.Survey;

/**
 * Reads a condition tree in which each JSON object is either a question triple or a group that
 * holds "arguments".
 */
public final class SurveyGroupConditionsTypeAdapter extends TypeAdapter<Survey.Condition.ConditionGroup> {

    /**
     * Recurses into nested groups. Elements that are neither a group nor a question condition are
     * skipped without any output.
     */
    public final void writeConditionGroup(JsonWriter jsonWriter, Survey.Condition.ConditionGroup condition) throws IOException {
        jsonWriter.beginObject();
        if (condition.logicOperator != null) {
            jsonWriter.name("logicOperator").value(condition.logicOperator);
        }
        final Iterable<?> conditions = condition.conditions;
        jsonWriter.beginArray();
        for (Object nested : conditions) {
            if (nested instanceof Survey.Condition.ConditionGroup) {
                writeConditionGroup(jsonWriter, (Survey.Condition.ConditionGroup) nested);
            } else if (nested instanceof Survey.Condition.QuestionCondition) {
                Survey.Condition.QuestionCondition questionCondition =
                        (Survey.Condition.QuestionCondition) nested;
                jsonWriter.beginObject();
                jsonWriter.name("questionId").value(questionCondition.questionId);
                jsonWriter.name("value").value(questionCondition.value);
                jsonWriter.name("operator").value(questionCondition.operator);
                jsonWriter.endObject();
            }
        }
        jsonWriter.endArray();
        jsonWriter.endObject();
    }

    /**
     * Yields a QuestionCondition when questionId, value and operator are all present, otherwise a
     * group when "arguments" is non-empty, otherwise null. Unknown keys are skipped so the reader
     * stays aligned with the stream.
     */
    public final Survey.Condition readCondition(JsonReader reader) throws IOException {
        reader.beginObject();
        Long questionId = null;
        String value = null;
        String operator = null;
        List<Survey.Condition> arguments = null;
        String logicOperator = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "arguments":
                    arguments = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Null children, from incomplete or empty objects, are dropped. A group
                        // whose children are all like that ends up empty and itself yields null.
                        final Survey.Condition condition = readCondition(reader);
                        if (condition != null) {
                            arguments.add(condition);
                        }
                    }
                    reader.endArray();
                    break;
                case "operator":
                    operator = reader.nextString();
                    break;
                case "value":
                    value = reader.nextString();
                    break;
                case "questionId":
                    questionId = reader.nextLong();
                    break;
                case "logicOperator":
                    logicOperator = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Survey.Condition result;
        // A complete triple wins, and any "arguments" in the same object are discarded.
        if (questionId != null && value != null && operator != null) {
            result = new Survey.Condition.QuestionCondition(questionId, value, operator);
        } else {
            result = null;
        }
        if (result == null) {
            result = arguments != null
                    ? arguments.isEmpty()
                    ? null
                    : new Survey.Condition.ConditionGroup(logicOperator, arguments)
                    : null;
        }
        return result;
    }

    @Override
    public void write(JsonWriter out, Survey.Condition.ConditionGroup value) throws IOException {
        // A null writer or a null value writes nothing.
        if (out != null && value != null) {
            writeConditionGroup(out, value);
        }
    }

    @Override
    public Survey.Condition.ConditionGroup read(JsonReader in) {
        Survey.Condition.ConditionGroup result = null;
        if (in != null) {
            try {
                // A top-level question condition or a null result gives null, because only a group
                // is accepted here.
                final Survey.Condition condition = readCondition(in);
                if (condition instanceof Survey.Condition.ConditionGroup) {
                    result = (Survey.Condition.ConditionGroup) condition;
                }
            } catch (Throwable t) {
                if (Logs.loggerCount() > 0) {
                    // Kotlin-style simple name of the parsed class
                    Class<?> jClass = Survey.Condition.ConditionGroup.class;
                    String className = "Array";
                    if (jClass.isAnonymousClass()) {
                        className = null;
                    } else if (jClass.isLocalClass()) {
                        String simpleName = jClass.getSimpleName();
                        String delimiter = null;
                        Method enclosingMethod = jClass.getEnclosingMethod();
                        if (enclosingMethod != null) {
                            delimiter = enclosingMethod.getName() + "$";
                        } else {
                            Constructor<?> enclosingConstructor = jClass.getEnclosingConstructor();
                            if (enclosingConstructor != null) {
                                delimiter = enclosingConstructor.getName() + "$";
                            }
                        }
                        String localName = null;
                        if (delimiter != null) {
                            int index = simpleName.indexOf(delimiter);
                            if (index != -1) {
                                localName = simpleName.substring(index + delimiter.length());
                            }
                        }
                        if (localName == null) {
                            int dollar = simpleName.indexOf('$');
                            className = dollar != -1 ? simpleName.substring(dollar + 1) : simpleName;
                        } else {
                            className = localName;
                        }
                    } else if (!jClass.isArray()) {
                        className = ClassRefs.simpleNames.get(jClass.getName());
                        if (className == null) {
                            className = jClass.getSimpleName();
                        }
                    } else {
                        Class<?> componentType = jClass.getComponentType();
                        String arrayName = null;
                        if (componentType.isPrimitive()) {
                            String primitiveName = ClassRefs.simpleNames.get(componentType.getName());
                            if (primitiveName != null) {
                                arrayName = primitiveName + "Array";
                            }
                        }
                        if (arrayName != null) {
                            className = arrayName;
                        }
                    }
                    Logs.ROOT.error(t, "Failed to parse a " + className + ": " + t, new Object[0]);
                }
            }
        }
        return result;
    }
}
