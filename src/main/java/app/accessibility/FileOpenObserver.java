/*
 * Opens each observed File in another app. It turns the file into a content URI through
 * FileProvider and starts an ACTION_VIEW intent from the VaccinationsActivity.
 */
package app.accessibility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import java.io.File;

public final class FileOpenObserver implements Observer {
    public final VaccinationsActivity activity;

    public FileOpenObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        File file = (File) obj;
        Context context = this.activity;
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, "com.renletix.obnetec.fileprovider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Grants the viewer read access to the shared file
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        context.startActivity(intent);
    }
}
