/*
 * Keeps the most recent emitted elements, up to capacity, in a circular array that is allocated
 * lazily and grows. The head, tail and size counters track the retained window. emit appends under
 * the object lock, drops the oldest element once size exceeds capacity, and then moves tail. After
 * the lock is released, emit resumes the continuations in pendingResumes.
 */
package state

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import shared.SharedFlowBase
import support.pendingResumes

class ReplayBuffer<T>(
    private val capacity: Int,
    extraBufferCapacity: Int,
    overflowPolicy: Int
) : SharedFlowBase() {

    /**
     * The array is created with 2 slots on the first append and doubles when full. newBuffer
     * stores the new array in this field itself.
     */
    private var buffer: Array<Any?>? = null
    private var head: Long = 0
    private var tail: Long = 0
    private var size: Int = 0

    /**
     * This is the logical start of the retained elements, taken as the smaller of head and tail.
     */
    private val _head get() = minOf(tail, head)

    // Ring-buffer access; the array size is always a power of two
    private fun Array<Any?>.getBufferAt(index: Long) = get(index.toInt() and (size - 1))

    private fun Array<Any?>.setBufferAt(index: Long, value: Any?) {
        set(index.toInt() and (size - 1), value)
    }

    /**
     * The oldest slot is cleared so it no longer holds a reference. head and tail are then raised
     * so neither stays behind the new start.
     */
    private fun dropOldest() {
        buffer!!.setBufferAt(_head, null)
        size--
        val newHead = _head + 1
        if (head < newHead) head = newHead
        if (tail < newHead) tail = newHead
    }

    /**
     * This only writes the element; emit increments size right after the call.
     */
    private fun addLast(element: Any?) {
        val currentSize = size
        var buffer = buffer

        if (buffer == null) {
            buffer = newBuffer(null, 0, 2)
        } else if (currentSize >= buffer.size) {
            buffer = newBuffer(buffer, currentSize, buffer.size * 2)
        }

        buffer!!.setBufferAt(
            _head + currentSize,
            element
        )
    }

    private fun newBuffer(
        oldBuffer: Array<Any?>?,
        currentSize: Int,
        newSize: Int
    ): Array<Any?> {
        // Doubling an Int size can overflow to zero or below, and this check stops with an
        // IllegalStateException.
        if (newSize <= 0) error("Buffer size overflow")

        val buffer = arrayOfNulls<Any>(newSize).also { buffer = it }
        if (oldBuffer == null) return buffer

        var head = _head

        // The currentSize elements are copied from the logical start, keeping the same logical
        // indices in the new array.
        for (i in 0 until currentSize) {
            val index = head
            buffer!!.setBufferAt(index, oldBuffer.getBufferAt(index))
            head++
        }

        return buffer!!
    }

    fun emit(element: T) {
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            // With capacity 0 nothing is stored, but waiting continuations are still resumed.
            if (capacity == 0) {

            } else {
                addLast(element)
                size++

                if (size > capacity) {
                    dropOldest()
                }

                tail = _head + size

            }
            resumes = pendingResumes
        }
        // Resume any waiting continuations outside the lock
        for (continuation in resumes) {
            continuation?.resume(Unit)
        }
    }
}
