/*
 * Packages a purchase result (code, message, payment data and orderRoleId) into a task that passes
 * those values unchanged to native code through a static bridge when run.
 */
package com.valtarix.foreign.jyoutexas;

class GooglePayResultRunnable implements Runnable {
    final GoogleBillingMgr billingMgr;

    final int code;
    final String message;
    final String payData;
    final String orderRoleId;

    GooglePayResultRunnable(GoogleBillingMgr billingMgr, int code, String message, String payData, String orderRoleId) {
        this.billingMgr = billingMgr;
        this.code = code;
        this.message = message;
        this.payData = payData;
        this.orderRoleId = orderRoleId;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayPayResult(this.code, this.message, this.payData, this.orderRoleId);
    }
}
