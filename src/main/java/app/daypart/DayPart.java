/*
 * Four parts of the day, declared in order from morning to night.
 */
package app.daypart;

public enum DayPart {
    MORNING,
    NOON,
    EVENING,
    NIGHT; 
}
