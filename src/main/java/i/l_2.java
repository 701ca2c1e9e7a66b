package i;

import kotlin.Unit;

/** kotlin.Unit under the short name that the Java code returns it by. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
