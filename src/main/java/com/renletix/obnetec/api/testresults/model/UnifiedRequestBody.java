/*
 * With default field naming, Gson writes {"file_paths":[{"paths":{"path":...}}]}.
 */
package com.renletix.obnetec.api.testresults.model;

import java.util.List;

public class UnifiedRequestBody {

    private List<UnifiedFilePath> file_paths;

    /**
     * Stores the list by reference.
     */
    public UnifiedRequestBody(List<UnifiedFilePath> file_paths) {
        this.file_paths = file_paths;
    }

}
