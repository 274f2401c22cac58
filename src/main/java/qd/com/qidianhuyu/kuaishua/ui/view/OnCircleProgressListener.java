package qd.com.qidianhuyu.kuaishua.ui.view;

/** 倒计时的每进度(一般为1)回调 */
public interface OnCircleProgressListener {
    /** 倒计时进度回调
     * @param what 进度监听类型
     * @param progress 当前执行进度 (除数默认为1000，与百分比类似)*/
    void onProgress(int what, int progress);
}
