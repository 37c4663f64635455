/*
 * Holds a Context, four strings, a flag, a Drawable, a b callback, a View and an int, built
 * through the nested builder a_2. Callers create a_2 with a Context, chain its setters, each of
 * which returns the same builder, and call a() to copy every field into a new c_2. The constructor
 * is private, so a() is the only way to build one. The interface b declares three methods, each
 * taking a DialogInterface.
 */
package com.ss.android.a.a.d;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class c_2 {

    /**
     * The constructor always overwrites this initializer with the builder's f, which defaults to
     * false. A builder never given a(true) therefore yields f == false.
     */
    public boolean f = true;
    public Context a;
    public String b;
    public String c;
    public String d;
    public String e;
    public Drawable g;
    public b h;
    public View i;
    public int j;

    private c_2(a_2 builder) {
        this.a = a_2.a(builder);
        this.b = a_2.b(builder);
        this.c = a_2.c(builder);
        this.d = a_2.d(builder);
        this.e = a_2.e(builder);
        this.f = a_2.f(builder);
        this.g = a_2.g(builder);
        this.h = a_2.h(builder);
        // i has no builder setter, so it stays null unless a caller assigns the public builder
        // field directly.
        this.i = builder.i;
        this.j = builder.j;
    }

    public interface b {

        void a(DialogInterface dialog);

        void b(DialogInterface dialog);

        void c(DialogInterface dialog);

    }

    public static final class a_2 {

        public String b;
        public String c;
        public String d;
        public String e;
        public boolean f;
        public Drawable g;
        public b h;
        public View i;
        public int j;
        public Context a;

        public a_2(Context context) {
            this.a = context;
        }

        public static Context a(a_2 builder) {
            return builder.a;
        }

        public static String b(a_2 builder) {
            return builder.b;
        }

        public static String c(a_2 builder) {
            return builder.c;
        }

        public static String d(a_2 builder) {
            return builder.d;
        }

        public static String e(a_2 builder) {
            return builder.e;
        }

        public static boolean f(a_2 builder) {
            return builder.f;
        }

        public static Drawable g(a_2 builder) {
            return builder.g;
        }

        public static b h(a_2 builder) {
            return builder.h;
        }

        public a_2 a(String text) {
            this.b = text;
            return this;
        }

        public a_2 b(String text) {
            this.c = text;
            return this;
        }

        public a_2 c(String text) {
            this.d = text;
            return this;
        }

        public a_2 d(String text) {
            this.e = text;
            return this;
        }

        /**
         * The a overloads are told apart by argument type: String sets b, boolean sets f, Drawable
         * sets g, b sets h and int sets j.
         */
        public a_2 a(boolean flag) {
            this.f = flag;
            return this;
        }


        public a_2 a(Drawable drawable) {
            this.g = drawable;
            return this;
        }


        public a_2 a(b listener) {
            this.h = listener;
            return this;
        }

        public a_2 a(int value) {
            this.j = value;
            return this;
        }


        /**
         * Copies the builder's current values, so later changes to the builder do not affect a c_2
         * already built. Context, Drawable and View are shared references, not copies.
         */
        public c_2 a() {
            return new c_2(this);
        }

    }
}
