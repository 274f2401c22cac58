/*
 * Walks the video list page by page from page 1 until a page comes back empty. It checks that each
 * page holds at most four videos, that ids never repeat across pages, and that every video has an
 * author and a URI on the test server.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.host.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoRequestTest {

    @Test
    public void theVideoListPages() {
        TestServer.get();
        Set<Integer> ids = new HashSet<>();
        int page = 1;
        // The loop stops at the first empty page, so page ends as that page's number.
        for (List<VideoListBean> list; !(list = page(page)).isEmpty(); page++) {
            assertTrue(list.size() <= 4);
            for (VideoListBean video : list) {
                // Set.add returns false for an id already seen, which catches overlap between
                // pages.
                assertTrue(ids.add(video.getId()));
                assertFalse(video.getAuthor().isEmpty());
                assertTrue(video.getUri().startsWith(TestServer.get().url()));
            }
        }
        assertEquals(10, ids.size());
        // Ten videos at four per page fill pages 1 to 3 (4, 4, 2), so page 4 is the first empty
        // one.
        assertEquals(4, page);
    }

    private static List<VideoListBean> page(int page) {
        Call<List<VideoListBean>> call = new Call<>();
        VideoRequest.getVideoList(RxLife.create(), page, call);
        return call.ok();
    }
}
