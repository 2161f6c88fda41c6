package app.ui

/**
 * Binds one row of a [RowAdapter] or [SearchAdapter]: the row's view, its item, its position and
 * the adapter's callback.
 */
typealias AdapterFunction<V, T, P, C> = (V, T, P, C) -> Unit
