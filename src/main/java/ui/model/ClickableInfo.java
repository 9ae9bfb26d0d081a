/*
 * Holds an interaction type, a semantics role and a function, and renders them as text. toString
 * names the function's class rather than calling the function.
 */
package ui.model;

import app.common.StringBuilders;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.semantics.Role;

public final class ClickableInfo {

    public final String interactionType;
    public final Role role;
    public final Function0<Object> function;

    /**
     * Values are stored exactly as given, without null checks.
     */
    public ClickableInfo(String str, Role role, Function0 function0, DefaultConstructorMarker defaultConstructorMarker) {
        this.interactionType = str;
        this.role = role;
        this.function = function0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ClickableInfo{interactionType='");
        builder.append(this.interactionType);
        builder.append("', role=");
        builder.append(this.role);
        builder.append(", function=");
        // The class name is printed instead of the function's result; a null function makes
        // getClass throw, while a null type or role prints as null.
        builder.append(this.function.getClass().getName());
        builder.append('}');
        return builder.toString();
    }
}
