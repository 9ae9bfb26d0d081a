/*
 * Declares an empty public class with no fields or methods.
 */
package com.vc.model;

public class SendContactsHelper {
}
