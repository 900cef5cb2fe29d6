/*
 * Builds, for a list of config items, two parallel lists of compute functions: one over each
 * item's path keyframes producing Paths, and one over its value keyframes producing integers.
 */
package o;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class IntegrationConfigHolder {
    public final List<ConfigItem> items;
    public final List<ComputeFunction<PathData, Path>> pathFunctions;
    public final List<ComputeFunction<Integer, Integer>> valueFunctions;

    public IntegrationConfigHolder(final List<ConfigItem> items) {
        this.items = items;
        this.pathFunctions = new ArrayList<ComputeFunction<PathData, Path>>(items.size());
        this.valueFunctions = new ArrayList<ComputeFunction<Integer, Integer>>(items.size());
        // Index i of both function lists belongs to items.get(i); the lists are filled only here,
        // so later changes to items are not reflected.
        for (int i = 0; i < items.size(); ++i) {
            this.pathFunctions.add(new PathFunction(items.get(i).pathSource.keyframes));
            this.valueFunctions.add(new ComputeFunctionImpl(items.get(i).valueSource.keyframes));
        }
    }
}
