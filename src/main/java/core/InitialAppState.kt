package core

/**
 * The app state's first value, before anything has started.
 */
data object InitialAppState
