/*
 * Intercepts MediaPlayer info events: each event goes first to an InfoCallback with this wrapper
 * and then to the original listener, whose boolean answer becomes the result. A throwable from the
 * callback is caught and reported to ErrorReporter with two labels from the private decoder, and
 * the original listener still runs. The decoder drives a four-word multiply-with-carry generator
 * under CipherState3.lock, keeps its position in the static CipherState3.index, and XORs each
 * generated word into the input.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

/**
 * Wrapper for OnInfoListener.
 * Redirect info event to method interface.
 */
public final class MediaInfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {
    private static int flowCounter = 1;
    private static char keyChar;
    private static int flowState;
    private static int keyInt;
    /**
     * Together with keyInt and keyChar, this is XORed into every output char; only the low 16 bits
     * matter after the char cast.
     */
    private static long keyLong = 243225167963450046L;
    /**
     * Notified of every info event before the wrapped listener; onInfo does not use its return
     * value.
     */
    private InfoCallback callback;

    /**
     * Constructor from listener and interface.
     *
     * @param listener - listener
     * @param callback - interface
     */
    public MediaInfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Decodes a string with a multiply-with-carry style key stream.
     */
    private static String decode(String input, char seed, String carry, int carryShift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (CipherState3.lock) {
            // The key and carry arrays are cloned so the generator restarts from them on each
            // call; both need at least four chars, because the indices run from 0 to 3.
            char[] state = keyChars.clone();
            char[] carries = carryChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carries[2] += (char) carryShift;
            int length = inputChars.length;
            char[] result = new char[length];
            CipherState3.index = 0;
            while (true) {
                int index = CipherState3.index;
                if (index >= length) {
                    return new String(result);
                }
                // At step i the generator reads state[i % 4] and the carry at (i + 2) % 4, then
                // writes slot (i + 3) % 4; at step 0 that means state[0], carries[2] and slot 3.
                int carryIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carryValue = carries[carryIndex];
                // A char times 32718 plus a char carry stays below 2^31, so neither this sum nor
                // the next-carry sum overflows an int.
                char value = (char) ((product + carryValue) % 65535);
                CipherState3.lastChar = value;
                carries[nextIndex] = (char) ((state[nextIndex] * 32718 + carryValue) / 65535);
                state[nextIndex] = value;
                int position = CipherState3.index;
                result[position] = (char) (int) (value ^ inputChars[position] ^ keyLong ^ keyInt ^ keyChar);
                CipherState3.index = position + 1;
            }
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        try {
            callback.onInfoEvent(this, player, what, extra);
        } catch (Throwable exception) {
            // resolveOpacity(0, 0) returns 0, so the first label's carry shift is 389289168, of
            // which the char cast keeps the low 16 bits.
            String tag = decode("",
                    (char) TextUtils.indexOf("", ""), "",
                    389289168 - Drawable.resolveOpacity(0, 0), "").intern();
            // combineMeasuredStates(0, 0) is 0, so the seed is 5984; a positive maximum volume
            // makes the second label's carry shift -106941012.
            char seed = (char) (View.combineMeasuredStates(0, 0) + 5984);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag,
                    decode("",
                    seed, "", -106941011 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    "").intern(), exception, false);
        }
        // With no delegate, the event is reported as unhandled by returning false.
        if (getDelegate() != null) {
            int i = flowCounter + 39;
            flowState = i % 128;
            if (i % 2 != 0) {
                getDelegate().onInfo(player, what, extra);
                throw null;
            }
            boolean handled = getDelegate().onInfo(player, what, extra);
            flowState = (flowCounter + 79) % 128;
            return handled;
        }
        return false;
    }

    /**
     * interface to redirect onInfo event
     */
    public interface InfoCallback {
        /**
         * Receives the wrapper itself, along with the player and the event's what and extra codes.
         */
        boolean onInfoEvent(MediaInfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra);
    }
}
