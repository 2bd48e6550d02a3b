package auth

/**
 * What the sign-in screen shows.
 */
sealed interface AuthNavigationState

/** An active session resumes without asking for credentials. */
data object ResumeSession : AuthNavigationState

/** The login form. */
data object ShowLogin : AuthNavigationState

/** Quick login for the user of the remembered sign-in. */
data class QuickLogin(val username: String) : AuthNavigationState
