/*
 * Wraps one UnifiedPaths in field paths, set by the constructor, without accessors.
 */
package com.renletix.obnetec.api.testresults.model;

public class UnifiedFilePath {

    private UnifiedPaths paths;

    public UnifiedFilePath(UnifiedPaths paths) {
        this.paths = paths;
    }

}
