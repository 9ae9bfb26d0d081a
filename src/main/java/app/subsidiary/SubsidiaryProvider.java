/*
 * Lets a component hand out the SubsidiaryContract it holds.
 */
package app.subsidiary;

public interface SubsidiaryProvider {
    SubsidiaryContract getSubsidiaryContract();
}
