// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the target f.java's frame holder extends.
package com.bumptech.glide.request.b;

import com.bumptech.glide.request.a.c;

public abstract class g<Z> {

    public abstract void a(Z resource, c<? super Z> transition);
}
