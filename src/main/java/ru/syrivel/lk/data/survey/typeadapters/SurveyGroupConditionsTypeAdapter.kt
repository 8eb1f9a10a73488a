/*
 * Converts survey condition trees between JSON and TreeNode values. A group is an object with an
 * optional logicOperator and an arguments array of nested groups or leaves. A leaf is an object
 * with questionId, value and operator. Writing recurses through writeConditionGroup and reading
 * recurses through readCondition. The adapter keeps a read result only when the top-level node is
 * a group.
 */
package ru.syrivel.lk.data.survey.typeadapters

import timber.log.Timber
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.LeafFields
import unnamed.TitledItems
import unnamed.TreeNode
import unnamed.TypeAdapter
internal class SurveyGroupConditionsTypeAdapter : TypeAdapter<TreeNode.GroupNode?>() {

    override fun write(writer: JsonWriter?, value: TreeNode.GroupNode?) {
        // A null writer or value produces no output at all, not even a JSON null.
        if (writer == null || value == null) return

        writeConditionGroup(writer, value)
    }

    override fun read(reader: JsonReader2?): TreeNode.GroupNode? {
        var group: TreeNode.GroupNode? = null
        if (reader != null) {
            // Any parse failure is caught here and yields a null result. It is logged only when at
            // least one Timber tree is planted.
            try {
                val node = readCondition(reader)
                // A top-level leaf is dropped, because this adapter only yields groups.
                if (node is TreeNode.GroupNode) group = node
            } catch (e: Throwable) {
                if (Timber.treeCount() > 0)
                    Timber.e(e, "Failed to parse a ${TreeNode.GroupNode::class.simpleName}: $e")
            }
        }
        return group
    }

    companion object {
        fun writeConditionGroup(writer: JsonWriter, value: TreeNode.GroupNode) {
            writer.beginObject()
            // A null name omits the logicOperator key, which readCondition later reads back as a
            // null title.
            value.name?.let { writer.name("logicOperator").value(it) }
            writer.name("arguments").beginArray()
            for (node in value.children) {
                when (node) {
                    is TreeNode.GroupNode -> {
                        writeConditionGroup(writer, node)
                    }
                    is TreeNode.LeafNode -> {
                        writer.beginObject()
                        writer.name("questionId").value(node.id)
                        writer.name("value").value(node.label)
                        writer.name("operator").value(node.description)
                        writer.endObject()
                    }
                }
            }
            writer.endArray()
            writer.endObject()
        }

        // A condition is a leaf when questionId, value and operator are all present,
        // otherwise a group with a non-empty list of arguments; anything else yields null.
        fun readCondition(reader: JsonReader2): TreeNode? {
            var questionId: Long? = null
            // Group fields and leaf fields are collected separately because keys can arrive in any
            // order. The node kind is decided only after the whole object has been read.
            val titledItems = TitledItems()
            val leafFields = LeafFields()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "questionId" -> questionId = reader.nextLong()
                    "logicOperator" -> titledItems.title = reader.nextString()
                    "arguments" -> {
                        val nodes = mutableListOf<TreeNode>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val node = readCondition(reader)
                            // Children that resolve to null are dropped. For example,
                            // {"arguments":[{"arguments":[]}]} leaves the outer list empty, so the
                            // outer object also yields null.
                            if (node != null) nodes.add(node)
                        }
                        reader.endArray()
                        titledItems.items = nodes
                    }
                    "value" -> leafFields.value = reader.nextString()
                    "operator" -> leafFields.operator = reader.nextString()
                    else -> {
                        // Unknown keys are skipped, so extra fields do not break parsing.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Leaf fields take priority: an object carrying questionId, value, operator and
            // arguments becomes a leaf, and its arguments are discarded.
            if (questionId != null && leafFields.value != null && leafFields.operator != null) {
                return TreeNode.LeafNode(questionId, leafFields.value!!, leafFields.operator!!)
            }

            val items = titledItems.items
            if (items != null && items.isNotEmpty()) {
                return TreeNode.GroupNode(titledItems.title, items)
            }

            return null
        }
    }
}
