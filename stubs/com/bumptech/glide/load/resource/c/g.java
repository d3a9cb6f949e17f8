// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the model loader f.java builds its frame requests with.
package com.bumptech.glide.load.resource.c;

public class g {
}
