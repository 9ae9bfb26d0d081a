@file:JvmName("ButtonEntityFactoryKt")

package app.members2

import app.ui.entity.ButtonEntity

/**
 * The named form of the Java [ButtonEntity] constructor for Kotlin screens (Kotlin allows no named
 * arguments on Java constructors): the button's text, its click label for accessibility, and the action.
 */
fun ButtonEntity(text: String, onTapHint: String?, onClick: () -> Unit): ButtonEntity =
    app.ui.entity.ButtonEntity(text, onTapHint, onClick)
