/*
 * Compares objects in one of four modes fixed at construction, casting each argument to that
 * mode's type: byte arrays, files by name, customer records by age, and timeline items by date.
 * Objects of any other type fail with ClassCastException.
 */
package font;

import app.timeline2.TimelineEntity;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.nio.charset.Charset;
import kotlin.text.Charsets;
import java.util.Comparator;

/**
 * Collection of public {@link Comparator} singletons that can be used for
 * different occasions.
 */
public final class FontComparator implements Comparator {
    static final int BY_BYTE_ARRAY = 0;

    static final int BY_FILE_NAME = 1;

    static final int BY_AGE = 2;

    static final int BY_NAME = 3;

    public static final FontComparator BYTE_ARRAY_ORDER = new FontComparator(BY_BYTE_ARRAY);

    public static final FontComparator FILE_NAME_ORDER = new FontComparator(BY_FILE_NAME);

    public static final FontComparator AGE_ORDER = new FontComparator(BY_AGE);

    public static final FontComparator NAME_ORDER = new FontComparator(BY_NAME);

    /**
     * Any value other than 0, 1 or 2 falls through to the default date comparison.
     */
    public final int mode;

    public FontComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (this.mode) {
            case BY_BYTE_ARRAY:
                byte[] b1 = (byte[]) left;
                byte[] b2 = (byte[]) right;
                // Shorter arrays sort first. For equal lengths, signed bytes are compared: {5}
                // against {-1} gives 5 - (-1) = 6, so {5} sorts after.
                if (b1.length != b2.length) return b1.length - b2.length;
                for (int i = 0; i < b1.length; ++i) {
                    if (b1[i] != b2[i]) return b1[i] - b2[i];
                }
                return 0;


            case BY_FILE_NAME:
                File f1 = (File) left;
                File f2 = (File) right;
                Charset charset = Charsets.UTF_8;
                // The arguments are swapped, so names sort in descending order and "b.ttf" comes
                // before "a.ttf".
                return f2.getName().compareTo(f1.getName());

            case BY_AGE:
                BasicCustomerInfo customerInfo1 = (BasicCustomerInfo) left;
                BasicCustomerInfo customerInfo2 = (BasicCustomerInfo) right;

                // The swapped arguments put the highest age first.
                return Intrinsics.compare(customerInfo2.getAge(), customerInfo1.getAge());

            default:
                TimelineEntity item1 = (TimelineEntity) left;
                TimelineEntity item2 = (TimelineEntity) right;

                // Also swapped, so the newest date sorts first.
                return item2.getItemDate().compareTo(item1.getItemDate());
        }

    }

}
