/*
 * Runnable that asks the AdmobAdsMgr singleton to close the stored ad type.
 */
package com.valtarix.foreign.jyoutexas;

final class AdmobCloseAdTask implements Runnable {
    final int adType;

    AdmobCloseAdTask(int type) {
        adType = type;
    }

    @Override
    public void run() {
        AdmobAdsMgr.getInstance().closeAd(adType);
    }
}
