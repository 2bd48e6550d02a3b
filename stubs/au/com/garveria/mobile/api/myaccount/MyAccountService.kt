// Stand-in for the sign-in and accounts service, which is not part of this project: it signs in
// the users of users.json beside it and hands out tokens that last as long as this process.
package au.com.garveria.mobile.api.myaccount

import au.com.garveria.mobile.api.myaccount.models.MyAccountLocation

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class MyAccountService {
    @Serializable
    private class User(val username: String, val password: String, val location: MyAccountLocation)

    class SignIn(val token: String, val location: MyAccountLocation)

    private val users: List<User> = Json.decodeFromString(
        MyAccountService::class.java.getResource("users.json")!!.readText()
    )

    /** A token and the user's location, or null for wrong or empty credentials. */
    fun signIn(username: String, password: String): SignIn? {
        val user = users.firstOrNull { it.username == username && it.password == password }
            ?: return null
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return SignIn(token, user.location)
    }

    /** The location of the user a token was issued to, or null for an unknown token. */
    fun location(token: String): MyAccountLocation? = tokens[token]?.location

    private companion object {
        val tokens = ConcurrentHashMap<String, User>()
    }
}
