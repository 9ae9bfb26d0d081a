package toolbar;

/**
 * Three texts shown one under the other by the text-triple layout.
 */
public class TextItem {
    public final String first;
    public final String second;
    public final String third;

    public TextItem(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
