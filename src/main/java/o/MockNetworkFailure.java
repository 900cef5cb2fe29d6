/*
 * IOException with a fixed message naming the NetworkBehavior that triggered it; only code in
 * package o can construct it.
 */
package o;

import java.io.IOException;

final class MockNetworkFailure extends IOException {
    MockNetworkFailure() {
        super("Failure triggered by MockRetrofit's NetworkBehavior");
    }
}
