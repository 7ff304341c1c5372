/*
 * Holds the account's user_info, which gives the mobile number, and vip_info, which gives the VIP
 * level and end time. Both are read only through getters.
 */
package ecan.devastated.beesquestdark.beans;

/**
 * The user's account and VIP state.
 */
public class UserInfoBean {

    private UserInfo user_info;
    private VipInfoBean vip_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public static class UserInfo {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    public static class VipInfoBean {
        // 0 means no VIP
        private int level;
        /**
         * The end time is kept as text, and nothing here parses it.
         */
        private String end_time;

        public int getLevel() {
            return level;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
