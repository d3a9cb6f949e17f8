// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the cache key (signature) f.java implements.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface b_2 {

    void a(MessageDigest messageDigest);
}
