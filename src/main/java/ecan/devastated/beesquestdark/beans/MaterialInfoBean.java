package ecan.devastated.beesquestdark.beans;

import java.io.Serializable;

/**
 * Details of one material. Serializable so it can travel in fragment arguments.
 */
public class MaterialInfoBean implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String share_price;

        public String getShare_price() {
            return share_price;
        }
    }
}
