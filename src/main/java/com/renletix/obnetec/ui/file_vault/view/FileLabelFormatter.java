package com.renletix.obnetec.ui.file_vault.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import model.FileItem;

/**
 * Builds a key for a file from its id and its position in the list.
 */
public final class FileLabelFormatter extends Lambda implements Function2 {

    public static final FileLabelFormatter INSTANCE = new FileLabelFormatter();

    public FileLabelFormatter() {
        super(2);
    }

    /**
     * The position arrives as any Number and is cut to an int. For example, file id 42 at index 3
     * gives "42:3".
     */
    @Override public final Object invoke(Object position, Object file) {
        int index = ((Number) position).intValue();
        FileItem fileItem = (FileItem) file;
        return fileItem.getName() + ":" + index;
    }

}
