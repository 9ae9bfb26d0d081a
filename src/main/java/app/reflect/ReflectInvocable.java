/*
 * Joins the named Invocable with Kotlin's Function marker and declares no members.
 */
package app.reflect;

import kotlin.Function;

public interface ReflectInvocable<R> extends Invocable<R>, Function<R> {

}
