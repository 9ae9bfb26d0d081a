/*
 * Holds the media picker's settings and selection state as mutable public fields on a
 * StatusViewModel. The status feature is switched off, and isSubmittable is the only derived
 * check.
 */
package app.ui4;

import android.net.Uri;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import java.io.File;
import java.util.ArrayList;

public final class MediaPickerState extends StatusViewModel {
    public final ArrayList<Uri> selectedUris = new ArrayList<>();

    public int maxSelectionCount;
    public boolean isVideo;
    public boolean cropEnabled;
    public boolean permissionsGranted;
    /**
     * Starts at -1, which lies outside any valid index of selectedUris.
     */
    public int selectedIndex = -1;

    public boolean showPreview = true;
    public int maxDurationSeconds = 360;
    public boolean compressionEnabled;
    public int thumbnailSize = 40;
    public String outputPath;
    public File outputFile;
    public boolean recording;
    public boolean gridEnabled;
    public boolean flashEnabled;

    public MediaPickerState(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    @Override
    public final boolean isStatusEnabled() {
        // Always false, overriding the StatusViewModel behaviour.
        return false;
    }

    public final boolean isSubmittable() {
        // True unless permissionsGranted and cropEnabled are both set. For example, granted with
        // crop off gives true, and granted with crop on gives false.
        return !this.permissionsGranted || !this.cropEnabled;
    }
}
