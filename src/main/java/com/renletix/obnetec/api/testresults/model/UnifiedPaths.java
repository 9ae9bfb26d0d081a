/*
 * Holds one path string, set by the constructor, without accessors.
 */
package com.renletix.obnetec.api.testresults.model;

public class UnifiedPaths {

    private String path;

    public UnifiedPaths(String path) {
        this.path = path;
    }

}
