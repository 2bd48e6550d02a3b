package au.com.garveria.nsmobile.common.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme; away from portrait the text styles are a step smaller.
 */
@Composable
fun NSMobileTheme(usePortraitFont: Boolean, content: @Composable () -> Unit) {
    // Outside portrait, headlineSmall takes titleLarge, bodyLarge takes bodyMedium, and bodyMedium
    // takes bodySmall.
    val type = Typography()
    MaterialTheme(
        typography = if (usePortraitFont) type else type.copy(
            headlineSmall = type.titleLarge,
            bodyLarge = type.bodyMedium,
            bodyMedium = type.bodySmall
        ),
        content = content
    )
}
