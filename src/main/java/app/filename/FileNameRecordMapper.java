/*
 * Maps a File to a ParsedFileInfo by splitting its name on ':' and pairing the parts with the
 * file's last-modified date. A name with fewer than three parts is rejected with
 * EssentialParamMissingException, which carries the name.
 */
package app.filename;

import app.filemodel.ParsedFileInfo;

import com.renletix.obnetec.api.EssentialParamMissingException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import io.reactivex.functions.Function;

public final class FileNameRecordMapper implements Function {
  static {
    new Companion(null);
  }

  @Override
  public final Object apply(Object obj) {
    File file = (File) obj;
    Intrinsics.checkNotNullParameter(file, "file");
    String name = file.getName();
    Intrinsics.checkNotNullExpressionValue(name, "name");
    // The file name carries at least three ':'-separated parts
    List parts = StringsKt.split(name, new String[]{":"}, false, 0);
    String fileName = file.getName();
    Intrinsics.checkNotNullExpressionValue(fileName, "name");
    if (parts.size() >= 3) {
      // The parts are passed in the order 2, 0, 1, so 'a:b:c' gives c, a, b. lastModified is 0 for
      // a missing file, which gives the epoch date.
      return new ParsedFileInfo((String) parts.get(2), (String) parts.get(0), (String) parts.get(1), new Date(file.lastModified()), file);
    }
    throw new EssentialParamMissingException("File name is in unsupported format", fileName);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
