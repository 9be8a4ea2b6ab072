package ke;

/**
 * Null checks shared by the screens.
 */
public final class i_2 {
    private i_2() {
    }

    /** Throws a NullPointerException naming the expression when its value is null. */
    public static void e(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
