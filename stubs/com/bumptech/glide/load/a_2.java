// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the decode options f.java passes to the request builder.
package com.bumptech.glide.load;

public class a_2 {
}
