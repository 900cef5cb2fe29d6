/*
 * Bundle of client settings held in final fields, each filled once by the constructor from its
 * matching argument. A nested Builder offers public, mutable fields with defaults, and its Mode
 * argument decides whether the client starts enabled. Two static constants supply a fixed INFO log
 * level and a UTF-8 JSON media type shared by every instance.
 */
package app;

import java.util.Map;

import okhttp3.MediaType;

public final class ClientConfig {
    public static final LogLevel LOG_LEVEL = LogLevel.INFO;
    /**
     * Parsed once at class load, so every use shares one MediaType object.
     */
    static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    final Map<String, String> headers;
    final ConsumerInfo consumerId;
    final CardInfo card;
    final ComponentFactory<FuelCardAdded> fuelCardAdded;
    final ComponentFactory<CreditCardAdded> creditCardAdded;
    final ComponentFactory<TransactionEvents> transactionEvents;
    final boolean retryEnabled;
    final boolean cacheEnabled;
    final boolean debugEnabled;
    final boolean verbose;
    final int timeout;
    final boolean secure;
    final boolean enabled;
    final Token token;
    final StatusHandler status;
    final String name;

    /**
     * Stores each argument by reference with no checks, so null is accepted anywhere, and a
     * headers map the caller changes later is seen here too.
     */
    public ClientConfig(
            Map<String, String> headers,
            ConsumerInfo consumerId,
            CardInfo card,
            ComponentFactory<FuelCardAdded> fuelCardAdded,
            ComponentFactory<CreditCardAdded> creditCardAdded,
            ComponentFactory<TransactionEvents> transactionEvents,
            boolean retryEnabled,
            boolean cacheEnabled,
            boolean debugEnabled,
            boolean verbose,
            int timeout,
            boolean secure,
            boolean enabled,
            Token token,
            StatusHandler status,
            String name
    ) {
        this.headers = headers;
        this.consumerId = consumerId;
        this.card = card;
        this.fuelCardAdded = fuelCardAdded;
        this.creditCardAdded = creditCardAdded;
        this.transactionEvents = transactionEvents;
        this.retryEnabled = retryEnabled;
        this.cacheEnabled = cacheEnabled;
        this.debugEnabled = debugEnabled;
        this.verbose = verbose;
        this.timeout = timeout;
        this.secure = secure;
        this.enabled = enabled;
        this.token = token;
        this.status = status;
        this.name = name;
    }

    /**
     * Holds defaults that callers overwrite field by field; unset fields keep the values below, so
     * a fresh builder is disabled unless built with Mode.Enabled.
     */
    public static final class Builder {
        public boolean verbose;
        public String name;
        public Token token;
        public Provisioning provisioning;
        public Map<String, String> headers;
        public PayPalAccountDetails accountDetails = null;
        public ComponentFactory<FuelCardAdded> fuelCardAdded = null;
        public ComponentFactory<CreditCardAdded> creditCardAdded = null;
        public ComponentFactory<TransactionEvents> transactionEvents = null;
        /**
         * Default timeout of 5; the unit is not fixed here and depends on how the value is read.
         */
        public int timeout = 5;
        public boolean retryEnabled = false;
        public boolean cacheEnabled = false;
        public boolean debugEnabled = false;
        public boolean secure = false;
        public boolean enabled = false;
        /**
         * A fresh DefaultStatusHandler is created for each builder, so builders never share a
         * status handler unless one is assigned.
         */
        public StatusHandler status = new MessageHeader.DefaultStatusHandler();
        public String sdkName = "LaunchDarklySdk";
        /**
         * Left null here, separate from the static LOG_LEVEL constant, which stays INFO whatever
         * is set on a builder.
         */
        public LogLevel logLevel = null;

        public Builder(Mode mode) {
            // Only Mode.Enabled turns this on; Mode.Disabled or a null mode both leave enabled
            // false.
            enabled = mode == Mode.Enabled;
        }

        public enum Mode {
            Enabled,
            Disabled
        }
    }
}
