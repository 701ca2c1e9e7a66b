/*
 * Stateless static helpers for linear mapping, Binder unwrapping, string building and debug
 * logging. String results follow Java concatenation, so a null argument appears as the text null.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Shifts by from, scales by multiplier, then offsets by diff. For example, value 5, from 2,
     * multiplier 3 and diff 1 give (5-2)*3+1 = 10.
     */
    public static float mapFloat(float value, float from, float multiplier, float diff) {
        return (value - from) * multiplier + diff;
    }

    /**
     * Multiplies before dividing, and the division truncates. For example, 7, 10, 4 and 1 give
     * 70/4 = 17, plus 1 = 18. A zero from throws ArithmeticException, and a large value times to
     * can overflow int.
     */
    public static int mapInt(int value, int to, int from, int diff) {
        return value * to / from + diff;
    }

    /**
     * Recycles the parcel after reading it, so the caller must not use the parcel again.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The capacity only presizes the builder, so the output is the same for any capacity. A
     * negative capacity throws.
     */
    public static String sizedStringInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String sizedStringIntStringInt(int capacity, String text, int value, String text2, int value2) {
        return new StringBuilder(capacity).append(text).append(value).append(text2).append(value2).toString();
    }

    public static String sizedConcatOfTwo(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String sizedConcatOfThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String sizedConcatOfFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Changes the given builder by appending a space and the view's adapter, layout manager and
     * context. It then returns the builder's full contents, not just the appended part.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatUri(String text, Uri uri) {
        return text + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder keeps the appended text after the call.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The parser's position text comes before the suffix, and the builder is changed in place.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithTwoInts(String prefix, int value, String middle, int value2, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(middle).append(value2).append(suffix);
    }

    /**
     * String.valueOf turns a null text into "null", so null gives 4 plus extra instead of
     * throwing.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static StringBuilder sizedBuilderOfFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * The tag is the last parameter, and the message is text followed by value.
     */
    public static void logDebugWithInt(String text, int value, String tag) {
        Log.d(tag, text + value);
    }
}
