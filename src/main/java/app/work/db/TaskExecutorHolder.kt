/*
 * Wraps a single TaskExecutor in a read-only property.
 */
package app.work.db

import androidx.work.impl.utils.taskexecutor.TaskExecutor

class TaskExecutorHolder(
    val taskExecutor: TaskExecutor,
)
