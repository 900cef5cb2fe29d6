/*
 * Base for combining a list of Data into one; concrete mergers are created by class name.
 */
package app;

import java.util.List;

import androidx.work.Data;

public abstract class DataMerger {
    static {
        WorkLog.tagged("InputMerger");
    }

    public static DataMerger fromClassName(String className) {
        try {
            // Needs an accessible no-argument constructor; any failure, including a failed cast,
            // returns null.
            return (DataMerger) Class.forName(className).newInstance();
        } catch (Exception e) {
            Throwable[] thArr = new Throwable[1];
            WorkLog.get();
            thArr[0] = e;
            return null;
        }
    }

    public abstract Data merge(List<Data> list);
}
