/*
 * Serves text content for host and URL pairs from a ContentCache and schedules a FetchTask to fill
 * that cache. resolve is the main path. It rejects an empty host or URL, holds the fetch in
 * pendingTasks until the Manager reports it is initialized (otherwise fetching at once), and
 * returns whatever the cache holds at that moment. loadContent adds an optional token step before
 * resolve, and the listener registered in the constructor runs the held tasks. The static access
 * methods let FetchTask, NetworkRetryListener and the deferred tasks reach the cache, config,
 * pending list and fetch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ContentLoader {

    private String name;
    /**
     * Fetches waiting for Manager initialization, guarded by this loader's monitor, filled by
     * resolve and emptied by the init listener.
     */
    private List<Runnable> pendingTasks;
    private static long key;

    ConfigStore config;
    ContentCache contentCache;

    static {
        branchIndex = 1;
        // Must run before the payloadKey decode below, because decode reads key.
        initKey();
        payloadKey = decode("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
    }
    // Control-flow counters; odd/even checks on them guard unreachable branches.
    static int branchState;
    static int branchIndex;
    static String payloadKey;

    public ContentLoader(Context context, ConfigStore configStore, String str) {
        pendingTasks = new ArrayList();
        contentCache = new ContentCache(context, decode("", 0).intern(), decode("", 0).intern());
        config = configStore;
        name = str;
        Manager.getInstance().addInitListener(new Listener() {
            @Override
            public final void onInitialized() {
                List<Runnable> list;
                // Copying and clearing under the monitor that resolve also locks gives each queued
                // task to one drain only, and running them after the lock is released keeps their
                // fetches outside it.
                synchronized (ContentLoader.this) {
                    list = new ArrayList<>(access$14900(ContentLoader.this));
                    access$14900(ContentLoader.this).clear();
                }
                for (Runnable run : list) {
                    run.run();
                }
            }
        });
    }

    static {
        int state = branchState + 93;
        branchIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the live list, not a copy, so callers must hold the loader's monitor while touching
     * it.
     */
    static List<Runnable> access$14900(ContentLoader loader) {
        int state = branchState = (branchIndex + 115) % 128;
        List<Runnable> list = loader.pendingTasks;
        branchIndex = (state + 25) % 128;
        return list;
    }

    static ContentCache access$15000(ContentLoader loader) {
        int state = branchIndex + 115;
        branchState = state % 128;
        int parity = state % 2;
        ContentCache cache = loader.contentCache;
        if (parity != 0) {
            throw null;
        }
        return cache;
    }

    static ConfigStore access$15100(ContentLoader loader) {
        int state = branchIndex + 117;
        branchState = state % 128;
        int parity = state % 2;
        ConfigStore store = loader.config;
        if (parity != 0) {
            throw null;
        }
        return store;
    }

    /**
     * Entry to fetch for the task deferred in resolve and for NetworkRetryListener once
     * connectivity returns.
     */
    static void access$15200(ContentLoader loader, ContentRequest contentRequest, ResultCallback resultCallback) {
        int state = branchIndex + 33;
        branchState = state % 128;
        int parity = state % 2;
        loader.fetch(contentRequest, resultCallback);
        if (parity != 0) {
            int i = 76 / 0;
        }
    }

    /**
     * Supplies payloadKey to FetchTask.parsePayload, which passes it to TaskExecutor.decode along
     * with a payload's data field.
     */
    static String access$15300() {
        int state = branchState;
        int next = state + 65;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String result = payloadKey;
        state += 121;
        branchIndex = state % 128;
        return result;
    }

    private synchronized String getName() {
        String str;
        int state = branchState = (branchIndex + 39) % 128;
        str = name;
        state = state + 75;
        branchIndex = state % 128;
        if (state % 2 == 0) {
            try {
                int i = 48 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * Uses a BasicRequest, or a SignedRequest when the token provider is enabled. In that case, an
     * empty token for the host makes it return null with nothing fetched or queued.
     */
    public final String loadContent(String dynamicHost, String url, ResultCallback resultCallback) {
        ContentRequest request = new ContentRequest.BasicRequest(dynamicHost, url);
        if (Manager.getInstance().getTokenProvider().isEnabled()) {
            int state = branchState + 73;
            branchIndex = state % 128;
            if (state % 2 == 0) {
                TextUtils.isEmpty(Manager.getInstance().getTokenProvider().getToken(dynamicHost));
                throw null;
            }
            String token = Manager.getInstance().getTokenProvider().getToken(dynamicHost);
            if (TextUtils.isEmpty(token)) {
                return null;
            }
            request = new ContentRequest.SignedRequest(dynamicHost, url, token);
        }
        String resolve = resolve(request, resultCallback);
        branchState = (branchIndex + 23) % 128;
        return resolve;
    }

    static void initKey() {
        key = 5516522471654108042L;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (KeyCipher.lock) {
            char[] result = KeyCipher.prepare(key, chars, i);
            KeyCipher.position = 4;
            while (true) {
                int position = KeyCipher.position;
                if (position >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                KeyCipher.offset = position - 4;
                int index = KeyCipher.position;
                result[index] = (char) (result[index] ^ result[index % 4] ^ KeyCipher.offset * key);
                KeyCipher.position++;
            }
        }
    }

    /**
     * The URL is name, then a decoded constant, then the request path. Nothing happens while
     * fetching is disabled, a cached key skips the network unless a refresh is forced, and
     * otherwise a FetchTask is submitted.
     */
    final void fetch(final ContentRequest contentRequest, final ResultCallback resultCallback) {
        String path = contentRequest.getPath();
        String url = getName() + decode("", 0).intern() + path;
        String cacheKey = contentRequest.getCacheKey();
        if (Manager.getInstance().isFetchEnabled()) {
            int state = branchIndex + 109;
            branchState = state % 128;
            checkCache:
            {
                if (state % 2 != 0) {
                    boolean forced = Manager.getInstance().isRefreshForced();
                    int i = 14 / 0;
                    if (forced) {
                        break checkCache;
                    }
                } else if (Manager.getInstance().isRefreshForced()) {
                    break checkCache;
                }
                if (contentCache.getValue(cacheKey) != null) {
                    return;
                }
            }
            TaskExecutor.submit(new FetchTask(this, url, contentRequest, cacheKey, resultCallback));
            branchIndex = (branchState + 93) % 128;
        }
    }

    /**
     * Reads the cache only: a non-null value for the request's cache key counts as cached, and no
     * fetch starts.
     */
    public final boolean isCached(ContentRequest contentRequest) {
        String cacheKey = contentRequest.getCacheKey();
        if (contentCache.getValue(cacheKey) != null) {
            int state = branchState + 93;
            branchIndex = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return true;
        } else {
            branchIndex = (branchState + 121) % 128;
            return false;
        }
    }

    public final String resolve(final ContentRequest contentRequest, final ResultCallback resultCallback) {
        // Both host and URL must be non-empty; otherwise the call returns null without queueing or
        // fetching.
        if (TextUtils.isEmpty(contentRequest.getHost()) || TextUtils.isEmpty(contentRequest.getUrl())) {
            return null;
        }
        boolean z;
        String cacheKey = contentRequest.getCacheKey();
        // The initialization check and the enqueue share the lock the init listener drains under,
        // so the list never changes mid-drain.
        synchronized (this) {
            if (Manager.getInstance().isInitialized()) {
                z = true;
            } else {
                // Deferred until the manager reports that it is initialized.
                pendingTasks.add(new BaseTask() {
                    @Override
                    public final void execute() {
                        access$15200(ContentLoader.this, contentRequest, resultCallback);
                    }
                });
                z = false;
            }
        }
        if (z) {
            fetch(contentRequest, resultCallback);
        }
        // Returns the cache's current value for the key, which can be null when nothing has been
        // stored yet.
        return contentCache.getValue(cacheKey);
    }
}
