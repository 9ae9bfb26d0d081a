package app.filemodel;

import java.io.File;
import java.util.Date;

/**
 * A file of the file vault, read from its name "id:type:title" (FileNameRecordMapper) and its
 * modification date.
 */
public final class ParsedFileInfo {
    public final String title;
    public final String id;
    public final String type;
    public final Date date;
    public final File file;

    public ParsedFileInfo(String title, String id, String type, Date date, File file) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.date = date;
        this.file = file;
    }
}
