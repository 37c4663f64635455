/*
 * Stand-in for React Native's PromiseImpl: the bridge's promise, answering JS through two
 * callbacks. A rejection hands JS a map with "code" and "message".
 */
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {

    private Callback resolve;
    private Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (resolve != null) {
            resolve.invoke(value);
            resolve = null;
            reject = null;
        }
    }

    @Override
    public void reject(String code, String message) {
        if (reject != null) {
            // Sends only code and message; React Native's rejection also carries userInfo and a
            // native stack.
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            reject.invoke(error);
            resolve = null;
            reject = null;
        }
    }
}
