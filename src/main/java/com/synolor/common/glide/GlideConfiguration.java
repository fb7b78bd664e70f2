/*
 * Configures Glide for the whole app as its generated module. It points the disk cache at the
 * app's image cache directory with a 314572800-byte limit, which is 300 × 1024 × 1024. Images
 * decode as RGB_565 without hardware bitmaps by default. The OkHttp library module is excluded and
 * manifest module parsing is turned off.
 */
package com.synolor.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.synolor.framework.util.LogUtil;
import com.synolor.framework.util.StoragePathUtil;

import java.io.File;

@GlideModule
@Excludes(OkHttpLibraryGlideModule.class)
public class GlideConfiguration extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String path = StoragePathUtil.getImageCacheDir(context);

        File appCacheDir = new File(path);
        // If mkdirs fails, the failure is only logged and setup continues. The disk cache factory
        // still receives the same path.
        if (!appCacheDir.exists()) {
            if(!appCacheDir.mkdirs()) {
                LogUtil.logError("GlideConfiguration", " create cache dir failed ");
            }
        }
        // 磁盘缓存300M
        builder.setDiskCache(new DiskLruCacheFactory(path, 314572800L));
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000×1000 image takes
        // about 2 MB instead of 4 MB. Hardware bitmaps are disallowed, so decoded pixels stay in
        // ordinary memory.
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig();//不使用Hardware
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for modules, so only modules
        // found through annotations take effect.
        return false;
    }
}
