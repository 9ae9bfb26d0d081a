package app.format;

/**
 * Simple array implementation for {@link WeekdayNameProvider} Interface
 */
public final class WeekdayNames implements WeekdayNameProvider {

    public final CharSequence[] names;

    /**
     * Instantiates a new Weekday names.
     *
     * @param weekdaysName   the weekdays name
     */
    public WeekdayNames(CharSequence[] weekdaysName) {
        // The array is kept by reference, not copied, so later changes by the caller show up in
        // getDayName.
        if (weekdaysName == null) {
            throw new IllegalArgumentException("Cannot be null");
        }

        if (weekdaysName.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }

        names = weekdaysName;
    }


    @Override
    public CharSequence getDayName(int day) {
        // Day is 1-based, so day 1 reads names[0] and day 7 reads names[6]. Values outside 1..7
        // throw ArrayIndexOutOfBoundsException.
        return names[day - 1];
    }
}
