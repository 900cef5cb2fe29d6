package internal;

import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Function;

/**
 * RxJava's Function under the name the payments calls' Java lambda uses (mbasslibrary/model/NetworkExtensionKt*): a
 * failure turned into a Result.
 */
public interface ValueMapper extends Function<Throwable, Result> {
}
