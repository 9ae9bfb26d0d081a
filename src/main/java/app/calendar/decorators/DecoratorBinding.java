/*
 * Pairs one DayDecorator with the DayDecoration it applies to, as two final references.
 */
package app.calendar.decorators;

import calendar.DayDecoration;

public final class DecoratorBinding {
    public final DayDecorator decorator;
    public final DayDecoration target;

    public DecoratorBinding(DayDecorator dayDecorator, DayDecoration target) {
        this.decorator = dayDecorator;
        this.target = target;
    }
}
