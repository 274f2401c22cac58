/*
 * Request body that carries an invite code and the device equipment string; getSignTerm turns both
 * into key=value terms for signing.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :填写邀请码
 * <p>
 */
public class InvitedCodeRequestBean extends BaseRequestBean {
    @SerializedName("invite_code")
    private String invite_code;
    //MAC 地址
    @SerializedName("equipment")
    private String equipment;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "invite_code=" + getInvite_code(),
                "equipment=" + getEquipment()
        };
        return ASCIISort.getSortResult(sort);
    }
}
