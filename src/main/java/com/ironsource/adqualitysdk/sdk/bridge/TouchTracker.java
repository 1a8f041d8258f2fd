/*
 * Records where and when the screen was last touched by hooking into views as they are attached to
 * a window. startTracking registers a ViewAttachListener with ViewEventHub. Each attached
 * ViewGroup whose context is an Activity is first narrowed to the branch that holds the content
 * view. The group then gets one of two treatments. If its activity is in the foreground, it gets a
 * transparent full-size overlay. If the activity is stopped, it and its descendants get touch
 * handlers. A layout listener created per group repeats this check on every layout change. Touch
 * events go through handleTouchEvent, which posts main-thread work to store an in-bounds
 * StorageRecord that getLastTouch returns. stopTracking detaches all overlays and unregisters from
 * the hub.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class TouchTracker {

    // Control-flow counters; the parity of their sums selects guard branches.
    static int routeCounter;

    static int stepCounter = 1;

    /**
     * Created lazily by getInstance under the class lock, so every caller shares one tracker, its
     * overlay map and its last touch.
     */
    private static TouchTracker instance;

    private static int[] decodeKey = {};

    private ViewAttachListener attachListener;

    /**
     * Overlays added by addOverlay, kept so stopTracking can detach them. Keys are weak, so an
     * overlay referenced nowhere else can drop out of the map. The values are placeholder objects
     * with no meaning.
     */
    private Map<RelativeLayout, Object> overlays;

    /**
     * Replaced wholesale by setLastTouch and never mutated in place.
     */
    private StorageRecord lastTouch;

    private TouchTracker() {
        this.overlays = new WeakHashMap<RelativeLayout, Object>();
        // Every field is -1 until the first in-bounds touch is stored, so readers can tell "no
        // touch yet" from a real record.
        this.lastTouch = new StorageRecord(-1, -1, -1L, -1L);
    }

    /**
     * Static bridge that the anonymous attach listener uses to build the per-group layout
     * listener.
     */
    static View.OnLayoutChangeListener layoutListenerFor(TouchTracker tracker, ViewGroup group) {
        routeCounter = (stepCounter + 69) % 128;
        View.OnLayoutChangeListener listener = tracker.createLayoutListener(group);
        stepCounter = (routeCounter + 23) % 128;
        return listener;
    }

    /**
     * Static bridge to findDirectChild for the attach listener.
     */
    static ViewGroup resolveContentRoot(ViewGroup root, ViewGroup content) {
        stepCounter = (routeCounter + 19) % 128;
        ViewGroup result = findDirectChild(root, content);
        routeCounter = (stepCounter + 111) % 128;
        return result;
    }

    /**
     * Entry point used by the handlers registered in attachTouchHandlers to forward each
     * MotionEvent to handleTouchEvent.
     */
    static void dispatchTouch(TouchTracker tracker, MotionEvent event) {
        stepCounter = (routeCounter + 19) % 128;
        tracker.handleTouchEvent(event);
        int i = stepCounter + 121;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static bridge to trackViewGroup, shared by the attach listener and the layout listeners.
     */
    static void trackGroupOf(TouchTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        routeCounter = (stepCounter + 105) % 128;
        tracker.trackViewGroup(group, listener);
        stepCounter = (routeCounter + 73) % 128;
    }

    /**
     * Can be called more than once: a listener is created and registered with the hub only while
     * attachListener is null. After stopTracking clears it, a later call registers a fresh one.
     */
    public final synchronized void startTracking() {
        routeCounter = (stepCounter + 125) % 128;
        if (this.attachListener == null) {
            final TouchTracker tracker = this;
            this.attachListener = new ViewAttachListener() {
                @Override
                public final void onViewAttached(View view) {
                    // While the flag reports enabled, any attach event tears tracking down.
                    // Tracking only proceeds while it reports disabled.
                    if (!FeatureFlags.getInstance().isEnabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            // Only activity-backed views are narrowed. Any other group is tracked
                            // as attached.
                            if (group.getContext() instanceof Activity) {
                                group = resolveContentRoot(group,
                                        (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                            }
                            // The listener is built for the final, possibly narrowed, group, so
                            // later layout passes re-check that same group.
                            trackGroupOf(tracker, group, layoutListenerFor(tracker, group));
                        }
                        return;
                    }
                    tracker.stopTracking();
                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            // From here on, every view attach reported by the hub reaches onViewAttached.
            ViewEventHub.getInstance().addListener(this.attachListener);
        }
        int i = stepCounter + 49;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    /**
     * Static bridge to registerTouchHandler for the posted task in attachTouchHandlers.
     */
    static void registerHandlerOn(View view, TouchInterceptor.TouchHandler touchHandler) {
        int i = stepCounter + 79;
        routeCounter = i % 128;
        int parity = i % 2;
        registerTouchHandler(view, touchHandler);
        if (parity != 0) {
            int trap = 82 / 0;
        }
        routeCounter = (stepCounter + 1) % 128;
    }

    /**
     * Synchronized on the class so concurrent first calls cannot create two trackers.
     */
    public static synchronized TouchTracker getInstance() {
        stepCounter =
                (routeCounter + 45) % 128;
        if (instance == null) {
            instance = new TouchTracker();
            stepCounter =
                    (routeCounter + 61) % 128;
        }
        return instance;
    }

    /**
     * Returns the shared record itself. Until a touch is stored, this is the all -1 record from
     * the constructor.
     */
    public final synchronized StorageRecord getLastTouch() {
        int i = stepCounter + 49;
        routeCounter = i % 128;
        StorageRecord record;
        if (i % 2 != 0) {
            record = lastTouch;
            int trap = 64 / 0;
        } else {
            record = lastTouch;
        }
        return record;
    }

    /**
     * Returns at once when not tracking. This keeps a second call, or a call before startTracking,
     * from touching the hub.
     */
    public final synchronized void stopTracking() {
        routeCounter = (stepCounter + 29) % 128;
        if (!(this.attachListener != null)) {
            return;
        }
        routeCounter = (stepCounter + 55) % 128;

        // The loop only reads the map and detaches each overlay from whatever parent it has now.
        // The map is cleared after the loop, not during it. Overlays that were never attached have
        // no ViewGroup parent and are skipped.
        for (ViewGroup viewGroup : this.overlays.keySet()) {
            ViewParent parent = viewGroup.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(viewGroup);
            }
            routeCounter = (stepCounter + 29) % 128;
        }
        this.overlays.clear();

        // Clearing the field afterwards is what lets startTracking register again.
        ViewEventHub.getInstance().removeListener(this.attachListener);
        this.attachListener = null;
    }

    /**
     * Static bridge to attachTouchHandlers, used to recurse into child groups from inside the
     * posted task.
     */
    static void attachHandlersOn(TouchTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        int i = routeCounter + 69;
        stepCounter = i % 128;
        int parity = i % 2;
        tracker.attachTouchHandlers(group, listener);
        if (parity == 0) {
            int trap = 52 / 0;
        }
        routeCounter = (stepCounter + 61) % 128;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over the key array.
    private static String decodeString(int[] data, int length) {
        // BlockCipherState keeps its working values in static fields, so each full pass holds its
        // lock. This keeps concurrent calls from mixing state.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] key = (int[]) decodeKey.clone();
            BlockCipherState.index = 0;
            while (true) {
                int pos = BlockCipherState.index;
                if (pos >= data.length) {
                    // Each pair of ints yields four chars, so out holds data.length * 2 chars, and
                    // length trims it to the real string size.
                    return new String(out, 0, length);
                }
                int word = data[pos];
                char c1 = block[0] = (char) (word >> 16);
                char c2 = block[1] = (char) word;
                char c3 = block[2] = (char) (data[pos + 1] >> 16);
                pos++;
                char c4 = block[3] = (char) data[pos];
                BlockCipherState.left = (c1 << 16) + c2;
                BlockCipherState.right = (c3 << 16) + c4;
                BlockCipherState.permuteKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int leftOut = BlockCipherState.left;
                block[0] = (char) (leftOut >>> 16);
                block[1] = (char) leftOut;
                int rightOut = BlockCipherState.right;
                block[2] = (char) (rightOut >>> 16);
                block[3] = (char) rightOut;
                BlockCipherState.permuteKey(key);
                int next = BlockCipherState.index;
                out[next << 1] = block[0];
                out[(next << 1) + 1] = block[1];
                out[(next << 1) + 2] = block[2];
                out[(next << 1) + 3] = block[3];
                BlockCipherState.index = next + 2;
            }
        }
    }

    /**
     * Static bridge that lets the posted task in handleTouchEvent write the record through the
     * synchronized setter.
     */
    static void storeTouch(TouchTracker tracker, StorageRecord record) {
        int i = routeCounter + 83;
        stepCounter = i % 128;
        int parity = i % 2;
        tracker.setLastTouch(record);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Synchronized on the tracker, the same lock getLastTouch uses, so a reader sees either the
     * old record or the new one.
     */
    private synchronized void setLastTouch(StorageRecord storageRecord) {
        int i = routeCounter + 3;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            lastTouch = storageRecord;
            return;
        }
        lastTouch = storageRecord;
        throw null;
    }

    /**
     * Fallback for groups whose activity is stopped. It puts one shared handler on every view in
     * the group's subtree instead of covering the group with an overlay.
     */
    private void attachTouchHandlers(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchTracker tracker = this;
        final TouchInterceptor.TouchHandler touchHandler = new TouchInterceptor.TouchHandler() {
            @Override
            public final boolean onTouch(TouchInterceptor interceptor, View view, MotionEvent event) {
                // Every touch the handler receives is forwarded to the tracker. The handler then
                // returns true to the interceptor.
                dispatchTouch(tracker, event);
                return true;
            }
        };

        // The walk and registration run as a main-thread task, because they read children and add
        // listeners on live views.
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public final void execute() {
                registerHandlerOn(viewGroup, touchHandler);
                // Leaf views get the handler directly. Child groups recurse through
                // attachHandlersOn, which builds a new handler and posts its own task for that
                // subtree.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        attachHandlersOn(tracker, (ViewGroup) childAt,
                                onLayoutChangeListener);
                    } else {
                        registerHandlerOn(childAt, touchHandler);
                    }
                }
                // Removing before adding keeps the group to one registration of this listener,
                // even though each layout pass can run this task again.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        stepCounter = (routeCounter +
                93) % 128;
    }

    /**
     * Decides, for one group, between adding an overlay, adding handlers, or doing nothing. It is
     * called on attach and again from the group's layout listener.
     */
    private void trackViewGroup(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = routeCounter + 5;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Null groups are skipped. So are groups whose children are all TextViews, since
        // hasOnlyTextChildren returns true only for a non-empty group made up only of TextViews.
        if (viewGroup != null && !hasOnlyTextChildren(viewGroup)) {
            Activity activity = ViewFinder.getActivity(viewGroup);
            if (ActivityStateTracker.getInstance().isForeground(activity)) {
                // 160766228 is the id given to the overlay in addOverlay
                if (viewGroup.findViewById(160766228) == null) {
                    addOverlay(viewGroup, onLayoutChangeListener);
                    return;
                }
            } else if (ActivityStateTracker.getInstance().isStopped(activity)) {
                int i1 = routeCounter + 17;
                stepCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    attachTouchHandlers(viewGroup, onLayoutChangeListener);
                    int trap = 40 / 0;
                } else {
                    attachTouchHandlers(viewGroup, onLayoutChangeListener);
                }
            }
            routeCounter = (stepCounter + 3) % 128;
        }
    }

    /**
     * The listener captures the group and passes itself to trackGroupOf. The same instance is
     * therefore the one re-registered on that group and handed down to its children.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup group) {
        final TouchTracker tracker = this;
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int stepCounter = 1;
            private static int routeCounter;
            private static int[] decodeKey = {};

            // Decodes an obfuscated string with a 16-round Feistel cipher over the key array.
            private static String decodeString(int[] data, int length) {
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    char[] out = new char[data.length << 1];
                    int[] key = (int[]) decodeKey.clone();
                    BlockCipherState.index = 0;
                    while (true) {
                        int pos = BlockCipherState.index;
                        if (pos >= data.length) {
                            return new String(out, 0, length);
                        }
                        int word = data[pos];
                        char c1 = block[0] = (char) (word >> 16);
                        char c2 = block[1] = (char) word;
                        char c3 = block[2] = (char) (data[pos + 1] >> 16);
                        pos++;
                        char c4 = block[3] = (char) data[pos];
                        BlockCipherState.left = (c1 << 16) + c2;
                        BlockCipherState.right = (c3 << 16) + c4;
                        BlockCipherState.permuteKey(key);
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ key[16];
                        BlockCipherState.left ^= key[17];
                        int leftOut = BlockCipherState.left;
                        block[0] = (char) (leftOut >>> 16);
                        block[1] = (char) leftOut;
                        int rightOut = BlockCipherState.right;
                        block[2] = (char) (rightOut >>> 16);
                        block[3] = (char) rightOut;
                        BlockCipherState.permuteKey(key);
                        int next = BlockCipherState.index;
                        out[next << 1] = block[0];
                        out[(next << 1) + 1] = block[1];
                        out[(next << 1) + 2] = block[2];
                        out[(next << 1) + 3] = block[3];
                        BlockCipherState.index = next + 2;
                    }
                }
            }

            @Override
            public final void onLayoutChange(View view,
                                             int i,
                                             int i2,
                                             int i3,
                                             int i4,
                                             int i5,
                                             int i6,
                                             int i7,
                                             int i8) {
                routeCounter = (stepCounter + 61) % 128;
                // Like onViewAttached, this only re-tracks while the flag reports disabled.
                // Otherwise the layout change is ignored here.
                if (!FeatureFlags.getInstance().isEnabled()) {
                    try {
                        trackGroupOf(tracker, group, this);
                        return;
                    } catch (Throwable e) {
                        // A failure while re-tracking is reported to ErrorReporter and swallowed,
                        // so an exception never escapes the framework's layout callback.
                        ErrorReporter.report(
                                decodeString(new int[]{}, View.MeasureSpec.getMode(0) + 26).intern(),
                                decodeString(new int[]{}, MotionEvent.axisFromString("") + 24).intern(),
                                e, false);
                    }
                }
                int next = routeCounter + 103;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }
        };
        routeCounter = (stepCounter + 85) % 128;
        return listener;
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. An
     * empty group, any other child type, or an exception while reading children gives false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        int i = routeCounter + 41;
        stepCounter = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                viewGroup.getChildCount();
                throw null;
            }
            if (viewGroup.getChildCount() != 0) {
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    stepCounter = (routeCounter +
                            125) % 128;
                    if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable throwable) {
            // Exceptions are logged rather than rethrown, and the group is then treated as
            // trackable.
            Logger.log(
                    decodeString(new int[]{}, TextUtils.indexOf("", '0', 0) + 27).intern(),
                    decodeString(new int[]{}, 51 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                    throwable);
            return false;
        }
        int i2 = routeCounter + 15;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 61 / 0;
        }
        return false;
    }

    /**
     * Hands the view and handler to TouchRegistry, which decides how the handler is attached.
     */
    private static void registerTouchHandler(View view, TouchInterceptor.TouchHandler touchHandler) {
        stepCounter = (routeCounter +
                49) % 128;
        TouchRegistry.register(view, touchHandler);
        stepCounter = (routeCounter
                + 3) % 128;
    }

    // Walks up from the content view towards the root and returns the view found below the root.
    private static ViewGroup findDirectChild(ViewGroup root, ViewGroup content) {
        // With no content view to anchor on, the whole attached root is tracked.
        if (content == null) {
            return root;
        }
        ViewGroup previous = content;
        ViewGroup current = content;
        while (current != null) {
            stepCounter = (routeCounter +
                    53) % 128;
            ViewParent parent = current.getParent();
            // Reaching the root stops the walk. If content is itself a direct child of root, it is
            // returned. For content C under P under R, the loop moves to P, sees P's parent is R,
            // and returns C.
            if (parent == root) {
                int i = stepCounter;
                routeCounter = (i + 123) % 128;
                if (previous == current) {
                    routeCounter = (i + 75) % 128;
                    return current;
                }
                return previous;
            }
            // A parent that is not a ViewGroup means the top of this tree was reached without
            // meeting root.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int i = routeCounter + 75;
            stepCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            previous = current;
            current = (ViewGroup) parent;
        }
        // Reached when the walk leaves the view tree without finding root. It returns the topmost
        // ViewGroup on the path.
        return current;
    }

    /**
     * The overlay is built on the group's context with this tracker, registered for stopTracking,
     * and only then attached on the main thread by OverlayAttachTask.
     */
    private void addOverlay(ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        RelativeLayout relativeLayout = new OverlayView(this, viewGroup.getContext());
        // Alpha 0 makes the overlay invisible while it still sits over the group's whole area.
        relativeLayout.setAlpha(0.0f);
        // Synchronized because stopTracking iterates and clears the same map under the tracker
        // lock, and WeakHashMap has no locking of its own.
        synchronized (this) {
            this.overlays.put(relativeLayout, new Object());
        }
        // Same id that trackViewGroup searches for. Without it, each layout pass would add another
        // overlay.
        relativeLayout.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new OverlayAttachTask(
                viewGroup,
                relativeLayout, onLayoutChangeListener));
    }

    /**
     * Turns one touch into a stored record. It copies the event and does the work later on the
     * main thread, reporting any failure instead of throwing.
     */
    final void handleTouchEvent(MotionEvent motionEvent) {
        try {
            // The caller may recycle or reuse its MotionEvent after dispatch. The posted task
            // reads this independent copy instead.
            final MotionEvent obtain = MotionEvent.obtain(motionEvent);
            final TouchTracker tracker = this;

            MainThreadPoster.post(new Task() {
                private static long decodeSeed = -5355248558936774018L;

                private static int routeCounter;

                private static int stepCounter = 1;

                @Override
                public final void execute() {
                    int i = routeCounter + 85;
                    stepCounter = i % 128;
                    int parity = i % 2;
                    try {
                        int x;
                        int y;
                        boolean inside;
                        if (parity == 0) {
                            // Raw coordinates are screen-relative and are rounded to whole pixels.
                            // For example, 120.6 and 340.4 become 121 and 340.
                            x = Math.round(obtain.getRawX());
                            y = Math.round(obtain.getRawY());
                            inside = ScreenBounds.contains(x, y);
                            int trap = 28 / 0;
                        } else {
                            x = Math.round(obtain.getRawX());
                            y = Math.round(obtain.getRawY());
                            inside = ScreenBounds.contains(x, y);
                        }
                        // Points that ScreenBounds rejects are only logged with their coordinates
                        // and leave the last touch unchanged.
                        if (!inside) {
                            Logger.log(decodeText("",
                                    View.MeasureSpec.getMode(0)).intern(),
                                    new StringBuilder()
                                            .append(decodeText("", Color.blue(0)).intern()).append(x)
                                            .append(decodeText("", Color.argb(0, 0, 0, 0)).intern())
                                            .append(y).append(decodeText("", Color.red(0)).intern())
                                            .toString());
                            return;
                        }
                        // Records the rounded point together with two timestamps taken from Clock
                        // when the task runs, not when the touch happened.
                        StorageRecord record = new StorageRecord(x, y, Clock.now(), Clock.elapsedRealtime());
                        storeTouch(tracker, record);
                    } catch (Throwable e) {
                        String tag = decodeText("", TextUtils.getOffsetBefore("", 0)).intern();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ErrorReporter.report(tag,
                                decodeText("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern(),
                                e, false);
                        return;
                    }
                    int next = stepCounter + 97;
                    routeCounter = next % 128;
                    if (next % 2 != 0) {
                        int trap = 55 / 0;
                    }
                }

                // Decodes an obfuscated string by XOR with the seed and the leading four chars.
                private static String decodeText(String encoded, int shift) {
                    char[] charArray = ((char[]) (encoded != null ? encoded.toCharArray() : encoded));
                    synchronized (LongDecodeState.lock) {
                        char[] decoded = LongDecodeState.decode(decodeSeed, charArray, shift);
                        LongDecodeState.index = 4;
                        while (true) {
                            int pos = LongDecodeState.index;
                            if (pos >= decoded.length) {
                                return new String(decoded, 4, decoded.length - 4);
                            }
                            pos -= 4;
                            LongDecodeState.offset = pos;
                            int current = LongDecodeState.index;
                            decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ LongDecodeState.offset * decodeSeed);
                            LongDecodeState.index++;
                        }
                    }
                }
            });
        } catch (Throwable th) {
            // Covers failures while copying the event or posting the task. The touch is dropped
            // after reporting.
            ErrorReporter.report(
                    decodeString(new int[]{}, 26 - View.resolveSize(0, 0)).intern(),
                    decodeString(new int[]{}, 32 - KeyEvent.normalizeMetaState(0)).intern(), th, false);
            return;
        }
        routeCounter = (stepCounter +
                19) % 128;
    }
}
