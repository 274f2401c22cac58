/*
 * Registers the app's Glide module, with manifest scanning for modules turned off.
 */
package qd.com.qidianhuyu.kuaishua.ali;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
