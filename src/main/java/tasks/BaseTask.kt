package tasks

/**
 * A BackgroundTask that reports no progress.
 */
abstract class BaseTask<Params, Result> : BackgroundTask<Params, Unit, Result>()
