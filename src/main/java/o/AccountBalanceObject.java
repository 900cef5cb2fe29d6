/*
 * Static factories that each start a fresh query builder and apply one filter: a card status, a
 * Util options value, or a class type.
 */
package o;

public final class AccountBalanceObject extends QueryBuilder<AccountBalanceObject> {


    public static AccountBalanceObject ofStatus(CardStatus status) {
        return new AccountBalanceObject().withStatus(status);
    }

    public static AccountBalanceObject ofOptions(Util util) {
        return new AccountBalanceObject().withOptions(util);
    }

    public static AccountBalanceObject ofType(Class<?> type) {
        return new AccountBalanceObject().withType(type);
    }
}
