/*
 * Lists the two kinds of file a preview can show.
 */
package com.renletix.obnetec.api.model.common;

public enum  FileType {

    IMAGE, PDF
}
