/*
 * Loads ad information by sending a JSON payload under a name through HttpClient and delivering
 * the result to a ResponseHandler. loadAdInfo rejects an empty name, wraps the HTTP call in a
 * ResponseProvider and passes it to runWhenReady, which schedules a LoadTask on Clock unless init
 * has already set the ready flag. LoadTask waits, through a ready listener, for the DataStore to
 * become ready and then re-enters runWhenReady; once the store is ready it calls the provider and
 * posts the outcome through MainThreadPoster. Log and failure messages come from three string
 * decoders, each of which serialises its work on the lock of its own shared state class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public final class AdInfoLoader {
    private boolean ready = false;
    /**
     * Built once from the application context and shared with every LoadTask, which checks its
     * readiness and registers listeners on it.
     */
    final DataStore dataStore;
    /**
     * Static counters shared by all instances; most methods update them with small modular
     * arithmetic.
     */
    static int rotationCounter = 1;
    static int rotationOffset = 0;
    private static char[] charTable;
    static {
        rotationCounter = 1;
        rotationOffset = 0;
        charTable = new char[]{};
    }

    public AdInfoLoader(Context context) {
        // The store receives the application context, not the context the caller passed in.
        this.dataStore = new DataStore(context.getApplicationContext());
    }

    /**
     * Defers the HTTP call until a LoadTask runs it. The same provider is handed on when a load is
     * retried, so each retry calls HttpClient.send again.
     */
    static interface ResponseProvider {
        HttpResponse provide();
    }

    @TargetApi(3)
    public final void loadAdInfo(final String name, final JSONObject payload, final ResponseHandler responseHandler) {
        // With the initial rotationCounter of 1, counter is 24 and rotationOffset becomes 24. The
        // value is even, so execution continues to the name check.
        int counter = rotationCounter + 23;
        rotationOffset = counter % 128;
        if (counter % 2 != 0) {
            TextUtils.isEmpty(name);
            throw null;
        }
        // An empty or null name only logs an error; no task is scheduled and the handler is never
        // called.
        if (TextUtils.isEmpty(name)) {
            rotationCounter = (rotationOffset + 117) % 128;
            Logger.logError(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", true).intern());
            return;
        }
        runWhenReady(responseHandler, new ResponseProvider() {
            @Override
            public final HttpResponse provide() {
                // Runs only when the task executes, not when loadAdInfo is called, so the payload
                // and name are captured here.
                return HttpClient.send(payload, name);
            }
        });
        rotationOffset = (rotationCounter + 3) % 128;
    }

    public final void init() {
        rotationOffset = (rotationCounter + 61) % 128;
        // Releases the store before raising the flag. From then on runWhenReady logs a warning and
        // refuses any further loads.
        this.dataStore.release();
        this.ready = true;
        int counter = rotationCounter + 51;
        rotationOffset = counter % 128;
        if (counter % 2 != 0) {
            int unused = 65 / 0;
        }
    }

    // Decodes a string from the character table: optional bit expansion, rotation, reversal and shift.
    private static String decodeString(int[] data, String pattern, boolean reverse) {
        try {
            byte[] bytes = pattern != null ? pattern.getBytes("") : null;
            String result;
            // The lock is needed because the loop index lives in the static
            // ShiftDecoderState.index, which all callers share. Without the lock, concurrent
            // decodes would overwrite each other's position.
            synchronized (ShiftDecoderState.LOCK) {
                int start = data[0];
                int length = data[1];
                int shift = data[2];
                int rotation = data[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length characters from charTable, starting at start, so start plus length
                // must stay within the table.
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] buffer = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        int index = ShiftDecoderState.index;
                        if (bytes[index] == 1) {
                            // Each output character is twice the source character, plus one where
                            // the pattern byte is 1, minus the previous output character. Every
                            // step therefore depends on the one before it, and the loop must run
                            // in order.
                            buffer[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            buffer[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = buffer[index];
                        ShiftDecoderState.index = index + 1;
                    }
                    chars = buffer;
                }
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    // Rotates left by rotation places. For example, "abcde" with rotation 2
                    // becomes "cdeab": the first 2 characters move to the end, and the remaining 3
                    // move to the front.
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        int index = ShiftDecoderState.index;
                        buffer[index] = chars[length - index - 1];
                        ShiftDecoderState.index = index + 1;
                    }
                    chars = buffer;
                }
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        int index = ShiftDecoderState.index;
                        // Subtracts the same shift value, read again from data[2], from every
                        // character.
                        chars[index] -= data[2];
                        ShiftDecoderState.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including an unsupported charset or an out-of-range copy, propagates
            // unwrapped as whatever it was.
            throw rethrow(thrown);
        }
    }

    public final DataStore getDataStore() {
        int counter = rotationCounter + 33;
        rotationOffset = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // Returns the shared store itself, so callers see the same readiness state and listeners
        // that LoadTask uses.
        return this.dataStore;
    }

    final void runWhenReady(ResponseHandler responseHandler, ResponseProvider responseProvider) {
        int counter = rotationCounter;
        rotationOffset = (counter + 69) % 128;
        // Once init has run, the load is dropped with a warning. This also applies to retries that
        // a ready listener queued before init was called.
        if (this.ready) {
            counter += 105;
            rotationOffset = counter % 128;
            Logger.logWarning(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", true).intern());
            return;
        }
        Clock.schedule(new LoadTask(this, responseHandler, responseProvider));
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so no ClassCastException can occur here. The
        // RuntimeException return type lets callers write throw rethrow(t) and satisfy flow
        // analysis.
        throw (T) thrown;
    }

    private static final class LoadTask extends Task {
        private static int rotationCounter = 1;
        private static int rotationOffset;
        /**
         * Key that decode multiplies by each character's running offset.
         */
        private static long level = 6295524305214842012L;
        final AdInfoLoader loader;
        private final ResponseHandler handler;
        private final ResponseProvider provider;

        LoadTask(AdInfoLoader loader, ResponseHandler handler, ResponseProvider provider) {
            this.loader = loader;
            this.handler = handler;
            this.provider = provider;
        }

        private void load(final ResponseHandler handler, ResponseProvider provider) {
            // If the store is not ready yet, nothing is sent; a listener retries the whole load
            // later.
            if (!loader.dataStore.isReady()) {
                rotationOffset = (rotationCounter + 77) % 128;
                waitUntilReady(handler, provider);
                return;
            }
            try {
                final HttpResponse response = provider.provide();
                if (response == null) {
                    // A null response is reported as a failure through EmptyResponseTask rather
                    // than as a success.
                    MainThreadPoster.post(new EmptyResponseTask(response, handler));
                    return;
                }
                String description = HttpClient.describe(response);
                Logger.logDebug(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(),
                        new StringBuilder()
                                .append(decode("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())
                                .append(description).toString());
                MainThreadPoster.post(new Task() {
                    @Override
                    public final void execute() {
                        // Success is delivered through MainThreadPoster with the non-null
                        // response.
                        handler.onSuccess(response);
                    }
                });
            } catch (Exception e) {
                // Failures from the provider or from logging are reported straight to the handler
                // on the current thread, not through MainThreadPoster as in the other two paths.
                // The response is null, and the message is a decoded prefix followed by the
                // exception's localized message.
                handler.onFailure(null,
                        new StringBuilder()
                                .append(decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern())
                                .append(e.getLocalizedMessage()).toString());
                return;
            }
            int counter = rotationCounter + 101;
            rotationOffset = counter % 128;
            if (counter % 2 != 0) {
                int unused = 77 / 0;
            }
        }

        @Override
        public final void execute() {
            int counter = rotationOffset + 79;
            rotationCounter = counter % 128;
            if (counter % 2 == 0) {
                load(handler, provider);
                int unused = 97 / 0;
            } else {
                load(handler, provider);
            }
            int next = rotationCounter + 91;
            rotationOffset = next % 128;
            if (next % 2 != 0) {
                int unused = 65 / 0;
            }
        }

        private void waitUntilReady(final ResponseHandler handler, final ResponseProvider provider) {
            loader.dataStore.addReadyListener(new ReadyListener() {
                @Override
                public final void onReady() {
                    // The listener removes itself before retrying, so it fires at most once. A
                    // retry that finds the store still not ready registers a fresh listener.
                    loader.dataStore.removeReadyListener(this);
                    // Re-enters runWhenReady, so the ready flag is checked again and a new
                    // LoadTask is scheduled instead of loading inline.
                    loader.runWhenReady(handler, provider);
                }
            });
            rotationCounter = (rotationOffset + 109) % 128;
        }

        // Decodes a string by XOR-ing its characters with the key and a running offset.
        private static String decode(String str, int seed) {
            char[] chars = str != null ? str.toCharArray() : null;
            synchronized (XorDecoderState.LOCK) {
                // The first four characters of the prepared buffer act as a rotating key and are
                // never changed, because the loop starts at position 4.
                char[] buffer = XorDecoderState.prepare(level, chars, seed);
                XorDecoderState.position = 4;
                while (XorDecoderState.position < buffer.length) {
                    XorDecoderState.offset = XorDecoderState.position - 4;
                    int index = XorDecoderState.position;
                    // Each character is XORed with key character index % 4 and with offset times
                    // level, truncated to a char. For example, position 6 uses buffer[2] and
                    // offset 2.
                    buffer[index] = (char) (int) (buffer[index] ^ buffer[index % 4] ^ XorDecoderState.offset * level);
                    XorDecoderState.position++;
                }
                // The four key characters are left out of the result.
                return new String(buffer, 4, buffer.length - 4);
            }
        }
    }

    private static final class EmptyResponseTask extends Task {
        private static int rotationOffset;
        /**
         * Together with useChars, selects which input decode reads. With the initial values, the
         * byte branch is taken.
         */
        private static boolean useBytes = true;
        private static int rotationCounter = 1;
        private static int charOffset = 182;
        private static boolean useChars = true;
        private static char[] charTable = {};
        private final HttpResponse response;
        private final ResponseHandler handler;

        EmptyResponseTask(HttpResponse response, ResponseHandler handler) {
            this.response = response;
            this.handler = handler;
        }

        // Decodes a string by looking up reversed indices in the character table.
        private static String decode(String str, int seed, int[] indices, String pattern) throws UnsupportedEncodingException {
            // ISO-8859-1 gives one byte per character. Java bytes are signed, so characters above
            // 127 produce negative indices before the seed is added.
            byte[] bytes = pattern != null ? pattern.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            synchronized (TableDecoderState.LOCK) {
                char[] table = charTable;
                int base = charOffset;
                if (useBytes) {
                    char[] out = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        // Reads the source back to front. For a 3-byte pattern, out[0] uses
                        // bytes[2]. It adds seed to get the table index and subtracts charOffset
                        // from the table character.
                        out[index] = (char) (table[bytes[TableDecoderState.length - 1 - index] + seed] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        // The char and int-array branches subtract seed instead of adding it.
                        out[index] = (char) (table[chars[TableDecoderState.length - 1 - index] - seed] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecoderState.length = indices.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = TableDecoderState.index;
                    out[index] = (char) (table[indices[TableDecoderState.length - 1 - index] - seed] - base);
                    TableDecoderState.index = index + 1;
                }
                result = new String(out);
            }
            return result;
        }

        @Override
        public final void execute() throws UnsupportedEncodingException {
            HttpResponse response = this.response;
            int code;
            if (response != null) {
                rotationOffset = (rotationCounter + 119) % 128;
                // Only the load path shown here creates this task, and always with a null
                // response, so in practice the code is -1.
                code = response.getStatus().getCode();
            } else {
                rotationCounter = (rotationOffset + 83) % 128;
                code = -1;
            }
            // Passes the original response, which may be null, along with a decoded prefix
            // followed by the status code.
            handler.onFailure(this.response,
                    new StringBuilder()
                            .append(decode(null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, "").intern())
                            .append(code).toString());
        }
    }
}
