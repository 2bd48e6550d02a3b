package access

/**
 * Where the launcher can send the user.
 */
enum class AccessType {
    /**
     * Logout routes to the same sign-in screen as Login; NoAccounts stays inside the launcher.
     */
    Login, Logout, Home, NoAccounts, Maintenance, Safety
}
