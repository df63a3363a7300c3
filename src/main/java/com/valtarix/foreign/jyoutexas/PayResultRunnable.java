package com.valtarix.foreign.jyoutexas;

/**
 * Argument order matters: orderId goes to the native payToken parameter and receipt to
 * productInfo, per nativeOnGooglePlayPayResult's order.
 */
class PayResultRunnable implements Runnable{
    final GoogleBillingMgr billingMgr;
    final int resultCode;
    final String orderId;
    final String productId;
    final String receipt;

    PayResultRunnable(GoogleBillingMgr theBillingMgr,
                      int theResult,String theOrderId,String theProductId,String theReceipt){
        billingMgr=theBillingMgr;
        resultCode=theResult;
        orderId=theOrderId;
        productId=theProductId;
        receipt=theReceipt;
    }
    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayPayResult(resultCode,orderId,productId,receipt);
    }

}
