package are.goodthey.flashafraid.greendao.db;

import org.greenrobot.greendao.Property;

public class SubjectBeanDao$Properties {
    /**
     * Ordinals 0 to 3 must match column order; IsSelect is primitive boolean, never null.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Name = new Property(1, String.class, "name", false, "NAME");
    public static final Property Subject_list = new Property(2, String.class, "subject_list", false, "SUBJECT_LIST");
    public static final Property IsSelect = new Property(3, Boolean.TYPE, "isSelect", false, "IS_SELECT");
}
