/*
 * Supplies the toggle flags configuration as a single-value RxJava stream.
 */
package unnamed

import io.reactivex.Single

interface ConfigProvider {
    fun getConfig(): Single<ToggleFlags>
}
