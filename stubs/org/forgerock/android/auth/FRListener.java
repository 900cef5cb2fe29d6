// Stand-in for ForgeRock's Android auth SDK (not served): the SDK's result callback.
package org.forgerock.android.auth;

public interface FRListener<T> {
    void onSuccess(T result);

    void onException(Exception e);
}
