/*
 * Holds a message list, where each ListBean gives a message's numeric id, title and content, read
 * only through getters.
 */
package ecan.devastated.beesquestdark.beans;

import java.util.List;

/**
 * Message list.
 */
public class MsgBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * An int, unlike the String ids in ArtBean.ListBean.
         */
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
