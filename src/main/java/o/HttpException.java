/*
 * A Predicate that matches a transaction by its POS transaction number: it parses the
 * transaction's other-type description as a JSON map and compares that map's POS_TRANS_NUMBER
 * numerically with the stored position.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public final class HttpException implements Predicate<TransactionRecord> {
    private NetworkUtils.CustomActionResultReceiver typeSource;
    private String position;

    public HttpException(NetworkUtils.CustomActionResultReceiver customActionResultReceiver, String str) {
        this.typeSource = customActionResultReceiver;
        this.position = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(TransactionRecord transaction) {
        String otherTransactionTypeDescription = transaction.getOtherTransactionTypeDescription();
        Gson gson = new Gson();
        Type type = new NetworkUtils$CustomActionResultReceiver$2(this.typeSource).getType();
        transaction.getOtherTransactionTypeDescription();
        Map map = new HashMap();
        // A null description or the literal FUEL in any case leaves the map empty, so the lookup
        // below finds nothing and the test returns false.
        if (otherTransactionTypeDescription != null && !otherTransactionTypeDescription.equalsIgnoreCase("FUEL")) {
            TypeToken token = TypeToken.get(type);
            map = (Map) gson.fromJson(new StringReader(otherTransactionTypeDescription), token);
        }
        String str = (String) map.get("POS_TRANS_NUMBER");
        // The regex drops leading zeros but keeps a lone zero, so "0042" becomes "42" and "000"
        // becomes "0"; a non-numeric value throws NumberFormatException.
        return str != null && map.containsKey("POS_TRANS_NUMBER") && Integer.parseInt(str.replaceFirst("^0+(?!$)", "")) == Integer.parseInt(this.position.replaceFirst("^0+(?!$)", ""));
    }
}
