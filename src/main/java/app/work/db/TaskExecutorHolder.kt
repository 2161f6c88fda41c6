package app.work.db

/**
 * Holds the task executor passed in so it can be handed on.
 */
class TaskExecutorHolder(
    val taskExecutor: f2.k_2,
)
