/*
 * Pairs a preview's kind with the file that is shown for it.
 */
package com.renletix.obnetec.api.model.common;

import java.io.File;

public class PreviewFile {

    private File file;
    private FileType fileType;

    /**
     * The file starts as null and is attached later through setFile.
     */
    public PreviewFile(FileType fileType) {
        this.fileType = fileType;
    }

    public File getFile() {
        return file;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
