// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the request builder f.java chains; every call returns the same builder and does nothing.
package com.bumptech.glide;

import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.resource.c.h;
import com.bumptech.glide.request.b.g;

public class c_2<ModelType, DataType, ResourceType, TranscodeType> {

    public c_2<ModelType, DataType, ResourceType, TranscodeType> a(ModelType model) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> a(Class<TranscodeType> transcodeClass) {
        return this;
    }

    public void a(g<TranscodeType> target) {
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(a_2 options) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(b_2 signature) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(h decoder) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(boolean skipMemoryCache) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(DiskCacheStrategy strategy) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> b(int width, int height) {
        return this;
    }

    public c_2<ModelType, DataType, ResourceType, TranscodeType> c(f[] transformations) {
        return this;
    }
}
