// Stand-in for the document-scanner SDK's (com.alvizo.imagesdk, no registry serves it) image-writer exception: called members only.
package com.alvizo.imagesdk;

/**
 * Thrown when an image writer cannot be configured, opened or written.
 */
public class ImageWriterException extends java.io.IOException {

    public ImageWriterException(String message) {
        super(message);
    }

    public ImageWriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
