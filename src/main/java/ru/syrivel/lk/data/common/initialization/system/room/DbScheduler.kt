/*
 * Wraps the given Executor in an RxJava ExecutorScheduler, which is created on first access and
 * then reused.
 */
package ru.syrivel.lk.data.common.initialization.system.room

import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executor

class DbScheduler(private val executor: Executor) {
    val scheduler by lazy {
        ExecutorScheduler(executor, false)
    }
}
