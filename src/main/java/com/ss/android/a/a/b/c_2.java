/*
 * Declares only no-argument accessors returning strings, string lists, a string map, JSON objects,
 * numbers and flags, plus values of types u, f and b. It holds no logic, so every value comes from
 * an implementing class.
 */
package com.ss.android.a.a.b;

import com.ss.android.socialbase.downloader.d.u;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface c_2 {

    u A();

    com.ss.android.a.a.d.f B();

    boolean C();

    List<String> D();

    int E();

    JSONObject F();

    String a();

    List<String> b();

    String c();

    long d();

    String e();

    long f();

    long g();

    String h();

    String i();

    Map<String, String> j();

    boolean k();

    boolean l();

    boolean m();

    String n();

    String o();

    JSONObject p();

    boolean q();

    int r();

    String s();

    boolean t();

    String u();

    String v();

    String w();

    com.ss.android.a.a.d.b x();

    int y();

    boolean z();
}
