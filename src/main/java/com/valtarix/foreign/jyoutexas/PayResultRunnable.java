/*
 * Snapshot of a Google Play purchase result, passed to nativeOnGooglePlayPayResult when run. The
 * final fields fix the values at construction, so later changes on the billing side cannot alter
 * what is reported.
 */
package com.valtarix.foreign.jyoutexas;

class PayResultRunnable implements Runnable{
    final GoogleBillingMgr billingMgr;
    final int resultCode;
    final String message;
    final String payData;
    final String orderRoleId;

    PayResultRunnable(GoogleBillingMgr theBillingMgr,
                      int theResult,String theMessage,String thePayData,String theOrderRoleId){
        billingMgr=theBillingMgr;
        resultCode=theResult;
        message=theMessage;
        payData=thePayData;
        orderRoleId=theOrderRoleId;
    }
    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayPayResult(resultCode,message,payData,orderRoleId);
    }

}
