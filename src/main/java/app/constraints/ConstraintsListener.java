/*
 * Receives lists of work specs whose constraints are all met, or not met.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.List;

public interface ConstraintsListener {

    void onAllConstraintsMet(List<WorkSpec> workSpecs);

    void onConstraintsNotMet(List<WorkSpec> workSpecs);
}
