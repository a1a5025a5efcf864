// Stand-in for the one-click sign-in SDK task that picks the carrier and starts its sign-in.
package com.chuanglan.shanyan_sdk.carrier;

public class AuthRunnable implements Runnable {
    final OperatorAuth auth;

    public AuthRunnable(OperatorAuth auth) {
        this.auth = auth;
    }

    @Override
    public void run() {
        try {
            auth.detectOperator();
        } catch (Exception e) {
            // No carrier found: start() reports that itself.
            e.printStackTrace();
        }
        auth.start();
    }
}
