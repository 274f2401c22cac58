/*
 * Fills MainActivity's jumpRule and type from the launching Intent's extras of the same names when
 * ARouter's inject is called on the activity.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.jumpRule = substitute.getIntent().getStringExtra("jumpRule");
    // The current field value is the default, so type keeps its value (0 on a fresh activity) when
    // there is no extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
