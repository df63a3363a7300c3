/*
 * Stand-in for the Play services Tasks API (not served here): told when a task is complete.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
