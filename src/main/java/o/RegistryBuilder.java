/*
 * Holds configuration in public mutable fields: a factory map keyed by class, a city options
 * builder, points- and account-related values that start as null, and a thread count of 4. No
 * method reads or checks these fields, and the nested Registrar, Lookup, Options and Helper
 * classes are empty. The one piece of behavior is accountBalanceFactory, whose build returns a new
 * AccountBalanceObject on every call.
 */
package o;

import java.util.List;
import java.util.Map;

public final class RegistryBuilder {

    public final Map<Class<?>, TypedFactory<?, ?>> factories = new ArrayHashMap<>();
    public final CityOptions.Builder cityHelper =
        new CityOptions.Builder();
    public boolean pointsEnabled;
    public BpPoints bpPoints;
    public ReferralPointsMonthly referralPointsMonthly;
    public ReferralPointsMonthly referralPointsMonthlyExtra;
    public ReferralPointsMonthly referralPointsMonthlyAux;
    public GiftPointsEligibility eligibleToGiftPoints;
    public PointsToExpire numberOfPointsToExpire;
    public LoyaltyPayment loyaltyPayment;
    public List<AccountBalance<Object>> accountBalances;
    public ReferralPointsMonthlyInfo.Type referralPointsMonthlyType;
    public VnrcipResponse.Data vnrcipResponse;
    public VnrRequest requestVnr;
    public Forecast forecastObject;
    public int threadCount = 4;
    public com.bumptech.glide.Glide.RequestOptionsFactory accountBalanceFactory = new com.bumptech.glide.Glide.RequestOptionsFactory() {
        @Override
        public AccountBalanceObject build() {
            return new AccountBalanceObject();
        }
    };

    public RegistryBuilder() {
    }

    static final class Registrar {
    }

    public static final class Lookup {
    }

    public static final class Options {
    }

    public static final class Helper {
        private Helper() {
        }
    }

}
