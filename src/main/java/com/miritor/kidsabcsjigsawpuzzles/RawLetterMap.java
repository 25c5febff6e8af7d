/*
 * A HashMap filled once in its constructor, so an index lookup yields a raw resource id; get with
 * any key outside 0 to 25 returns null, as HashMap does for absent keys.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import java.util.HashMap;

/**
 * Keys 0 to 25 map in alphabet order to raw sounds a to z.
 */
class RawLetterMap extends HashMap<Integer, Integer> {

    RawLetterMap() {
        put(0, R.raw.a);
        put(1, R.raw.b);
        put(2, R.raw.c);
        put(3, R.raw.d);
        put(4, R.raw.e);
        put(5, R.raw.f);
        put(6, R.raw.g);
        put(7, R.raw.h);
        put(8, R.raw.i);
        put(9, R.raw.j);
        put(10, R.raw.k);
        put(11, R.raw.l);
        put(12, R.raw.m);
        put(13, R.raw.n);
        put(14, R.raw.o);
        put(15, R.raw.p);
        put(16, R.raw.q);
        put(17, R.raw.r);
        put(18, R.raw.s);
        put(19, R.raw.t);
        put(20, R.raw.u);
        put(21, R.raw.v);
        put(22, R.raw.w);
        put(23, R.raw.x);
        put(24, R.raw.y);
        put(25, R.raw.z);
    }

}
