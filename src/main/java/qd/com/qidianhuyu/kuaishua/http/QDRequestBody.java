/*
 * Holds one shared, mutable request body that Gson serialises under the field names below. Callers
 * fill it through the setters and build the signature from getSignTerm. Because every caller gets
 * the same instance, a field keeps its last value until the next setter call overwrites it.
 */
package qd.com.qidianhuyu.kuaishua.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :统一请求体 {data, type, token, timestamp, sign}，
 * sign = MD5(getSignTerm() + 密钥)，由各 Request 填好后用 Gson 发出
 * <p>
 */
public class QDRequestBody {
    @SerializedName("data")
    private BaseRequestBean data;
    @SerializedName("type")
    private String type;
    @SerializedName("token")
    private String token;
    @SerializedName("timestamp")
    private int timestamp;
    @SerializedName("sign")
    private String sign;

    public static QDRequestBody getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final QDRequestBody INSTANCE = new QDRequestBody();
    }

    public void setData(BaseRequestBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * data 的签名项（无参数请求为 null，不计入）加上 type、token、timestamp，按 ASCII 排序后用 & 拼接
     */
    public String getSignTerm() {
        List<String> terms = new ArrayList<>();
        String dataTerm = data == null ? null : data.getSignTerm();
        // Empty terms are skipped because "".split("&") yields one empty string, which would add a
        // blank item to the sort.
        if (dataTerm != null && !dataTerm.isEmpty()) {
            terms.addAll(Arrays.asList(dataTerm.split("&")));
        }
        terms.add("type=" + type);
        terms.add("token=" + token);
        terms.add("timestamp=" + timestamp);
        // Example: data term "b=2&a=1", type x, token t and timestamp 5 give
        // a=1&b=2&timestamp=5&token=t&type=x; a null token adds the literal token=null.
        return ASCIISort.getSortResult(terms.toArray(new String[0]));
    }
}
