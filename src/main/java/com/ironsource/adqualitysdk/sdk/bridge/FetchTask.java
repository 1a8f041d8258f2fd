package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

import org.json.JSONObject;

final class FetchTask extends BaseTask {
    private static int branchState;
    private static char gridSize = '\u0006';
    private static int branchIndex = 1;
    private static char[] alphabet = {};
    final ContentLoader loader;
    private String url;
    private ContentRequest request;
    private String cacheKey;
    private ResultCallback callback;

    FetchTask(ContentLoader loader, String url, ContentRequest request, String cacheKey, ResultCallback callback) {
        this.loader = loader;
        this.url = url;
        this.request = request;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    private void load(String url, ContentRequest request, String cacheKey, ResultCallback callback) {
        int state = branchIndex + 119;
        branchState = state % 128;
        if (state % 2 != 0) {
            ContentLoader.access$15100(loader).getNetworkMonitor().isAvailable();
            throw null;
        }
        if (!ContentLoader.access$15100(loader).getNetworkMonitor().isAvailable()) {
            waitForNetwork(request, callback);
            return;
        }
        Exception error;
        failed:
        {
            HttpResult response;
            checkStatus:
            {
                try {
                    response = HttpHelper.get(url);
                    if (response == null) {
                        break checkStatus;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                branchIndex = (branchState + 45) % 128;
                try {
                    if (response.getStatus().getCode() == 200) {
                        String content = parsePayload(HttpHelper.readBody(response));
                        if (!Charset.forName(decode("",
                                TextUtils.indexOf("", "", 0) + 8, (byte) (87 - TextUtils.indexOf("", "", 0))).intern())
                                .newEncoder().canEncode(content)) {
                            Logger.logError(decode("", 7 - TextUtils.lastIndexOf("", '0', 0),
                                    (byte) (79 - ExpandableListView.getPackedPositionChild(0L))).intern(),
                                    new StringBuilder()
                                    .append(decode("",
                                    22 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (byte) (121 - TextUtils.getOffsetAfter("", 0))).intern()).append(url)
                                    .append(decode("",
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23,
                                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 97)).intern())
                                    .toString(), null, false);
                            return;
                        }
                        if (!TextUtils.isEmpty(content)) {
                            ContentLoader.access$15000(loader).put(cacheKey, content);
                            IconHolder.post(new DeliverResultTask(callback, cacheKey, content));
                        }
                        return;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                if (!ContentLoader.access$15100(loader).getNetworkMonitor().isAvailable()) {
                    waitForNetwork(request, callback);
                    return;
                }
                if (response.getStatus().getCode() != 403 && response.getStatus().getCode() != 404) {
                    return;
                }
                if (url.contains(decode("", TextUtils.indexOf("", '0', 0, 0) + 5,
                        (byte) (View.MeasureSpec.getSize(0) + 10)).intern())) {
                    request.useFallback();
                    loader.resolve(request, callback);
                }
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        if (!ContentLoader.access$15100(loader).getNetworkMonitor().isAvailable()) {
            waitForNetwork(request, callback);
            return;
        }
        Logger.logError(decode("", 7 - ImageFormat.getBitsPerPixel(0),
                (byte) (80 - KeyEvent.keyCodeFromString(""))).intern(),
                new StringBuilder()
                .append(decode("",
                MotionEvent.axisFromString("") + 34, (byte) (Drawable.resolveOpacity(0, 0) + 72)).intern()).append(url)
                .toString(), error, false);
    }

    // Retries the request once the network becomes available again.
    private void waitForNetwork(ContentRequest request, ResultCallback callback) {
        ContentLoader.access$15100(loader).getNetworkMonitor().addListener(new NetworkRetryListener(this, request, callback));
        branchState = (branchIndex + 83) % 128;
    }

    @Override
    public final void execute() {
        int state = branchState + 11;
        branchIndex = state % 128;
        if (state % 2 == 0) {
            load(url, request, cacheKey, callback);
            int i = 23 / 0;
            return;
        }
        load(url, request, cacheKey, callback);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int length, byte shift) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PairCipher.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < length) {
                    PairCipher.first = chars[PairCipher.index];
                    PairCipher.second = chars[PairCipher.index + 1];
                    if (PairCipher.first == PairCipher.second) {
                        output[PairCipher.index] = (char) (PairCipher.first - shift);
                        output[PairCipher.index + 1] = (char) (PairCipher.second - shift);
                    } else {
                        PairCipher.firstRow = PairCipher.first / size;
                        PairCipher.firstColumn = PairCipher.first % size;
                        PairCipher.secondRow = PairCipher.second / size;
                        PairCipher.secondColumn = PairCipher.second % size;
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = (PairCipher.firstRow + size - 1) % size;
                            PairCipher.secondRow = (PairCipher.secondRow + size - 1) % size;
                            int firstCell = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondCell = PairCipher.secondRow * size + PairCipher.secondColumn;
                            int index = PairCipher.index;
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = (PairCipher.firstColumn + size - 1) % size;
                            PairCipher.secondColumn = (PairCipher.secondColumn + size - 1) % size;
                            int firstCell = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondCell = PairCipher.secondRow * size + PairCipher.secondColumn;
                            int index = PairCipher.index;
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        } else {
                            int firstCell = PairCipher.firstRow * size + PairCipher.secondColumn;
                            int secondCell = PairCipher.secondRow * size + PairCipher.firstColumn;
                            int index = PairCipher.index;
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private static String parsePayload(String body) {
        try {
            JSONObject object = new JSONObject(body);
            String data = object.optString(decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 3,
                    (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern());
            int state;
            if (TextUtils.isEmpty(data)) {
                state = branchState + 93;
            } else {
                String firstValue = object.optString(decode("", (byte) KeyEvent.getModifierMetaStateMask() + 3,
                        (byte) (113 - Color.blue(0))).intern());
                String secondValue = object.optString(decode("", Color.alpha(0) + 4,
                        (byte) (-16777215 - Color.rgb(0, 0, 0))).intern());
                body = TaskExecutor.decode(data, ContentLoader.access$15300(), firstValue, secondValue);
                state = branchState + 5;
            }
            branchIndex = state % 128;
            return body;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
