@file:JvmName("ButtonEntitiesKt")

package disclaimer

import app.ui.entity.ButtonEntity

/**
 * The Tyto screens' named form of the Java [ButtonEntity] constructor (Kotlin allows no named
 * arguments on Java constructors): buttonType is the button's click label for accessibility.
 */
fun ButtonEntity(text: String, buttonType: String?, onButtonClickListener: () -> Unit): ButtonEntity =
    ButtonEntity(text, buttonType, onButtonClickListener)
