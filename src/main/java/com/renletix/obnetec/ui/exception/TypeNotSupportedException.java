/*
 * Unchecked exception whose message is the type string passed in.
 */
package com.renletix.obnetec.ui.exception;

public class TypeNotSupportedException extends RuntimeException {

    public TypeNotSupportedException(String type) {
        super(type);
    }

}
