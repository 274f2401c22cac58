/*
 * Paged video-list request whose page starts at 1. It is served as one shared instance through a
 * holder class, and page is the only field signed.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

public class VideoListRequestBean extends BaseRequestBean {
    @SerializedName("page")
    int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The holder class is loaded on the first call, so the JVM creates INSTANCE once and without
     * races. Every caller shares it, so setPage by one changes the page for all.
     */
    public static VideoListRequestBean getInstance() {
        return Singleton.INSTANCE;
    }

    public static final class Singleton {
        private static final VideoListRequestBean INSTANCE = new VideoListRequestBean();
    }

    @Override
    public String getSignTerm() {
        // With the default page, the only piece passed to ASCIISort is "page=1".
        String[] sort = new String[]{"page=" + getPage()
        };
        return ASCIISort.getSortResult(sort);
    }
}
