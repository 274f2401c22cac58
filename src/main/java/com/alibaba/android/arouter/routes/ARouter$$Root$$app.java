package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output for module "app" (no annotation
 * processor runs): the route groups of this module.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("qidianhuyu", ARouter$$Group$$qidianhuyu.class);
  }
}
