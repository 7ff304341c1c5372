package ecan.devastated.beesquestdark.beans;

import java.util.List;

/**
 * A list of study materials.
 */
public class MaterialBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String price;
        // Set on the client: true for the exam-point list, false for purchased items
        private boolean visible;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
