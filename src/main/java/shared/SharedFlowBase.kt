package shared

/**
 * Common base of the shared value holders in package state.
 */
abstract class SharedFlowBase
