package commonui

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of every screen: an AppCompatActivity, so the saved dark mode applies.
 */
abstract class BaseActivity : AppCompatActivity()
