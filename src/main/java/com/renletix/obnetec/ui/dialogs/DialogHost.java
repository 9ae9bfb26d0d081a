package com.renletix.obnetec.ui.dialogs;

/**
 * A screen that shows a message dialog for its presenter: a title, a message and the request code
 * its buttons answer with.
 */
public interface DialogHost {
    void showDialog(String title, String message, int requestCode);
}
