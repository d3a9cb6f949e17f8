// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the bitmap pool f.java hands to its frame decoder.
package com.bumptech.glide.load.engine.a;

public class c {
}
