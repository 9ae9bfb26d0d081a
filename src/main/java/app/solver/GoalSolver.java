/*
 * Goal row for the constraint-layout linear solver that keeps its goal variables in an array and
 * ranks them by their nine-entry mGoalStrengthVector. updateFromRow folds a pivot row into the
 * goal: for each variable of that row, it either adds a scaled copy of the pivot's vector to that
 * variable's vector or overwrites it. New variables join through addRow, those whose vector falls
 * to all zero leave through removeRow, and the pivot itself leaves last. addRow and removeRow keep
 * each variable's inGoal flag in step with its presence in the array.
 */
package app.solver;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Goal row that keeps its variables in an array and picks the pivot by comparing their
 * coefficient vectors from the last entry down.
 */
public final class GoalSolver extends ArrayRow {
    /**
     * Starts with room for 128 variables; addRow doubles the size when full, so 128 becomes 256.
     */
    public SolverVariable[] rows = new SolverVariable[128];
    public SolverVariable[] sortedRows = new SolverVariable[rows.length];
    public int size = 0;
    /**
     * One shared view: pickBest, updateFromRow and toString each overwrite view.row, so none of them
     * may run inside another.
     */
    public RowView view = new RowView(this);

    public GoalSolver(Cache cache) {
        super(cache);
    }

    /**
     * Holds one variable at a time for printing; its constructor ignores the solver argument.
     */
    public final class RowView {
        public SolverVariable row;

        public RowView(GoalSolver solver) {
        }

        @Override
        public final String toString() {
            String result = "[ ";
            if (row != null) {
                // Prints entries 0 to 8, the nine entries every other method in this class
                // assumes.
                for (int i = 0; i < 9; i++) {
                    result += row.mGoalStrengthVector[i] + " ";
                }
            }
            result += "] " + row;
            return result;
        }
    }

    /**
     * Picks the variable to pivot on.
     *
     * @param avoid true for variables that can't pivot
     * @return the chosen variable, or null if none qualifies
     */
    @Override
    public final SolverVariable pickBest(boolean[] avoid) {
        // -1 means nothing has qualified yet; if it is still -1 after the scan, the method returns
        // null.
        int best = -1;
        rowsLoop:
        for (int i = 0; i < size; i++) {
            SolverVariable current = rows[i];

            // avoid is indexed by variable id, so it must be longer than the largest id in rows.
            if (avoid[current.id]) {
                continue;
            }
            this.view.row = current;
            if (best == -1) {
                // The first candidate is one whose highest non-zero coefficient is negative.
                for (int k = 8; ; k--) {
                    if (k < 0) {
                        continue rowsLoop;
                    }
                    float value = view.row.mGoalStrengthVector[k];
                    if (value > 0.0F) {
                        continue rowsLoop;
                    }
                    // Example: entries 8 to 3 zero and entry 2 equal to -1 makes this the first
                    // candidate; a positive first non-zero entry or an all-zero vector skips it.
                    if (value < 0.0F) {
                        best = i;
                        continue rowsLoop;
                    }
                }
            } else {
                // Later candidates replace the best one when their first differing coefficient is smaller.
                SolverVariable arow = rows[best];
                // Example: best has -1 at entry 2 and current has -2 there with equal higher
                // entries, so current wins; equal vectors keep the earlier one. A later variable
                // is not put through the negativity test.
                for (int k = 8; ; k--) {
                    if (k < 0) {
                        break;
                    }

                    float fromPivotCoeff = arow.mGoalStrengthVector[k];
                    float toPivotCoeff = view.row.mGoalStrengthVector[k];

                    if (toPivotCoeff != fromPivotCoeff) {
                        if (toPivotCoeff < fromPivotCoeff) {
                            best = i;
                            continue rowsLoop;
                        }
                        continue rowsLoop;
                    }
                }
            }
        }

        if (best != -1) {
            return rows[best];
        }
        return null;
    }

    @Override
    public final void updateFromRow(LinearSystem factors, ArrayRow oldRow, boolean applyPivot) {
        SolverVariable pivot = oldRow.mVariable;
        // A row with no variable has nothing to substitute, so the goal is left as it is.
        if (pivot == null) {
            return;
        }
        ArrayRow.ArrayRowVariables cand = oldRow.variables;

        int rowCount = cand.getCurrentSize();
        for (int i = 0; i < rowCount; i++) {
            SolverVariable add = cand.getVariable(i);
            // Multiplier applied both to the pivot's coefficients and to oldRow.mConstantValue for this
            // entry.
            float pivotValue = cand.getVariableValue(i);

            this.view.row = add;

            // Read before addRow sets the flag, so this value decides both the branch below and
            // whether the variable is added.
            boolean isUsed = this.view.row.inGoal;

            if (isUsed) {
                boolean keep = true;
                for (int k = 0; k < 9; k++) {
                    this.view.row.mGoalStrengthVector[k] += pivotValue * pivot.mGoalStrengthVector[k];

                    // Entries under 0.0001 in magnitude snap to zero, and keep stays true only if
                    // all nine do. For example, 0.5 plus -0.5 times 1 gives 0, and a vector left
                    // all zero drops the variable from the goal.
                    if (Math.abs(this.view.row.mGoalStrengthVector[k]) < 0.0001F) {
                        this.view.row.mGoalStrengthVector[k] = 0.0F;
                    } else {
                        keep = false;
                    }
                }
                if (keep) {
                    removeRow(this.view.row);
                }
            } else {

                // A variable not yet in the goal has its vector overwritten rather than added to,
                // so any earlier values are discarded.
                for (int k = 0; k < 9; k++) {
                    float target = pivot.mGoalStrengthVector[k];
                    if (target != 0.0F) {
                        float value = pivotValue * target;
                        if (Math.abs(value) < 0.0001F) {
                            value = 0.0F;
                        }
                        this.view.row.mGoalStrengthVector[k] = value;
                    } else {
                        this.view.row.mGoalStrengthVector[k] = 0.0F;
                    }
                }
            }

            if (!isUsed) {
                addRow(add);
            }

            this.mConstantValue += pivotValue * oldRow.mConstantValue;
        }

        // The pivot leaves after its row has been substituted; if it is absent, removeRow does
        // nothing.
        removeRow(pivot);
    }

    public final void addRow(SolverVariable row) {
        int size = this.size + 1;
        if (size > this.rows.length) {
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
            this.sortedRows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }

        this.rows[this.size] = row;
        this.size += 1;

        if (this.size > 1 && this.rows[this.size - 1].id > row.id) {
            for (int i = 0; i < this.size; i++) {
                this.sortedRows[i] = this.rows[i];
            }
            Arrays.sort(this.sortedRows, 0, this.size, new IdComparator());
            for (int i = 0; i < this.size; i++) {
                this.rows[i] = this.sortedRows[i];
            }

        }

        // Marks the row as present, which updateFromRow reads to choose between adding into it and
        // overwriting it.
        row.inGoal = true;
        row.addToRow(this);
    }

    public final void removeRow(SolverVariable row) {
        // Shifts later entries left to keep their order; only the first match is removed, and an
        // absent variable leaves size and inGoal unchanged.
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == row) {
                for (int j = i; j < this.size - 1; j++) {
                    this.rows[j] = this.rows[(j + 1)];
                }
                this.size -= 1;
                row.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String result = "" + " goal -> (" + this.mConstantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable row = this.rows[i];
            this.view.row = row;
            // Concatenation calls view.toString, which prints the current variable's nine entries
            // and then the variable.
            result = result + this.view + " ";
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    public static final class IdComparator implements Comparator {
        @Override
        public final int compare(Object paramA, Object paramB) {
            // Orders variables by ascending id for addRow's sort.
            return ((SolverVariable) paramA).id - ((SolverVariable) paramB).id;
        }
    }
}
