package texts;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Styled body text for a text screen (TextWithButtonFragment): plain paragraphs, bold section
 * headers and bullet lists. It travels in a Bundle, and its spans travel with it.
 */
public class BodyText extends SpannableStringBuilder implements Parcelable {

    public static final Creator<BodyText> CREATOR = new Creator<BodyText>() {
        @Override
        public BodyText createFromParcel(Parcel in) {
            return new BodyText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        }

        @Override
        public BodyText[] newArray(int size) {
            return new BodyText[size];
        }
    };

    public BodyText() {
        super();
    }

    public BodyText(CharSequence text) {
        super(text);
    }

    @Override
    public BodyText append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Appends a section header in bold. */
    public BodyText appendHeader(CharSequence header) {
        int start = length();
        super.append(header);
        setSpan(new StyleSpan(Typeface.BOLD), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The items one a line, each after a bullet. */
    public static CharSequence bullets(List<String> items) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            SpannableString line = new SpannableString(items.get(i));
            line.setSpan(new BulletSpan(), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(line);
            if (i < items.size() - 1) {
                builder.append("\n");
            }
        }
        return builder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this, dest, flags);
    }
}
