/*
 * Serves as an RxJava map function that turns a ParsedFileInfo into a FileModel carrying only its
 * file name and size; input of any other type fails the cast.
 */
package app.mapping;

import app.filemodel.FileModel;
import app.files.ParsedFileInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class FileMapper implements Function {
    @Override 
    public final Object apply(final Object obj) {
        final ParsedFileInfo parsedFileInfo = (ParsedFileInfo)obj;
        Intrinsics.checkNotNullParameter((Object)parsedFileInfo, "file");
        return new FileModel(parsedFileInfo.fileName, parsedFileInfo.fileSize);
    }
}
