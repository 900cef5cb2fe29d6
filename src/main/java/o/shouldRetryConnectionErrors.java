/*
 * Predicate that accepts a transaction only when the POS_TRANS_NUMBER entry in its JSON
 * description matches the number given to the constructor. test reads the description and parses
 * it into a map with Gson, using the type from getPostParamsEncoding$Params$1. It then compares
 * the two numbers as integers.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public final class shouldRetryConnectionErrors implements Predicate {
    private String posTransNumber;
    private getPostParamsEncoding.Params params;

    public shouldRetryConnectionErrors(getPostParamsEncoding.Params params, String str) {
        this.params = params;
        posTransNumber = str;
    }

    @Override
    public final boolean test(Object obj) {
        getPostParamsEncoding.Params params = this.params;
        String str = posTransNumber;
        MessageCenterActivity$$ExternalSyntheticLambda3 transaction = (MessageCenterActivity$$ExternalSyntheticLambda3) obj;
        String metaData = transaction.getOtherTransactionTypeDescription();

        Gson gson = new Gson();
        Type type = new getPostParamsEncoding$Params$1(params).getType();
        Map hashMap = new HashMap();
        transaction.getOtherTransactionTypeDescription();
        // A null or FUEL description skips parsing and leaves the map empty, so test returns
        // false.
        if (!(metaData == null || metaData.equalsIgnoreCase("FUEL"))) {
            TypeToken<?> typeToken = TypeToken.get(type);
            hashMap = metaData == null ? null : (Map) gson.fromJson(new StringReader(metaData), typeToken);
        }

        // Both numbers are compared numerically, ignoring leading zeros
        String posTransNumber = (String) hashMap.get("POS_TRANS_NUMBER");
        // The pattern strips leading zeros but keeps a final one, so 007 becomes 7 and 000 becomes
        // 0. A non-numeric value makes parseInt throw NumberFormatException.
        return !(posTransNumber == null || !hashMap.containsKey("POS_TRANS_NUMBER"))
                && (Integer.parseInt(posTransNumber.replaceFirst("^0+(?!$)", "")) == Integer.parseInt(str.replaceFirst("^0+(?!$)", "")));
    }
}
