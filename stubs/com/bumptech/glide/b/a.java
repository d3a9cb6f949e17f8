// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the GIF decoder f.java advances and reads the delay and frame index from.
package com.bumptech.glide.b;

public interface a {

    void a();

    int b();

    int d();
}
