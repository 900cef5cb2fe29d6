/*
 * Declares one mapping from a map of named values and an OR clause to a logical clause.
 */
package o;

import java.util.Map;

public interface ClauseMapper {
	public abstract LogicalClause map(Map<String, ? extends Object> causesMap, LogicalOrClause clause);
}
