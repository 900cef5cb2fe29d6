/*
 * Combines four setPaymentStatusCode sources into one PartnerOfferRequest: each read pulls one
 * value from every source and casts it to the type that the request constructor expects.
 */
package o;

public final class OtpMethod implements setPaymentStatusCode {
    private final setPaymentStatusCode first;
    private final setPaymentStatusCode fourth;
    private final setPaymentStatusCode second;
    private final setPaymentStatusCode third;

    public OtpMethod(setPaymentStatusCode first, setPaymentStatusCode second, setPaymentStatusCode third, setPaymentStatusCode fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object read() {
        Object pointsHoldMin = this.first.read();
        Object payForFuel = this.second.read();
        Object unsupportedPaymentMethods = this.third.read();
        getPaymentAccountState accountState = (getPaymentAccountState) this.fourth.read();
        return new PartnerOfferRequest((getPointsHoldMin) pointsHoldMin, (getPayForFuelLDToastRx) payForFuel, (setUnsupportedPaymentMethods) unsupportedPaymentMethods, accountState);
    }
}
