package qd.com.qidianhuyu.kuaishua;

/**
 * Holds permission name strings only; the class is final and keeps no state.
 */
public final class Manifest {

    public static final class permission {

        /**
         * Allows an application to receive push messages from Mipush.
         */
        public static final String MIPUSH_RECEIVE = "com.bfwl.db.svideo.permission.MIPUSH_RECEIVE";
    }
}
