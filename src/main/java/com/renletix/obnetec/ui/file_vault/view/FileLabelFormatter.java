package com.renletix.obnetec.ui.file_vault.view;

import dg0.p_2;

import eg0.k_2;

import vaultfiles.FileItem;

/**
 * Builds a key for a file from its id and its position in the list.
 */
public final class FileLabelFormatter extends k_2 implements p_2 {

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
        return fileItem.id + ":" + index;
    }

}
