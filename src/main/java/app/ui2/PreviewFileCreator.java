package app.ui2;

import android.app.Application;
import android.util.Base64;

import com.obnetec.labssdk.data.common.LabsSdkFileDataRequest;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.misc.LabsSdkFileType;
import com.obnetec.labssdk.sdk.misc.LabsSdkPreviewFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a lab file that arrives as Base64 into the labs folder of the app cache and returns it
 * with its type, ready for a viewer through the file provider.
 */
public final class PreviewFileCreator {
    public final File directory;

    public PreviewFileCreator(Application application) {
        this.directory = new File(application.getCacheDir(), "labs_files");
    }

    public final LabsSdkPreviewFile createPreviewFromResponse(LabsSdkFileResponse response, String name) throws IOException {
        return writeFile(LabsSdkFileType.fromType(response.getType()), response.getBase64(), name);
    }

    /**
     * A BASE64 request carries the content itself in testFileIdOrPath; a BINARY one names a file
     * already on the device.
     */
    public final LabsSdkPreviewFile createPreviewFile(LabsSdkFileDataRequest request, String name) throws IOException {
        LabsSdkFileType fileType = LabsSdkFileType.fromType(request.getType());
        if (request.getRequestType() == com.obnetec.labssdk.sdk.misc.LabsSdkRequestType.BINARY) {
            return new LabsSdkPreviewFile(fileType, new File(request.getTestFileIdOrPath()));
        }
        return writeFile(fileType, request.getTestFileIdOrPath(), name);
    }

    /**
     * The file is named after the given name (characters a file name can't hold become _), or
     * the current time when there is none.
     */
    private LabsSdkPreviewFile writeFile(LabsSdkFileType fileType, String base64, String name) throws IOException {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        directory.mkdirs();
        String baseName = name == null || name.trim().isEmpty()
                ? "lab_" + System.currentTimeMillis()
                : name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        File file = new File(directory, baseName + (fileType == LabsSdkFileType.PDF ? ".pdf" : ".jpg"));
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return new LabsSdkPreviewFile(fileType, file);
    }
}
