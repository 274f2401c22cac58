/*
 * Event signalling logout, carrying one boolean flag set in the constructor and published via
 * post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvExitLogin extends BaseEvent {
    private boolean isExit;

    public EvExitLogin(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setIsExit(boolean isExit) {
    }
}
