package navigation

/**
 * How the launcher was asked to route: the cases are in package routing.
 */
interface Route
