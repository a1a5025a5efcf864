/*
 * Holds the push-service permission strings as constants. MIPUSH_RECEIVE and C2D_MESSAGE are fixed
 * literals, while MESSAGE is built from the build's application id.
 */
package cn.garnetor.goal;

/**
 * 权限常量
 */
public final class PermissionConstants {

    /**
     * permission for push service
     */
    public static final class PushPermissions {
        /**
         * MiPush receiver permission
         */
        public static final String MIPUSH_RECEIVE = "cn.garnetor.goal.permission.MIPUSH_RECEIVE";

        /**
         * C2D_MESSAGE
         */
        public static final String C2D_MESSAGE = "cn.garnetor.goal.permission.C2D_MESSAGE";

        /**
         * This resolves to "cn.garnetor.goal.push.permission.MESSAGE" for the current
         * APPLICATION_ID.
         */
        public static final String MESSAGE = BuildConfig.APPLICATION_ID + ".push.permission.MESSAGE";
    }

}
