/*
 * Method annotation kept at run time so reflection can read its tag. If no value is set, a fixed
 * placeholder is used.
 */
package app.telemetry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LogTag {
    String value() default "Unknown_identifier_tag";
}
