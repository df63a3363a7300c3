/*
 * Runnable that sets audio focus on, then calls Cocos2dxAudioFocusManager.a(0).
 */
package org.cocos2dx.lib;

class g_2 implements Runnable {
   @Override
   public void run() {
      Cocos2dxHelper.setAudioFocus(true);
      Cocos2dxAudioFocusManager.a(0);
   }
}
