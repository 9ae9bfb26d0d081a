/*
 * Holds a toggle state, a semantics role and a source name, stored as given without null checks,
 * and formats them into a readable string.
 */
package ui.model;

import app.common.StringBuilders;

import strings.StringConcat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.semantics.Role;

import androidx.compose.ui.state.ToggleableState;

public final class ToggleableInfo {
    public final ToggleableState state;
    public final String sourceName;
    public final Role role;

    /**
     * The constructor assigns role before source name, so the argument order differs from the
     * field order.
     */
    public ToggleableInfo(ToggleableState state2, Role role2, String str, DefaultConstructorMarker defaultConstructorMarker) {
        this.state = state2;
        this.role = role2;
        this.sourceName = str;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ToggleableInfo(state=");
        builder.append(this.state);
        builder.append(", role=");
        builder.append(this.role);
        builder.append(", sourceName='");
        // The source name is wrapped in single quotes, while state and role are printed bare
        // through their own toString.
        return StringConcat.appendAndBuild(builder, this.sourceName, "')");
    }
}
