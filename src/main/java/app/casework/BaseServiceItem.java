/*
 * Empty base class; ServiceRequestDetails stores its owner as this type, and ServiceRequestWrapper
 * extends it.
 */
package app.casework;

public class BaseServiceItem {
}
