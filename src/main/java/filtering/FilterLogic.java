package filtering;

/**
 * Filters lab results by a LabResultFilter. Its rules are applied where the filter view model
 * runs them (FilterResultsFunction), so the class holds no state.
 */
public final class FilterLogic {
}
