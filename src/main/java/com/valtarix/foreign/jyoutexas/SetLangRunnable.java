/*
 * Holds a language string and, when run, sets it on AppActivity first and then on ShareMng.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

class SetLangRunnable implements Runnable {
    final String langStr;

    SetLangRunnable(String langStr) {
        this.langStr = langStr;
    }

    public void run() {
        AppActivity.getInstance().setLangStr(this.langStr);
        ShareMng.getInstance().setLangStr(this.langStr);
    }
}
