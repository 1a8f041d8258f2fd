/*
 * Provides regex extraction, version comparison, string validation and base64 gzip decoding
 * helpers. Patterns, prefixes and charset names come from decodeString, which maps encoded input
 * through sCharTable while holding a shared lock. findGroup, findFirstInArray, findAllInArray and
 * findAllMatches all reach findGroups, which collects capture groups or whole matches. findGroup
 * can first pass its pattern through ensurePrefixAndSuffix. decompressBase64 checks its input with
 * isValidGzipBase64 before decoding it, and neither method decodes on the main thread. Most
 * methods also step the shared sBranchCounter and sBranchToggle fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class StringUtils {

    // State of the opaque branch predicates used throughout this class
    private static int sBranchCounter = 1;

    /**
     * Partner of sBranchCounter. Each one is only ever set to the other plus a constant, mod 128,
     * so both stay in 0..127.
     */
    private static int sBranchToggle;

    // Settings and lookup table of the string decoder
    private static boolean sDecodeFromBytes = true;

    /**
     * Subtracted from every table entry that decodeString reads, to give the output character.
     */
    private static int sCharOffset = 109;

    /**
     * Selects the char-array source when sDecodeFromBytes is false. When both flags are false, the
     * int-array source is used.
     */
    private static boolean sDecodeFromChars = true;

    /**
     * Lookup table indexed by an encoded value moved by the caller's shift. Every decodeString
     * call reads it under DecoderState.lock.
     */
    private static char[] sCharTable = {};

    /**
     * When method will compare the given versions,
     * then return 1 if v1 is greater than v2
     * return 0 if v1 equal v2,
     * return -1 if v1 is less than v2.
     */
    public static int compareVersions(String v1, String v2) {
        // Strips every match of a built-in pattern from each version, then splits both on a
        // built-in separator into components.
        String clearV1 = v1.replaceAll(decodeString(null, TextUtils.getCapsMode("", 0, 0) + 127, null, "").intern(), "");
        String[] arrV1 = clearV1.split(decodeString(null, 127 - View.resolveSizeAndState(0, 0, 0), null, "").intern());
        String clearV2 = v2.replaceAll(decodeString(null, TextUtils.indexOf("", "") + 127, null, "").intern(), "");
        String[] arrV2 = clearV2.split(decodeString(null, TextUtils.indexOf("", '0', 0) + 128, null, "").intern());
        int point;
        // Walks the shared components while they are textually equal. point ends at the first
        // differing index, or at the shorter array's length.
        for (point = 0; point < arrV1.length && point < arrV2.length; point++) {
            int next = sBranchToggle + 19;
            sBranchCounter = next % 128;
            if (next % 2 == 0) {
                boolean equals = arrV1[point].equals(arrV2[point]);
                int unused = 87 / 0;
                if (!equals) {
                    break;
                }
            } else if (!arrV1[point].equals(arrV2[point])) {
                break;
            }
        }

        // A differing component is compared numerically through Integer.valueOf, so a non-numeric
        // component throws NumberFormatException. Components "01" and "1" differ as text but
        // compare equal as numbers, so 0 is returned at once and later components are never looked
        // at.
        if (point < arrV1.length && point < arrV2.length) {
            int signum = Integer.signum(Integer.valueOf(arrV1[point]).compareTo(Integer.valueOf(arrV2[point])));
            int next = sBranchCounter + 89;
            sBranchToggle = next % 128;
            if (next % 2 != 0) {
                int unused = 84 / 0;
            }
            return signum;
        }
        // All shared components are equal, so the one with more components is greater. For
        // example, [1,2,3] against [1,2] gives signum(3-2) = 1.
        int signum = Integer.signum(arrV1.length - arrV2.length);
        int next = sBranchCounter + 61;
        sBranchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return signum;
    }

    /**
     * Runs the regex over source. For each match it adds every capture group in order, or adds the
     * whole match when the pattern has no groups. With isFindFirst it returns after the first
     * value it adds, for example pattern (a)(b) on "abab" gives [a] instead of [a,b,a,b].
     * Pattern.compile throws PatternSyntaxException on an invalid expression.
     */
    private static List<String> findGroups(String source, String expression,
                                           boolean isFindFirst) {
        List<String> result = new ArrayList<>();
        Matcher matcher = Pattern.compile(expression).matcher(source);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                // Group numbering starts at 1 because group 0 is the whole match. A group that did
                // not take part in the match adds null.
                for (int index = 1; index <= matcher.groupCount(); index++) {
                    int next = sBranchToggle + 37;
                    sBranchCounter = next % 128;
                    if (next % 2 == 0) {
                        result.add(matcher.group(index));
                        int unused = 14 / 0;
                        if (!isFindFirst) {
                            continue;
                        }
                    } else {
                        result.add(matcher.group(index));
                        if (!isFindFirst) {
                            continue;
                        }
                    }
                    int after = sBranchCounter + 49;
                    sBranchToggle = after % 128;
                    if (after % 2 != 0) {
                        throw null;
                    }
                    return result;
                }
                continue;
            }
            // Only reached for patterns without capture groups.
            sBranchToggle = (sBranchCounter + 125) % 128;
            result.add(matcher.group());
            if (isFindFirst) {
                return result;
            }
        }
        sBranchToggle = (sBranchCounter + 61) % 128;
        return result;
    }

    /**
     * Tries each pattern in array order and returns the first non-null result from findGroup. It
     * returns null when the array is empty or nothing matches.
     */
    public static String findFirstInArray(String source, JSONArray exp,
                                          boolean isCheckExtra) {
        sBranchCounter = (sBranchToggle + 35) % 128;
        for (int i = 0; i < exp.length(); i++) {
            // A match whose first group is null also gives null here, so the search moves on to
            // the next pattern.
            String str = findGroup(source, exp.optString(i), isCheckExtra);
            if (str != null) {
                sBranchToggle = (sBranchCounter + 117) % 128;
                return str;
            }
        }
        return null;
    }

    /**
     * Concatenates all groups or matches of every pattern, in pattern order and then match order.
     * Duplicates are kept.
     */
    public static List<String> findAllInArray(String source, JSONArray exp) {
        List<String> list = new ArrayList<>();
        sBranchToggle = (sBranchCounter + 11) % 128;
        int i = 0;
        while (i < exp.length()) {
            int next = sBranchCounter + 3;
            sBranchToggle = next % 128;
            if (next % 2 != 0) {
                list.addAll(findGroups(source, exp.optString(i), false));
                i++;
                continue;
            }
            list.addAll(findGroups(source, exp.optString(i), false));
            i++;
        }
        return list;
    }

    /**
     * Both arms make the same call, so the result is every group or whole match of the expression
     * across all matches.
     */
    public static List<String> findAllMatches(String source, String expression) {
        int next = sBranchCounter + 113;
        sBranchToggle = next % 128;
        List<String> result = next % 2 != 0 ? findGroups(source, expression, false) : findGroups(source, expression, false);
        int after = sBranchCounter + 51;
        sBranchToggle = after % 128;
        if (after % 2 != 0) {
            int unused = 53 / 0;
        }
        return result;
    }

    /**
     * Adds the built-in prefix and suffix to a non-empty string
     * where they are missing.
     *
     * @param str the string to fix
     * @return String
     */
    private static String ensurePrefixAndSuffix(String str) {
        sBranchToggle = (sBranchCounter + 91) % 128;
        // A null or empty pattern is returned unchanged. Otherwise the prefix and the suffix are
        // each added only when absent, so calling this twice gives the same string.
        if (!TextUtils.isEmpty(str)) {
            if (!str.startsWith(decodeString(null, 127 - KeyEvent.keyCodeFromString(""), null, "").intern())) {
                str = decodeString(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern() + str;
            }

            if (!str.endsWith(decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern()))
                str = str + decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern();
        }
        int next = sBranchToggle + 41;
        sBranchCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 25 / 0;
        }
        return str;
    }

    /**
     * Returns the first capture group of the first match, or the whole first match when the
     * pattern has no groups. It returns null when nothing matches.
     */
    public static String findGroup(String source, String pattern,
                                   boolean addAffixes) {
        int state = sBranchCounter;
        sBranchToggle = (state + 1) % 128;
        if (addAffixes) {
            state += 53;
            sBranchToggle = state % 128;
            pattern = ensurePrefixAndSuffix(pattern);
        }

        // isFindFirst stops findGroups after one value, so matchesData holds at most one entry.
        List<String> matchesData = findGroups(source, pattern, true);
        if (matchesData.size() > 0) {
            int next = sBranchToggle + 109;
            sBranchCounter = next % 128;
            return next % 2 == 0 ? matchesData.get(0) : matchesData.get(0);
        }
        return null;
    }

    /**
     * @param base64Gzip the string that will be checked
     * @return true if the given string is valid
     */
    public static boolean isValidGzipBase64(String base64Gzip) {
        sBranchToggle = (sBranchCounter + 53) % 128;
        // On the main thread no decoding is attempted, and the result comes from the branch state
        // alone.
        if (MainThreadPoster.isMainThread()) {
            int next = sBranchCounter + 79;
            sBranchToggle = next % 128;
            return next % 2 != 0;
        }
        byte[] gzip;
        try {
            // Flags 0 is Base64.DEFAULT. Malformed input, or null input, throws and is caught
            // below as false.
            gzip = Base64.decode(base64Gzip, 0);
            ByteArrayInputStream bis = new ByteArrayInputStream(gzip);
            // The GZIPInputStream constructor reads and checks the gzip header, so only the header
            // is validated here, not the whole compressed stream.
            new GZIPInputStream(bis);
        } catch (Throwable throwable) {
            return false;
        }
        int next = sBranchToggle + 51;
        sBranchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    public static String decompressBase64(String base64Gzip) {
        // A null input, or a call on the main thread, returns null without decoding.
        if (base64Gzip != null && !MainThreadPoster.isMainThread()) {
            int next = sBranchToggle + 117;
            sBranchCounter = next % 128;
            if (next % 2 == 0) {
                isValidGzipBase64(base64Gzip);
                throw null;
            }
            if (isValidGzipBase64(base64Gzip)) {
                int count = 0;
                InputStream bis;
                InputStream gzis;
                byte[] data;
                try {
                    byte[] gzip = Base64.decode(base64Gzip, 0);
                    bis = new ByteArrayInputStream(gzip);
                    gzis = new GZIPInputStream(bis);
                    new ByteArrayOutputStream();
                    // Initial buffer capacity. It doubles each time it fills, so 20000
                    // decompressed bytes go 8192 to 16384 to 32768, with count ending at 20000.
                    data = new byte[8192];
                } catch (Throwable t) {
                    return null;
                }
                sBranchCounter = (sBranchToggle + 113) % 128;
                String result;
                try {
                    while (true) {
                        // grow the buffer when full, a read of length 0 would never reach the end of the stream
                        if (count == data.length) {
                            data = Arrays.copyOf(data, data.length * 2);
                        }
                        int read = gzis.read(data, count, data.length - count);
                        if (read == -1) {
                            break;
                        }
                        count += read;
                    }
                    gzis.close();
                    bis.close();
                    // Only the count bytes that were actually read are turned into text, using the
                    // charset whose name decodeString returns. An unknown charset name throws and
                    // gives null.
                    result = new String(data, 0, count, decodeString(null, (android.os.Process.myTid() >> 22) + 127, null, "").intern());
                } catch (Throwable t) {
                    return null;
                }
                int after = sBranchToggle + 11;
                sBranchCounter = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return result;
            }
        }
        return null;
    }

    /**
     * @param str    the string that will be be validated
     * @param maxLen the max length of the valid string
     * @return true if the given string is valid otherwise return false
     */
    public static boolean isLengthInRange(String str, int maxLen) {
        int next = sBranchCounter + 47;
        sBranchToggle = next % 128;
        if (next % 2 != 0) {
            TextUtils.isEmpty(str);
            throw null;
        }
        if (!TextUtils.isEmpty(str)) {
            sBranchToggle = (sBranchCounter + 47) % 128;
            // True only for 1 to maxLen characters, so a maxLen of 0 or less always gives false.
            if (str.length() > 0 && str.length() <= maxLen) {
                return true;
            }
        }
        sBranchCounter = (sBranchToggle + 103) % 128;
        return false;
    }

    /**
     * @param version the string that will be validated
     * @return true if the string is not empty and matches the built-in pattern, otherwise false.
     */
    public static boolean matchesFormatPattern(String version) {
        int next = sBranchCounter + 11;
        sBranchToggle = next % 128;
        if (next % 2 != 0) {
            TextUtils.isEmpty(version);
            throw null;
        }
        if (TextUtils.isEmpty(version)) {
            sBranchCounter = (sBranchToggle + 125) % 128;
            return false;
        }
        // String.matches needs the whole string to match the built-in pattern, not just a
        // substring.
        return version.matches(decodeString(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, "").intern());
    }

    public static String removeSuffix(String content, String suffix) {
        sBranchCounter = (sBranchToggle + 47) % 128;
        // Cuts suffix.length() characters without checking that content ends with suffix, so
        // ("abcdef", "xy") gives "abcd". A suffix longer than content throws
        // StringIndexOutOfBoundsException.
        content = content.substring(0, content.length() - suffix.length());
        sBranchCounter = (sBranchToggle + 89) % 128;
        return content;
    }

    /**
     * Decodes an encoded string through the character table, reading the
     * source from the end to the start.
     */
    private static String decodeString(String chars, int shift, int[] codes, String bytes) {
        try {
            // Each mode reads the source from last element to first. Output character i comes from
            // source element length-1-i, looked up in the table and reduced by the offset.
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String decoded;
            // DecoderState.length and DecoderState.index are shared fields, so the whole decode
            // runs under this lock.
            synchronized (DecoderState.lock) {
                char[] table = sCharTable;
                int offset = sCharOffset;
                if (sDecodeFromBytes) {
                    char[] result = new char[DecoderState.length = byteData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int current = DecoderState.index;
                        // In byte mode the shift is added to the source value before the table
                        // lookup, while the char and int modes below subtract it.
                        result[current] = (char) (table[byteData[DecoderState.length - 1 - current] + shift] - offset);
                        DecoderState.index = current + 1;
                    }
                    return new String(result);
                }
                if (sDecodeFromChars) {
                    char[] result = new char[DecoderState.length = charData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int current = DecoderState.index;
                        result[current] = (char) (table[charData[DecoderState.length - 1 - current] - shift] - offset);
                        DecoderState.index = current + 1;
                    }
                    return new String(result);
                }
                // Int-array mode, used when both flags are false.
                char[] result = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int current = DecoderState.index;
                    result[current] = (char) (table[codes[DecoderState.length - 1 - current] - shift] - offset);
                    DecoderState.index = current + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable throwable) {
            // Any failure, including an unsupported encoding or an index outside the table, is
            // rethrown unchanged as an undeclared exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original checked exception
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
