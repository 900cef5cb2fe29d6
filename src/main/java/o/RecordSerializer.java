/*
 * Contract pairing a string key with a merge of two record lists.
 */
package o;

import java.util.List;

public interface RecordSerializer {
    String getKey();

    void merge(List<RecordSerializer> oldRecords, List<RecordSerializer> newRecords);
}
