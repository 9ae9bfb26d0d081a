/*
 * Declares one method through which implementers expose a string value.
 */
package appointment.model2;

public interface CodeProvider { String getValue(); }
