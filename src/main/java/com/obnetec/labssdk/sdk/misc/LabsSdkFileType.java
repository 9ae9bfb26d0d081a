package com.obnetec.labssdk.sdk.misc;

/**
 * Kind of a lab file: its type name as the server sends it and the MIME type a viewer is asked
 * for.
 */
public enum LabsSdkFileType {
    PDF("pdf", "application/pdf"),
    IMAGE("image", "image/*");

    private final String type;
    private final String dataAndType;

    LabsSdkFileType(String type, String dataAndType) {
        this.type = type;
        this.dataAndType = dataAndType;
    }

    public final String getType() {
        return type;
    }

    public final String getDataAndType() {
        return dataAndType;
    }

    /**
     * A type name that mentions pdf, in any case, or none at all, is a PDF; anything else is an
     * image.
     */
    public static LabsSdkFileType fromType(String type) {
        if (type == null || type.toLowerCase().contains("pdf")) {
            return PDF;
        }
        return IMAGE;
    }
}
