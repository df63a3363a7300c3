/*
 * Runnable that passes one language string to AppActivity and then to ShareMng, so both receive
 * the same value.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

final class SetLanguageTask implements Runnable {
    final String lang;

    SetLanguageTask(String langStr) {
        lang = langStr;
    }

    @Override
    public void run() {
        AppActivity.getInstance().setLangStr(lang);
        ShareMng.getInstance().setLangStr(lang);
    }
}
