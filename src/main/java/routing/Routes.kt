package routing

import access.AccessType

import android.net.Uri

import navigation.Route

/** An explicit destination. */
data class DestinationRoute(val destination: AccessType) : Route

/** A browsable deep link. */
data class DeepLinkRoute(val uri: Uri) : Route

/** No destination: the launcher decides from the state of the app. */
data object DefaultRoute : Route
