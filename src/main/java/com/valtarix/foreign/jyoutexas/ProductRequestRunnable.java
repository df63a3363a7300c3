/*
 * Holds a product query result (code, message and product info) and hands it to
 * nativeOnGooglePlayRequestProduct when run. The values are fixed when the runnable is built.
 */
package com.valtarix.foreign.jyoutexas;

class ProductRequestRunnable implements Runnable{
    final GoogleBillingMgr billingMgr;
    final int resultCode;
    final String message;
    final String productInfo;

    ProductRequestRunnable(GoogleBillingMgr theBillingMgr,
                           int theResult,String theMessage,String theProductInfo){
        billingMgr=theBillingMgr;
        resultCode=theResult;
        message=theMessage;
        productInfo=theProductInfo;
    }
    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayRequestProduct(resultCode,message,productInfo);
    }

}
