package intents

import access.AccessType

import android.content.Intent

private const val DESTINATION = "destination"

/**
 * The destination an intent asks for, kept as the AccessType's name in an extra.
 */
var Intent.destination: AccessType?
    get() = AccessType.entries.firstOrNull { it.name == getStringExtra(DESTINATION) }
    set(value) {
        // A null value stores a null extra, and the getter reads that back as null.
        putExtra(DESTINATION, value?.name)
    }
