/*
 * Extracts every entry of a zip stream into targetDir and throws SecurityException for any entry
 * whose path resolves outside it. Directory entries are created with mkdirs, and file entries are
 * copied in 1024-byte chunks, overwriting existing files.
 */
package app.common2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {

    public static void unzip(InputStream zipFile, File targetDir) throws SecurityException, IOException, NullPointerException {
        ZipInputStream zipInputStream = new ZipInputStream(zipFile);
        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null) {
                break;
            }
            // An entry named "../x" resolves to the parent of targetDir and is rejected. The
            // separator suffix also stops a sibling directory such as "target2" from passing the
            // prefix test.
            File file = new File(targetDir, zipEntry.getName());
            // Reject entries that would resolve outside the target directory
            if (!file.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                throw new SecurityException("Zip Path Traversal detected when unzipping " + zipEntry);
            }
            if (zipEntry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Parent directories are not created here, so a file entry must come after its
            // directory's entry, or FileOutputStream throws.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int count = zipInputStream.read(buffer);
                // read returns -1 at the end of the current entry, which ends its copy.
                if (count <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }
            zipInputStream.closeEntry();
            fileOutputStream.close();
        }
        // Closing the ZipInputStream also closes the stream that was passed in.
        zipInputStream.close();
    }
}
