/*
 * Wraps a Storage instance with synchronous read, write, delete and count calls, plus async writes
 * and fetches that run on one shared background HandlerThread created lazily by getHandler. An
 * async write posts a Task to that handler, and the Task calls the synchronous method there. After
 * the write, finishWrite hands over to notifyComplete, which posts a CompletionTask to the main
 * thread through MainThreadPoster when the callback is not null. fetch posts a FetchValueTask that
 * carries the key and the ResultCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.KeyEvent;

import java.util.HashMap;

public class AsyncStorage {
    /**
     * Static counters that most calls step forward modulo 128; they hold no stored data.
     */
    private static int decodeState = 1;
    private static int decodeCursor = 0;
    private static Handler handler = null;
    /**
     * XOR term mixed into every character by decodeString.
     */
    private static long decodeKey = -969255492840584038L;


    /**
     * Handed to a CompletionTask that is posted to the main thread after an async write; passing
     * null means no notification is made.
     */
    public interface CompletionCallback {
        void onComplete();
    }


    /**
     * Passed to FetchValueTask together with the key that fetch looks up.
     */
    public interface ResultCallback {
        void onResult(String str);
    }

    /**
     * Backing store for every synchronous call; the async write methods reach it through putValue
     * and putWithTimestamp on the background thread.
     */
    private Storage storage;

    public AsyncStorage(Context context, String str, String str2) {
        this.storage = new Storage(context, str, str2);
    }

    /**
     * Fire-and-forget write: it delegates to putValueAsync with a null callback, so the caller is
     * never told when the write lands.
     */
    public final void put(String str, String str2) {
        decodeCursor = (decodeState + 17) % 128;
        putValueAsync(str, str2, null);
        decodeCursor = (decodeState + 99) % 128;
    }

    /**
     * The lookup runs on the background handler, so the callback arrives after this method has
     * returned, not during it.
     */
    public final void fetch(String str, ResultCallback resultCallback) {
        getHandler().post(new FetchValueTask(this, str, resultCallback));
        decodeCursor = (decodeState + 79) % 128;
    }

    /**
     * Synchronous read on the calling thread, with no handler involved.
     */
    public final String getValue(String str) {
        decodeCursor = (decodeState + 37) % 128;
        String read = this.storage.read(str);
        int i = decodeCursor + 101;
        decodeState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return read;
    }

    /**
     * Writes the value, then a second entry under suffixKey(key) that holds Clock.now() as a
     * decimal string. These are two separate writes, so a reader that runs between them sees the
     * value without its timestamp.
     */
    public final void putWithTimestamp(String str, String str2) {
        int i = decodeCursor + 109;
        decodeState = i % 128;
        if (i % 2 == 0) {
            putValue(str, str2);
            putValue(suffixKey(str), Long.toString(Clock.now()));
            throw null;
        }
        putValue(str, str2);
        putValue(suffixKey(str), Long.toString(Clock.now()));
        decodeState = (decodeCursor + 75) % 128;
    }

    /**
     * Queues the timestamped write on the background thread; the callback is notified only after
     * both entries have been written.
     */
    public final void putWithTimestampAsync(String str, String str2, CompletionCallback completionCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                AsyncStorage.this.putWithTimestamp(str, str2);
                AsyncStorage.finishWrite(AsyncStorage.this, completionCallback);
            }
        });
        int i = decodeState + 109;
        decodeCursor = i % 128;
        if (i % 2 != 0) {
            int i2 = 79 / 0;
        }
    }

    /**
     * Queues a plain write on the shared handler, so writes posted from one thread run in the
     * order they were posted.
     */
    public final void putValueAsync(String str, String str2, CompletionCallback completionCallback) {
        getHandler().post(new Task() {
            @Override
            public final void execute() {
                AsyncStorage.this.putValue(str, str2);
                AsyncStorage.finishWrite(AsyncStorage.this, completionCallback);
            }
        });
        decodeCursor = (decodeState + 77) % 128;
    }

    /**
     * Writes straight to Storage on whichever thread calls it; the async variants call it from the
     * handler thread.
     */
    public final void putValue(String str, String str2) {
        int i = decodeState + 57;
        decodeCursor = i % 128;
        if (i % 2 != 0) {
            this.storage.write(str, str2);
            throw null;
        }
        this.storage.write(str, str2);
    }

    /**
     * Passes the key and the integer to Storage.readMap unchanged and returns that map.
     */
    public final HashMap<String, String> getMap(String str, int i) {
        decodeCursor = (decodeState + 105) % 128;
        HashMap<String, String> readMap = this.storage.readMap(str, i);
        int i2 = decodeState + 23;
        decodeCursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return readMap;
    }

    public final void remove(String str) {
        int i = decodeState + 81;
        decodeCursor = i % 128;
        if (i % 2 != 0) {
            this.storage.delete(str);
            int i2 = 21 / 0;
            return;
        }
        this.storage.delete(str);
    }

    public final int getCount(String str) {
        int i = decodeState + 15;
        decodeCursor = i % 128;
        if (i % 2 != 0) {
            this.storage.count(str);
            throw null;
        }
        int count = this.storage.count(str);
        int i2 = decodeCursor + 57;
        decodeState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return count;
    }

    /**
     * Builds the companion key used for timestamps by appending a decoded constant to the caller's
     * key.
     */
    private static String suffixKey(String str) {
        String intern = new StringBuilder().append(str).append(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 47221).intern()).toString();
        decodeState = (decodeCursor + 67) % 128;
        return intern;
    }

    // Runs after a background write and hands the completion to the callback.
    private static void finishWrite(AsyncStorage asyncStorage, CompletionCallback completionCallback) {
        int i = decodeState + 19;
        decodeCursor = i % 128;
        int i2 = i % 2;
        asyncStorage.notifyComplete(completionCallback);
        if (i2 != 0) {
            int i3 = 96 / 0;
        }
    }

    /**
     * Skips a null callback; otherwise it sends delivery to the main thread rather than the
     * background writer thread.
     */
    private void notifyComplete(CompletionCallback completionCallback) {
        int i = decodeCursor + 55;
        decodeState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (completionCallback != null) {
            MainThreadPoster.postToMain(new CompletionTask(completionCallback));
            decodeCursor = (decodeState + 27) % 128;
        }
    }

    /**
     * Creates the HandlerThread and its Handler under the class lock, so concurrent first calls
     * still share one thread. The thread must be started before getLooper is read, because the
     * Looper only exists once the thread is running.
     */
    public static Handler getHandler() {
        Handler handler2;
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString("", KeyEvent.normalizeMetaState(0) + 57283).intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            handler2 = handler;
        }
        return handler2;
    }


    // Decodes an obfuscated string constant by XOR with a position-dependent key.
    private static String decodeString(String str, int i) {
        // Each output char is input[n] XOR (key*n) XOR decodeKey, cut to 16 bits; at n = 0 only
        // the input char and decodeKey mix in. The CipherState2 lock serialises calls because key
        // and cursor are shared static fields.
        char[] secretkey;
        char[] charArray;
        if (str != null) {
            secretkey = str.toCharArray();
        } else {
            secretkey = null;
        }
        synchronized (CipherState2.lock) {
            CipherState2.key = i;
            charArray = new char[secretkey.length];
            CipherState2.cursor = 0;
            while (CipherState2.cursor < secretkey.length) {
                charArray[CipherState2.cursor] = (char) (secretkey[CipherState2.cursor] ^ (CipherState2.key * CipherState2.cursor) ^ decodeKey);
                CipherState2.cursor++;
            }
        }
        return new String(charArray);
    }
}
