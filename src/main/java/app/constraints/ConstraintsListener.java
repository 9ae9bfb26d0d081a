package app.constraints;

import model.WorkRecord;

import java.util.List;

/**
 * Callback pair; each call carries the list of work records it applies to.
 */
public interface ConstraintsListener {

    void onAllConstraintsMet(List<WorkRecord> workSpecs);

    void onConstraintsNotMet(List<WorkRecord> workSpecs);
}
