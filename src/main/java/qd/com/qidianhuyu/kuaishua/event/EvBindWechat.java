/*
 * Event carrying a WeChat binding result, an integer status plus a message, published through the
 * inherited post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvBindWechat extends BaseEvent {
    private String bindMsg;
    private int isBind;

    /**
     * Takes the status first, then the message.
     */
    public EvBindWechat(int bindWechat, String bindMsg) {
        this.bindMsg = bindMsg;
        this.isBind = bindWechat;
    }

    /**
     * Returns the same field as getBindMsg().
     */
    public String bindMsg() {
        return bindMsg;
    }

    /**
     * Replaces the message, not the status.
     */
    public void setBindWechat(String bindMsg) {
        this.bindMsg = bindMsg;
    }
    public int getBind() {
        return isBind;
    }
    public String getBindMsg() {
        return bindMsg;
    }
}
