/*
 * Holds a property name and value and, when run, sets that user property in Firebase through the
 * FirebaseMng singleton.
 */
package com.valtarix.foreign.jyoutexas;

class SetUserPropertyRunnable implements Runnable {
    final String propertyName;
    final String propertyValue;

    SetUserPropertyRunnable(String propertyName, String propertyValue) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public void run()  {
        FirebaseMng.getInstance().firebaseSetUserProperty(this.propertyName, this.propertyValue);
    }
}
