// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the bitmap transformation f.java takes.
package com.bumptech.glide.load;

public interface f<T> {
}
