package com.google.gson.internal

import com.torvirel.dhansamvaad.R
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import config.ConfigFlags
import http.UrlHandler
import java.util.function.Supplier
import okhttp3.HttpUrl
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import symbols.Symbol

/**
 * Pieces of several libraries kept in one class: Gson's LinkedTreeMap constructor, a config flag
 * supplier, the framework SQLite helper factory, a URL handler that does nothing, the copies of a
 * collection into an array, jsoup's tree walk and a few attribute arrays.
 */
class LibraryHelpers : ObjectConstructor<Any>, Supplier<Any>, SupportSQLiteOpenHelper.Factory, UrlHandler {

    /**
     * The flag value is narrowed from Long to Int, dropping high bits.
     */
    override fun get(): Any {
        // An out-of-range value wraps: 4294967301 (2^32 + 5) becomes 5.
        return ConfigFlags.instance.current().value().toInt()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The framework helper is internal to sqlite-framework; its factory makes it from the
        // same context, name, callback, no-backup and data-loss settings.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * Does nothing for any url.
     */
    override fun c(url: HttpUrl) {
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun d(str: String?, str2: String?): String? {
        return null
    }

    /**
     * Does nothing for any url or list.
     */
    override fun e(url: HttpUrl, list: List<*>?) {
    }

    /**
     * Each call returns a new, empty map.
     */
    override fun construct(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    companion object {

        /**
         * Two distinct objects that behave alike; only an identity check tells them apart.
         */
        @JvmField
        val INSTANCE: LibraryHelpers = LibraryHelpers()

        @JvmField
        val SECOND_INSTANCE: LibraryHelpers = LibraryHelpers()

        /**
         * Returned by every empty toArray result; it has no slots, so nothing is ever written into
         * it.
         */
        @JvmField
        val EMPTY: Array<Any?> = arrayOf()

        /**
         * Copies the collection into a new array, growing it when the iterator
         * yields more elements than the reported size and trimming it when it yields fewer.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            // The size is only a first guess; where it and the iterator disagree, the iterator
            // wins.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Sized to the reported count, so a collection that does not change needs no
                    // copy.
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        // count is the number of elements stored once this write is done, and the
                        // next write goes to index count.
                        val count = i + 1
                        result[i] = iterator.next()
                        // Array is full: return it as is if the iterator is done, otherwise grow
                        // it before the next write.
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows the array by about half: count 10 gives (31 ushr 1) = 15; ushr
                            // keeps the result non-negative if count * 3 + 1 overflows.
                            var newSize = (count * 3 + 1) ushr 1
                            // Overflow or a tiny count leaves newSize no larger than count; fall
                            // back to the largest allowed size, or fail once count is already
                            // there.
                            if (newSize <= count) {
                                // Example: count 1431655765 makes count * 3 + 1 wrap to 0, so
                                // newSize is 0 and falls back here.
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // copyOf pads the new slots with null; later writes fill them and the
                            // final trim drops the rest.
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Iterator ended early (collection shrank), so trim to exactly the
                            // elements read.
                            return result.copyOf(count)
                        }
                        i = count
                    }
                }
            }
            // An empty collection, or one whose iterator yields nothing, returns the shared empty
            // array rather than a new one.
            return EMPTY
        }

        /**
         * Copies the collection into the given array when it fits, otherwise into a new
         * array of the same component type; a slot after the last element is set to null.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Same growth and trimming as the one-argument toArray, but the caller's array is
            // filled when it is large enough.
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    // A null in slot 0 marks the end for a caller that reads up to the first null.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        // Filled in place, so the caller gets its own array back.
                        array
                    } else {
                        // A new array keeps the runtime component type of the caller's array.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    var i = 0
                    while (true) {
                        val count = i + 1
                        result[i] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (count * 3 + 1) ushr 1
                            if (newSize <= count) {
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array was used and has room, the slot right after
                            // the last element is nulled so a reader can find the end.
                            if (result === array) {
                                // count is below result.size here, so this slot exists.
                                array[count] = null
                                return array
                            }
                            // A new array is trimmed to exact length instead, so it needs no null
                            // marker.
                            return result.copyOf(count)
                        }
                        i = count
                    }
                }
                // The reported size was non-zero but the iterator yielded nothing; treat it as
                // empty.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            // In the empty case the caller's array comes back unchanged apart from slot 0.
            return array
        }

        /**
         * Depth-first walk of the subtree under root: head is called when a node is
         * entered and tail when it is left.
         */
        @JvmStatic
        fun traverse(visitor: NodeVisitor, root: Node?) {
            // Iterative rather than recursive, so deep trees do not grow the call stack; depth is
            // 0 at root.
            var node: Node? = root
            var depth = 0
            // A null root ends at once with no calls.
            while (node != null) {
                // head runs before any of the node's children are entered.
                visitor.head(node, depth)
                // A leaf skips this step and gets its tail just below, right after its head.
                if (node.childNodeSize() > 0) {
                    node = node.childNode(0)
                    depth++
                    continue
                }

                // Climb up, closing each node, until one with a next sibling is found or the root
                // depth is reached.
                while (node!!.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth)
                    node = node.parent()
                    depth--
                }
                // Closes the node that has a next sibling, or the root once depth is back to 0.
                visitor.tail(node!!, depth)
                // Stops at root so siblings of the root itself are never visited.
                if (node === root) {
                    break
                }
                node = node.nextSibling()
            }
        }

        /**
         * Read with obtainStyledAttributes, values come back at these indices: 0 buttonSize, 1
         * colorScheme, 2 scopeUris.
         */
        @JvmField
        val SIGN_IN_BUTTON_ATTRS: IntArray = intArrayOf(R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris)

        @JvmField
        val NO_DECISION: Symbol = Symbol("NO_DECISION")

        @JvmField
        val ELEVATION_ATTRS: IntArray = intArrayOf(R.attr.elevation)
    }
}
