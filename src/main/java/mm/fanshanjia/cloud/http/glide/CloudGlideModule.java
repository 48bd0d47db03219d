/*
 * Supplies the app-level Glide module; its one override turns off manifest scanning and leaves
 * every other Glide setting at the library default.
 */
package mm.fanshanjia.cloud.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 *    desc   : Glide 的全局配置；Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class CloudGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // 不再读取清单里的旧式 GlideModule
        return false;
    }
}
