package com.renletix.obnetec.api;

/**
 * describes a scenario when essential parameters for a certain raw are missing in the raw object
 */
public class EssentialParamMissingException extends RuntimeException {

    /**
     * Unchecked exception. The raw object is appended through string concatenation, so a null
     * object shows as "null".
     */
    public EssentialParamMissingException(String essentialParams, Object RawObject) {
        super("The params: " + essentialParams + " are missing in received object: " + RawObject);
    }
}
