package app.menu3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's Font(resId, weight) has a mangled JVM name that Java cannot call; Java code that
 * builds a font family from font resources goes through this.
 */
fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
