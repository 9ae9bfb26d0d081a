/*
 * Declares an empty class with no fields or methods.
 */
package com.vc.model;

public class ContactsManager {
}
