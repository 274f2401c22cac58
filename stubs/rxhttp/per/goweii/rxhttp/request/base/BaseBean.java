package per.goweii.rxhttp.request.base;

import java.io.Serializable;

/**
 * Stand-in for RxHttp's BaseBean (per.goweii.rxhttp), not served by any registry: the base type
 * of response data beans.
 */
public class BaseBean implements Serializable {
}
