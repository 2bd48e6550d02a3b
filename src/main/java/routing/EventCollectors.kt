/*
 * Names the do-nothing collector used for launcher and no-accounts event flows.
 */
package routing

import flows.EmptyCollector

typealias LauncherEventCollector<T> = EmptyCollector<T>

typealias NoAccountsEventCollector<T> = EmptyCollector<T>
