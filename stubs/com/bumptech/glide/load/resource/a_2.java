// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the source of the default decode options f.java uses.
package com.bumptech.glide.load.resource;

public class a_2 {

    public static com.bumptech.glide.load.a_2 b() {
        return new com.bumptech.glide.load.a_2();
    }
}
