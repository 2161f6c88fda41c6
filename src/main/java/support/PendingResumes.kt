package support

import kotlin.coroutines.Continuation

/**
 * The continuations an emission has to resume: none are parked on these holders.
 */
@JvmField
val pendingResumes: Array<Continuation<Unit>?> = arrayOfNulls(0)
