/*
 * Singleton that keeps one per-frame action per Subscriber and drives those actions from
 * Choreographer frames. register, unregister and scheduleFrames only post tasks through
 * MainThreadPoster. PutTask, RemoveTask, ScheduleTask and PostFramesTask then read and write the
 * package-visible fields, so those fields change inside posted tasks rather than in the caller's
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {

    /**
     * Keyed by Subscriber, so registering the same subscriber again replaces its action instead of
     * adding a second one.
     */
    HashMap<Subscriber, Task> pendingActions = new HashMap<>();

    SchedulerTask frameTask;

    Handler mainHandler;

    /**
     * True while a frame loop runs; PostFramesTask keeps re-posting itself only while this is set,
     * and ResetTask clears it.
     */
    boolean frameScheduled;

    private static FrameDispatcher instance;

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    private FrameDispatcher() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void register(Subscriber subscriber) {
        MainThreadPoster.post(new PutTask(this, subscriber));
    }

    public final void unregister(Subscriber subscriber) {
        MainThreadPoster.post(new RemoveTask(this, subscriber));
    }

    public final synchronized void scheduleFrames() {
        MainThreadPoster.post(new ScheduleTask(this));
    }

    /**
     * Cached FrameCallbackImpl; it is cleared when the loop stops, so the next loop creates a
     * fresh one.
     */
    Choreographer.FrameCallback frameCallback;
}
