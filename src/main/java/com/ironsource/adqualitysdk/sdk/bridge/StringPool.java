/*
 * Keeps one canonical instance per distinct string: the first string seen with given content is
 * stored, and that same instance is returned for later equal strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** Interns strings in a shared pool. */
public final class StringPool
{
    /**
     * Static and never trimmed, so entries stay for the life of the class; a null argument is
     * stored under the null key and returned as null.
     */
    private static Map<String, String> pool = new HashMap<String, String>();

    public static String intern(String value)
    {
        String pooled = pool.get(value);
        if (pooled == null)
        {
            pool.put(value, value);
            pooled = value;
        }
        return pooled;
    }
}
