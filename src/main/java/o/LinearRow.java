/*
 * Holds one equation of a linear constraint solver, read as pivotVariable = constant + sum of
 * coefficient times variable, with the terms kept in a Variables map. The create builders write a
 * constraint's terms and constant; solve replaces restricted variables by their values and
 * row-defined variables by their rows in system.variables until none remain. pivotStep and pivot
 * then solve the row for one variable and rescale it.
 */
package o;

import java.util.ArrayList;

public class LinearRow implements LinearSystem.Row {
    public float constant = 0f;
    private ArrayList<SolverVariable> pendingVariables = new ArrayList<>();
    public Variables variables;
    /**
     * The variable this row is solved for; null means the row reads 0 = constant + terms.
     */
    SolverVariable pivotVariable = null;
    boolean simpleDefinition = false;
    /**
     * Set when the terms run out: updateFromRow and solve require a pivot for this,
     * updateFromVariable and pivotStep do not.
     */
    boolean changed = false;

    /**
     * Usable as a pivot row only with a pivot that is unrestricted or a constant that is not
     * negative; a restricted pivot with constant -2 fails.
     */
    final boolean isPivotable() {
        return this.pivotVariable != null && (this.pivotVariable.type == SolverVariable.Type.UNRESTRICTED || !(this.constant < 0.0f));
    }

    /**
     * For a positive margin builds 0 = margin - A + B + slack; a negative margin stores its
     * absolute value and flips every sign, so both mean A = B + margin + slack. E.g. margin -3
     * gives 0 = 3 + A - B - slack. A zero margin leaves the constant as it was.
     */
    public final LinearRow createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        boolean z = true;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                z = false;
            }
            this.constant = (float) margin;
        }
        if (z) {
            variables.put(variableA, -1.0f);
            variables.put(variableB, 1.0f);
            variables.put(slack, 1.0f);
        } else {
            variables.put(variableA, 1.0f);
            variables.put(variableB, -1.0f);
            variables.put(slack, -1.0f);
        }
        return this;
    }

    /**
     * Same as createRowGreaterThan with the slack sign reversed, so the row means A = B + margin -
     * slack; margin 4 gives 0 = 4 - A + B - slack.
     */
    public final LinearRow createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        boolean z = true;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                z = false;
            }
            this.constant = (float) margin;
        }
        if (z) {
            variables.put(variableA, -1.0f);
            variables.put(variableB, 1.0f);
            variables.put(slack, -1.0f);
        } else {
            variables.put(variableA, 1.0f);
            variables.put(variableB, -1.0f);
            variables.put(slack, 1.0f);
        }
        return this;
    }

    /**
     * Adds two error variables of the given strength with coefficients +1 and -1, so their
     * difference enters the row.
     */
    public final LinearRow createRowError(LinearSystem system, int errors) {
        this.variables.put(system.createErrorVariable(errors, "ep"), 1.0f);
        this.variables.put(system.createErrorVariable(errors, "em"), -1.0f);
        return this;
    }

    /**
     * Builds 0 = -A + B + m·C - m·D, i.e. A - B = m(C - D); the constant is not touched.
     */
    public final LinearRow createRowDefinition(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float m) {
        this.variables.put(variableA, -1.0f);
        this.variables.put(variableB, 1.0f);
        this.variables.put(variableC, m);
        this.variables.put(variableD, -m);
        return this;
    }

    /**
     * Means (sol3 + rightVal)/2 - (sol1 + sol2)/2 = totalDimension; e.g. sol1 0, sol2 10, sol3 20,
     * rightVal 30 gives 25 - 5 = 20.
     */
    public final LinearRow createRowDimension(SolverVariable sol1, SolverVariable sol2, SolverVariable sol3, SolverVariable rightVal, float totalDimension) {
        this.variables.put(sol3, 0.5f);
        this.variables.put(rightVal, 0.5f);
        this.variables.put(sol1, -0.5f);
        this.variables.put(sol2, -0.5f);
        this.constant = -totalDimension;
        return this;
    }

    // Picks the smallest unrestricted column, else the smallest negative one, preferring variables used at most once.
    final boolean pivotStep(LinearSystem system) {
        boolean inc;
        int i = 0;
        int numColumns = this.variables.getSize();
        SolverVariable pivot = null;
        float valPivot = 0.0f;
        SolverVariable pivotNegative = null;
        float valNegative = 0.0f;
        boolean notFoundUnrestricted = false;
        boolean notFoundNegative = false;
        while (i < numColumns) {
            float value = this.variables.getValueAt(i);
            SolverVariable column = this.variables.getVariable(i);
            if (column.type == SolverVariable.Type.UNRESTRICTED) {
                if (pivot == null) {
                    // The flag records whether the current choice is used at most once; a column
                    // used at most once replaces a choice whose flag is false even with a larger
                    // value. E.g. U1 (2, usage 3) then U2 (5, usage 1) picks U2, and U3 (1, usage
                    // 2) then wins on value with the flag false.
                    notFoundUnrestricted = column.usageCount <= 1;
                    valPivot = value;
                    pivot = column;
                } else if (valPivot > value) {
                    notFoundUnrestricted = column.usageCount <= 1;
                    valPivot = value;
                    pivot = column;
                } else if (!notFoundUnrestricted && column.usageCount <= 1) {
                    notFoundUnrestricted = true;
                    valPivot = value;
                    pivot = column;
                }
            } else if (pivot == null && value < 0.0f) {
                if (pivotNegative == null) {
                    notFoundNegative = column.usageCount <= 1;
                    pivotNegative = column;
                    valNegative = value;
                } else if (valNegative > value) {
                    notFoundNegative = column.usageCount <= 1;
                    pivotNegative = column;
                    valNegative = value;
                } else if (!notFoundNegative && column.usageCount <= 1) {
                    notFoundNegative = true;
                    pivotNegative = column;
                    valNegative = value;
                }
            }
            i++;
        }
        if (pivot == null) {
            pivot = pivotNegative;
        }
        // Returns true when no candidate of either kind exists, false after pivoting on the chosen
        // one.
        if (pivot == null) {
            inc = true;
        } else {
            inc = false;
            pivot(pivot);
        }
        if (this.variables.getSize() == 0) {
            this.changed = true;
        }
        return inc;
    }

    /**
     * The old pivot goes back into the terms with coefficient -1 and index -1, v's coefficient is
     * removed, and the constant and terms are divided by its negation. E.g. p = 4 + 2v + 3w
     * becomes 0 = 4 - p + 2v + 3w, amount is -2, giving v = -2 + 0.5p - 1.5w.
     */
    final void pivot(SolverVariable v) {
        if (this.pivotVariable != null) {
            this.variables.put(this.pivotVariable, -1.0f);
            this.pivotVariable.index = -1;
            this.pivotVariable = null;
        }
        float amount = this.variables.remove(v, true) * -1.0f;
        this.pivotVariable = v;
        if (amount != 1.0f) {
            this.constant /= amount;
            this.variables.divideByAmount(amount);
        }
    }

    @Override
    public boolean isEmpty() {
        return this.pivotVariable == null && this.constant == 0.0f && this.variables.getSize() == 0;
    }

    /**
     * Substitutes another row into this one: the Variables map folds in its terms and returns the
     * factor used, which also scales its constant. With init this row is unregistered from that
     * row's pivot variable, so the pivot must be non-null then.
     */
    public void updateFromRow(LinearSystem linearSystem, LinearRow row, boolean init) {
        float amount = this.variables.updateFromRow(row, init);
        this.constant += row.constant * amount;
        if (init) {
            row.pivotVariable.removeFromRow(this);
        }
        if (this.pivotVariable != null && this.variables.getSize() == 0) {
            this.changed = true;
            linearSystem.didChange = true;
        }
    }

    public final void updateFromVariable(LinearSystem system, SolverVariable solverVariable, boolean removeFromDefinition) {
        // Only restricted variables are folded: coefficient times value moves into the constant,
        // e.g. coefficient 2 and value 10 add 20, and the term is dropped.
        if (solverVariable != null && solverVariable.restricted) {
            float amount = this.variables.get(solverVariable);
            this.constant += solverVariable.value * amount;
            this.variables.remove(solverVariable, removeFromDefinition);
            if (removeFromDefinition) {
                solverVariable.removeFromRow(this);
            }
            if (this.variables.getSize() == 0) {
                this.changed = true;
                system.didChange = true;
            }
        }
    }

    /**
     * Picks the SLACK or ERROR variable with the most negative coefficient, skipping ids marked in
     * avoid and exclude; with the best value starting at 0, null means no negative coefficient
     * qualified.
     */
    final SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        int size = this.variables.getSize();
        SolverVariable pivot = null;
        float value = 0.0f;
        for (int i = 0; i < size; i++) {
            float current = this.variables.getValueAt(i);
            if (current < 0.0f) {
                SolverVariable pivotCandidate = this.variables.getVariable(i);
                if ((avoid == null || !avoid[pivotCandidate.id]) && pivotCandidate != exclude) {
                    SolverVariable.Type type = pivotCandidate.type;
                    if ((type == SolverVariable.Type.SLACK || type == SolverVariable.Type.ERROR) && current < value) {
                        value = current;
                        pivot = pivotCandidate;
                    }
                }
            }
        }
        return pivot;
    }

    @Override
    public SolverVariable getPivotCandidate(boolean[] avoid) {
        return getPivotCandidate(avoid, null);
    }

    @Override
    public void clear() {
        this.variables.clear();
        this.pivotVariable = null;
        this.constant = 0.0f;
    }

    @Override
    public final void initFromRow(LinearSystem.Row row) {
        // Other Row types leave this row unchanged; for a LinearRow the pivot is cleared and the
        // terms replaced by copies of the given row's.
        if (row instanceof LinearRow) {
            LinearRow copiedRow = (LinearRow) row;
            this.pivotVariable = null;
            this.variables.clear();
            for (int i = 0; i < copiedRow.variables.getSize(); i++) {
                SolverVariable variable = copiedRow.variables.getVariable(i);
                float value = copiedRow.variables.getValueAt(i);
                this.variables.add(variable, value, true);
            }
        }
    }

    /**
     * Leaves variables null; it must be assigned before any method that touches terms.
     */
    public LinearRow() {
    }

    public LinearRow(Cache cache) {
        this.variables = new RowVariables(this, cache);
    }

    @Override
    public void addError(SolverVariable error) {
        float f = 1.0f;
        if (error.exponent != 1) {
            if (error.exponent == 2) {
                f = 1000.0f;
            } else if (error.exponent == 3) {
                f = 1000000.0f;
            } else if (error.exponent == 4) {
                f = 1.0E9f;
            } else if (error.exponent == 5) {
                f = 1.0E12f;
            }
        }
        this.variables.put(error, f);
    }

    @Override
    public final SolverVariable getPivotVariable() {
        return this.pivotVariable;
    }

    /**
     * Does nothing when the system has no rows. Each pass substitutes every term whose variable is
     * restricted or row-defined (index not -1), restricted ones by value and the rest by
     * system.variables[index]; a substituted row can bring in more such terms, so passes repeat
     * until one finds none.
     */
    public final void solve(LinearSystem system) {
        if (system.variables.length != 0) {
            boolean done = false;
            while (!done) {
                int currentSize = this.variables.getSize();
                // The size is read once per pass, so terms added by this pass's substitutions wait
                // for the next pass.
                for (int i = 0; i < currentSize; i++) {
                    SolverVariable variable = this.variables.getVariable(i);
                    // Variables that are neither defined by a row nor restricted need no substitution.
                    boolean candidateFoundInA = variable.index == -1 && !variable.restricted;
                    if (!candidateFoundInA) {
                        this.pendingVariables.add(variable);
                    }
                }
                int pendingSize = this.pendingVariables.size();
                if (pendingSize > 0) {
                    for (int i = 0; i < pendingSize; i++) {
                        SolverVariable variable = this.pendingVariables.get(i);
                        if (variable.restricted) {
                            updateFromVariable(system, variable, true);
                        } else {
                            updateFromRow(system, system.variables[variable.index], true);
                        }
                    }
                    this.pendingVariables.clear();
                } else {
                    done = true;
                }
            }
            if (this.pivotVariable != null && this.variables.getSize() == 0) {
                this.changed = true;
                system.didChange = true;
            }
        }
    }

    @Override
    public String toString() {
        boolean empty = false;
        String result = (this.pivotVariable == null ? "0" : this.pivotVariable) + " = ";
        if (this.constant != 0.0f) {
            result = result + this.constant;
            empty = true;
        }
        int count = this.variables.getSize();
        int i = 0;
        while (i < count) {
            SolverVariable variable = this.variables.getVariable(i);
            if (variable != null) {
                float amount = this.variables.getValueAt(i);
                if (amount != 0.0f) {
                    String name = variable.toString();
                    if (!empty) {
                        if (amount < 0.0f) {
                            result = result + "- ";
                            amount *= -1.0f;
                        }
                    } else if (amount > 0.0f) {
                        result = result + " + ";
                    } else {
                        result = result + " - ";
                        amount *= -1.0f;
                    }
                    if (amount == 1.0f) {
                        result = result + name;
                    } else {
                        result = result + amount + " " + name;
                    }
                    empty = true;
                }
            }
            i++;
        }
        return !empty ? result + "0.0" : result;
    }

    /**
     * Sparse map from variable to coefficient, read by position through getSize, getVariable and
     * getValueAt or by variable through get.
     */
    public interface Variables {
        void add(SolverVariable solverVariable, float f, boolean z);

        void clear();

        boolean contains(SolverVariable solverVariable);

        void divideByAmount(float f);

        float get(SolverVariable solverVariable);

        int getSize();

        SolverVariable getVariable(int i);

        float getValueAt(int i);

        void invalidate();

        void put(SolverVariable solverVariable, float f);

        float remove(SolverVariable solverVariable, boolean z);

        float updateFromRow(LinearRow linearRow, boolean z);
    }
}
