package treatmentsearch;

/**
 * What the treatment search looks up. The order matters: the view model picks the endpoint by
 * ordinal (codes, fields, places).
 */
public enum TreatmentSearchType {
    CODE,
    FIELD,
    PLACE
}
