package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.SettingActivity;
import qd.com.qidianhuyu.kuaishua.ui.WebActivity;

/**
 * Hand-written in the shape of arouter-compiler's output for group "qidianhuyu" (no annotation
 * processor runs): one entry per @Route path, with the @Autowired extras and their TypeKind
 * ordinals (3 = int, 8 = String).
 */
public class ARouter$$Group$$qidianhuyu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qidianhuyu/ui/LoginBActivity", RouteMeta.build(RouteType.ACTIVITY, LoginBActivity.class, "/qidianhuyu/ui/LoginBActivity", "qidianhuyu", new java.util.HashMap<String, Integer>(){{put("path", 8); put("jumpRule", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/qidianhuyu/ui/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/qidianhuyu/ui/MainActivity", "qidianhuyu", new java.util.HashMap<String, Integer>(){{put("jumpRule", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/qidianhuyu/ui/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/qidianhuyu/ui/SettingActivity", "qidianhuyu", null, -1, -2147483648));
    atlas.put("/qidianhuyu/ui/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/qidianhuyu/ui/WebActivity", "qidianhuyu", new java.util.HashMap<String, Integer>(){{put("url", 8); put("type", 3); }}, -1, -2147483648));
  }
}
