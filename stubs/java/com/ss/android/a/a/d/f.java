/*
 * Stand-in for an obfuscated type of the ByteDance (com.ss.android) SDK that com.ss.android.a.a.b.c_2 names; no members are used.
 */
package com.ss.android.a.a.d;

public interface f {
}
