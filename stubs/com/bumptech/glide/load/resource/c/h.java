// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the frame decoder f.java builds from a bitmap pool.
package com.bumptech.glide.load.resource.c;

import com.bumptech.glide.load.engine.a.c;

public class h {

    public h(c bitmapPool) {
    }
}
