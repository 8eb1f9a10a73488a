/*
 * Declares six record operations keyed by id or date, each returning an Rx flat-mapped Single;
 * fetchByDateRange and updateRecord also take three nullable floats.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel

interface RecordsRepository {
    fun fetchAll(): SingleFlatMap<*, *>
    fun fetchByDate(dateModel: DateModel): SingleFlatMap<*, *>
    fun fetchByDateRange(dateModel: DateModel, f: Float?, f2: Float?, f3: Float?): SingleFlatMap<*, *>
    fun updateRecord(id: Long, date: DateModel, f: Float?, f2: Float?, f3: Float?): SingleFlatMap<*, *>
    fun getRecordInfo(recordId: Long): SingleFlatMap<*, *>
    fun removeRecord(id: Long): SingleFlatMap<*, *>
}
