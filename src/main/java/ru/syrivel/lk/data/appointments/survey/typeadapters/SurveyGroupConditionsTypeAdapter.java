/*
 * Converts a tree of survey display conditions to and from JSON through Gson, where a group object
 * holds an optional "logicOperator" and an "arguments" array and a leaf object holds "questionId",
 * "value" and "operator". Writing and reading both recurse once per nested object, so the JSON
 * nesting mirrors the tree. The public read only hands back a group at the root and turns any
 * parse failure into a null result, logging it through Timber when a tree is planted.
 */
package ru.syrivel.lk.data.appointments.survey.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.ClassReference;
import timber.log.Timber;
import unnamed.TreeNode;

public final class SurveyGroupConditionsTypeAdapter extends TypeAdapter<TreeNode.GroupNode> {

    /**
     * Recursively emits a group; a null name omits "logicOperator" entirely, and children that are
     * neither groups nor leaves are skipped without output, so the arguments array may be shorter
     * than the child list.
     */
    public final void writeConditionGroup(JsonWriter jsonWriter, TreeNode.GroupNode condition) throws IOException {
        jsonWriter.beginObject();
        if (condition.getName() != null) {
            jsonWriter.name("logicOperator").value(condition.getName());
        }
        final Iterable<?> conditions = condition.getChildren();
        jsonWriter.name("arguments").beginArray();
        for (Object nested : conditions) {
            if (nested instanceof TreeNode.GroupNode) {
                writeConditionGroup(jsonWriter, (TreeNode.GroupNode) nested);
            } else if (nested instanceof TreeNode.LeafNode) {
                TreeNode.LeafNode questionCondition =
                        (TreeNode.LeafNode) nested;
                jsonWriter.beginObject();
                // A leaf's id, label and description map to "questionId", "value" and "operator",
                // the same keys readCondition collects.
                jsonWriter.name("questionId").value(questionCondition.getId());
                jsonWriter.name("value").value(questionCondition.getLabel());
                jsonWriter.name("operator").value(questionCondition.getDescription());
                jsonWriter.endObject();
            }
        }
        jsonWriter.endArray();
        jsonWriter.endObject();
    }

    /**
     * Consumes exactly one JSON object and returns a leaf, a group, or null when the object is
     * neither; unknown keys are skipped so extra fields do not break parsing.
     */
    public final TreeNode readCondition(JsonReader reader) throws IOException {
        reader.beginObject();
        Long questionId = null;
        String value = null;
        String operator = null;
        List<TreeNode> arguments = null;
        String logicOperator = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "arguments":
                    arguments = new ArrayList<>();
                    reader.beginArray();
                    // Children that parse to null are dropped, so
                    // {"arguments":[{"questionId":5,"value":"x","operator":"EQ"},{}]} yields a
                    // group with a single leaf.
                    while (reader.hasNext()) {
                        final TreeNode condition = readCondition(reader);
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
        TreeNode result;
        // Leaf fields win: an object that has all three leaf keys becomes a leaf even if it also
        // carries "arguments"; missing any one of them falls through to the group check.
        if (questionId != null && value != null && operator != null) {
            result = new TreeNode.LeafNode(questionId, value, operator);
        } else {
            result = null;
        }
        // A group needs a non-empty arguments list; "arguments":[] or an array whose items all
        // parse to null gives null, so empty groups vanish instead of reaching callers.
        // logicOperator may still be null here.
        if (result == null) {
            result = arguments != null
                    ? arguments.isEmpty()
                    ? null
                    : new TreeNode.GroupNode(logicOperator, arguments)
                    : null;
        }
        return result;
    }

    @Override
    public void write(JsonWriter out, TreeNode.GroupNode value) throws IOException {
        // A null writer or value writes nothing at all, not even a JSON null.
        if (out != null && value != null) {
            writeConditionGroup(out, value);
        }
    }

    @Override
    public TreeNode.GroupNode read(JsonReader in) {
        TreeNode.GroupNode result = null;
        if (in != null) {
            try {
                final TreeNode condition = readCondition(in);
                // A root object that parses as a leaf or as null is discarded, leaving the result
                // null.
                if (condition instanceof TreeNode.GroupNode) {
                    result = (TreeNode.GroupNode) condition;
                }
            } catch (Throwable t) {
                // The class name is computed only when a Timber tree is planted, since nothing
                // would be logged otherwise.
                if (Timber.treeCount() > 0) {
                    // Kotlin-style simple name of the parsed class
                    Class<?> jClass = TreeNode.GroupNode.class;
                    // "Array" survives only on the array branch when the component type is not
                    // primitive or its simple name lookup returns null.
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
                        // Without a matching enclosing-method or enclosing-constructor prefix, the
                        // name falls back to the text after the first '$', or the whole simple
                        // name if there is none.
                        if (localName == null) {
                            int dollar = simpleName.indexOf('$');
                            className = dollar != -1 ? simpleName.substring(dollar + 1) : simpleName;
                        } else {
                            className = localName;
                        }
                    } else if (!jClass.isArray()) {
                        className = ClassReference.Companion.getClassSimpleName(jClass);
                        if (className == null) {
                            className = jClass.getSimpleName();
                        }
                    } else {
                        Class<?> componentType = jClass.getComponentType();
                        String arrayName = null;
                        if (componentType.isPrimitive()) {
                            String primitiveName = ClassReference.Companion.getClassSimpleName(componentType);
                            if (primitiveName != null) {
                                arrayName = primitiveName + "Array";
                            }
                        }
                        if (arrayName != null) {
                            className = arrayName;
                        }
                    }
                    // The exception is not rethrown, so a malformed payload makes read return null
                    // rather than failing the Gson call.
                    Timber.e(t, "Failed to parse a " + className + ": " + t, new Object[0]);
                }
            }
        }
        return result;
    }
}
