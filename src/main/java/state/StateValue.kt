/*
 * Holds one current value that readers see through a volatile field. Writers update it under the
 * object lock and use a version counter to settle concurrent writes.
 */
package state

import shared.SharedFlowBase
import symbols.Symbols

internal class StateValue<T>(state: Any) : SharedFlowBase(), MutableValue<T> {

    private var version = 0

    @Volatile
    private var _state = state

    override var value: T
        get() {
            val result = _state
            // A stored sentinel reads back as null.
            if (result === Symbols.NULL_VALUE) return null as T
            return result as T
        }
        set(newValue) {
            // Null is stored as a sentinel, so the field never holds null itself.
            val value = newValue ?: Symbols.NULL_VALUE
            var version: Int
            synchronized(this) {
                version = this.version
                // Setting a value equal to the current one returns without touching the version.
                if (_state == value) return
                _state = value
                // An odd version means another update is already in progress
                if ((version and 1) != 0) {
                    this.version = version + 2
                    return
                }
                // An even version becomes odd here, marking an update in progress.
                version++
                this.version = version
            }
            // Finish the update once no concurrent change moved the version
            while (true) {
                synchronized(this) {
                    val current = this.version
                    // For example, version 0 becomes 1, and a concurrent setter raises it to 3.
                    // This loop then sees 3, takes it, loops again and finishes at 4.
                    if (current == version) {
                        this.version = version + 1
                        return
                    }
                    version = current
                }
            }
        }
}
