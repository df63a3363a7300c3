/*
 * Holds at most one pending scheme event string and a UI-ready flag under a read-write lock. Once
 * both are set, the event goes to native through the GL thread, sent by whichever of
 * setSchemeEvent and setUiInitialized comes second. The stored event stays set after forwarding
 * until clearSchemeEvent resets it, so a later call to either setter forwards it again.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.cocos2dx.lua.AppActivity;

public class SchemeMgr {
	
	private ReentrantReadWriteLock rwl;
	private boolean mIsUiInitialized;
	private boolean mIsHaveSchemeEvent;
	private String mSchemeEventInfoStr;

	public SchemeMgr() {
		rwl = new ReentrantReadWriteLock();
		mIsUiInitialized = false;
		mIsHaveSchemeEvent = false;
		mSchemeEventInfoStr = "";
	}

	/**
	 * The lazy creation is synchronized, so concurrent first calls share a single instance.
	 */
	public static synchronized SchemeMgr getInstance() {
		try {
			if (instance == null) {
				instance = new SchemeMgr();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SchemeMgr.instance;
	}

	public void Initialize() {
	}
	
	static public void jniClearSchemeEvent(){
		getInstance().clearSchemeEvent();
	}
	
	/**
	 * Both fields change under the write lock, so a setter that holds the read lock during its
	 * check never sees the flag cleared while the string is kept.
	 */
	public void clearSchemeEvent() {
		rwl.writeLock().lock();
		mIsHaveSchemeEvent = false;
		mSchemeEventInfoStr = "";
		rwl.writeLock().unlock();
	}
	
	public static native void nativeOnSchemeEvent(final String schemeInfoStr);
	public void jniNativeOnSchemeEvent(final String schemeInfoStr) {
		Log.i("hgktexas", "jniNativeOnSchemeEvent");
        AppActivity.getInstance().runOnGLThread(new SchemeEventTask(this, schemeInfoStr));
    }
	
	public static final int SCHEME_EVENT_UNKNOWN = 0;
	public static final int SCHEME_EVENT_FRIENDCARDS = 1;
	static public SchemeMgr instance = null;
	public void setSchemeEvent(final String schemeInfoStr) {
		rwl.writeLock().lock();
		mIsHaveSchemeEvent = true;
		mSchemeEventInfoStr = schemeInfoStr;
		// The read lock is taken before the write lock is released, so the other method's write
		// waits for this check and only one of them forwards the event.
		rwl.readLock().lock();
		rwl.writeLock().unlock();
		
		{
			if (mIsUiInitialized) {
				jniNativeOnSchemeEvent(mSchemeEventInfoStr);
			}
		}
		rwl.readLock().unlock();
	}

	public void setUiInitialized() {
		rwl.writeLock().lock();
		mIsUiInitialized = true;
		rwl.readLock().lock();
		rwl.writeLock().unlock();
		
		{
			if (mIsHaveSchemeEvent) {
				jniNativeOnSchemeEvent(mSchemeEventInfoStr);
			}
		}
		rwl.readLock().unlock();
	}
}
