// Stand-in for Play services' precondition checks.
package com.google.android.gms.ads;

public final class c_2 {
    private c_2() {
    }

    /** A state check: throws IllegalStateException with the message when the condition fails. */
    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** An argument check: throws IllegalArgumentException with the message when the condition fails. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
