/*
 * Runnable that captures a user property name and value and passes both, unchanged, to FirebaseMng
 * when run.
 */
package com.valtarix.foreign.jyoutexas;

final class FirebaseSetUserPropertyTask implements Runnable {
    final String propertyName;
    final String propertyValue;

    FirebaseSetUserPropertyTask(String name, String value) {
        propertyName = name;
        propertyValue = value;
    }

    @Override
    public void run() {
        FirebaseMng.getInstance().firebaseSetUserProperty(propertyName, propertyValue);
    }
}
