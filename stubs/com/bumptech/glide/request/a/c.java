// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the transition handed to a target with its resource.
package com.bumptech.glide.request.a;

public interface c<R> {
}
