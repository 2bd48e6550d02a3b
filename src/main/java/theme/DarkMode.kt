package theme

/**
 * The dark mode the user saved; stored under its name.
 */
enum class DarkMode {
    System, Dark, Light;

    /**
     * Matching is exact and case-sensitive, so "dark" gives null.
     */
    companion object {
        /** The mode with this name, or null for a missing or unknown name. */
        fun fromString(value: String?): DarkMode? = entries.firstOrNull { it.name == value }
    }
}
