/*
 * Holds an article list response, where each ListBean gives an article's id and title as strings,
 * read only through getters.
 */
package ecan.devastated.beesquestdark.beans;

import java.util.List;

/**
 * Article list.
 */
public class ArtBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
