/*
 * Listens for a view being attached to or detached from a window, and answers each event by
 * evaluating the matching Expression with a fixed Binding and ApiCall. Both callbacks go through
 * dispatch. dispatch builds the argument list with this listener and the view first, followed by
 * the caller's extra arguments. It then either evaluates the expression on the calling thread or
 * posts a WebViewBridge$1$3 task to the main thread, depending on the sync flag. Failures during
 * synchronous dispatch are logged under the API call's name instead of reaching the view
 * framework.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

final class WebViewBridge$1 implements View.OnAttachStateChangeListener {
    private static int stateIndex = 1;
    private static int stateCounter;
    /**
     * Shared character table that decryptString copies segments out of, by offset and length.
     */
    private static char[] keys = {};
    private WebViewBridge val$bridge;
    private Expression val$attachExp;
    private Expression val$detachExp;
    private List val$listenerArgs;
    /**
     * When true, events are evaluated on the thread that delivered the view callback; when false,
     * they are posted to the main thread.
     */
    private boolean val$sync;
    /**
     * Package-visible so the posted WebViewBridge$1$3 task can read the binding and API call from
     * its owner.
     */
    final Binding val$binding;
    final ApiCall val$apiCall;

    WebViewBridge$1(WebViewBridge bridge, Expression attachExp, Expression detachExp, List listenerArgs, boolean sync, Binding binding, ApiCall apiCall) {
        this.val$bridge = bridge;
        this.val$attachExp = attachExp;
        this.val$detachExp = detachExp;
        this.val$listenerArgs = listenerArgs;
        this.val$sync = sync;
        this.val$binding = binding;
        this.val$apiCall = apiCall;
    }

    /**
     * Shared path for both window callbacks: it builds the argument list, then evaluates the
     * expression either now or through a main-thread task.
     */
    private void dispatch(final Expression expression, View view) {
        stateCounter = (stateIndex + 69) % 128;

        try {
            // The resulting list starts with this listener and the view, followed by the caller's
            // listenerArgs, so the expression can tell which listener and view raised the event.
            final List finalArgs = WebViewBridge.buildArgs(this.val$listenerArgs, new Object[]{this, view});
            if (!this.val$sync) {
                // The asynchronous path returns right after posting, so any exception thrown later
                // inside the posted task is not caught by this method's catch block.
                MainThreadPoster.post(new WebViewBridge$1$3(this, expression, finalArgs));
                return;
            }
            int flow = stateCounter + 115;
            stateIndex = flow % 128;
            if (flow % 2 == 0) {
                expression.evaluate(this.val$binding, this.val$apiCall, finalArgs);
                throw null;
            }
            expression.evaluate(this.val$binding, this.val$apiCall, finalArgs);
        } catch (Throwable throwable) {
            // Catches every Throwable from building the arguments or evaluating synchronously, and
            // logs it with the API call's name and the expression's name, so the view callback
            // never throws.
            Log2.log(this.val$apiCall.getName(),
                    new StringBuilder()
                    .append(decryptString(new int[]{},
                    "",
                    true).intern()).append(expression.getName()).toString(), throwable);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int[] params, String ciphertext, boolean reverse) {
        try {
            // Each byte of the ciphertext, read as ISO-8859-1, acts as a 0/1 bit for the decoding
            // step below; a null ciphertext skips that step.
            byte[] rawBytes = ciphertext != null ? ciphertext.getBytes("ISO-8859-1") : null;
            // The lock is needed because the loop index lives in the static
            // ArrayCipherState.index, which all callers share.
            synchronized (ArrayCipherState.lock) {
                // params holds four values in a fixed order: offset into keys, length, a value to
                // subtract, and a rotation count.
                int offset = params[0];
                int length = params[1];
                int xorKey = params[2];
                int rotateBy = params[3];
                char[] data = keys;
                char[] segment = new char[length];
                System.arraycopy(data, offset, segment, 0, length);

                if (rawBytes != null) {
                    char[] decoded = new char[length];
                    char carry = '\0';

                    // Each output char is the segment char doubled, plus one when its byte is 1,
                    // minus the previous output char; for example, segment 5, byte 1 and previous
                    // 3 give 10 + 1 - 3 = 8.
                    for (ArrayCipherState.index = 0; ArrayCipherState.index < length; ArrayCipherState.index++) {
                        int index = ArrayCipherState.index;
                        if (rawBytes[index] == 1) {
                            decoded[index] = (char) ((segment[index] << 1) + 1 - carry);
                        } else {
                            decoded[index] = (char) ((segment[index] << 1) - carry);
                        }
                        carry = decoded[index];
                    }
                    segment = decoded;
                }

                // Rotates left by rotateBy places; with length 5 and rotateBy 2, "abcde" becomes
                // "cdeab", because the first two chars are moved to the end.
                if (rotateBy > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(segment, 0, temp, 0, length);
                    int split = length - rotateBy;
                    System.arraycopy(temp, 0, segment, split, rotateBy);
                    System.arraycopy(temp, rotateBy, segment, 0, split);
                }

                // Reverses the order of the chars when requested, after the rotation has been
                // applied.
                if (reverse) {
                    char[] reversed = new char[length];
                    for (ArrayCipherState.index = 0; ArrayCipherState.index < length; ArrayCipherState.index++) {
                        reversed[ArrayCipherState.index] = segment[length - ArrayCipherState.index - 1];
                    }
                    segment = reversed;
                }

                // Subtracts params[2] from every char, but only when that value is positive.
                if (xorKey > 0) {
                    for (ArrayCipherState.index = 0; ArrayCipherState.index < length; ArrayCipherState.index++) {
                        segment[ArrayCipherState.index] = (char) (segment[ArrayCipherState.index] - params[2]);
                    }
                }

                return new String(segment);
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including the checked UnsupportedEncodingException from
            // getBytes, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * The attach callback evaluates attachExp with this view.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        stateIndex = (stateCounter + 31) % 128;
        this.dispatch(this.val$attachExp, view);
        stateIndex = (stateCounter + 65) % 128;
    }

    /**
     * The detach callback evaluates detachExp through the same dispatch path.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        stateCounter = (stateIndex + 27) % 128;
        this.dispatch(this.val$detachExp, view);
        stateCounter = (stateIndex + 77) % 128;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // propagates unchanged while the method can still be used in a throw expression.
        throw (T) thrown;
    }
}
