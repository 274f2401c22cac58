/*
 * Copies the extras path, jumpRule and type from a LoginBActivity's launch intent into its fields.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginBActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a LoginBActivity, or this cast throws.
    LoginBActivity substitute = (LoginBActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.jumpRule = substitute.getIntent().getStringExtra("jumpRule");
    // A missing type extra keeps the field's current value; path and jumpRule become null when
    // absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
