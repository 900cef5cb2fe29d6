package o;

/**
 * Visitor interface.
 *
 * @param <R> The result type
 * @param <D> The data type
 */
public interface Visitor<R, D> {
    /**
     * Behavior when encountering a {@link CaptureResultNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(CaptureResultNode visitable, D data);

    /**
     * Behavior when encountering a {@link DeepLinkUrlNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(DeepLinkUrlNode visitable, D data);

    /**
     * Behavior when encountering a {@link MerchantAccountIdNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(MerchantAccountIdNode visitable, D data);

    /**
     * Behavior when encountering a {@link CancellationNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(CancellationNode visitable, D data);

    /**
     * Behavior when encountering a {@link ValidationNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(ValidationNode visitable, D data);

    /**
     * Behavior when encountering a {@link BrowserSwitchOptions}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(BrowserSwitchOptions visitable, D data);

    /**
     * Behavior when encountering a {@link SupportedCardTypesNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(SupportedCardTypesNode visitable, D data);

    /**
     * Behavior when encountering a {@link GraphQLNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(GraphQLNode visitable, D data);

    /**
     * Behavior when encountering a {@link ActiveResultNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(ActiveResultNode visitable, D data);

    /**
     * Behavior when encountering a {@link AuthenticationInsightNode}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(AuthenticationInsightNode visitable, D data);

    /**
     * Behavior when encountering a {@link ExtendedCardSource}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(ExtendedCardSource visitable, D data);

    /**
     * Behavior when encountering a {@link CardClientExtended}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(CardClientExtended visitable, D data);

    /**
     * Behavior when encountering a {@link MerchantAccount}.
     *
     * @param visitable the class to be visited.
     * @param data      information passed with the visitation
     * @return a result
     */
    R visit(MerchantAccount visitable, D data);
}
