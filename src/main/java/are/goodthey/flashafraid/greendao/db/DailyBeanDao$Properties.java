/*
 * Declares the columns of a greenDAO entity table. Each Property gives an ordinal, a Java type, a
 * field name, a primary-key flag and an SQL column name.
 */
package are.goodthey.flashafraid.greendao.db;

import org.greenrobot.greendao.Property;

public class DailyBeanDao$Properties {
    /**
     * Id is the only primary key and maps to the _id column. The ordinals run from 0 to 5 in the
     * order the properties are declared.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Index = new Property(1, Integer.TYPE, "index", false, "INDEX");
    public static final Property Sign = new Property(2, String.class, "sign", false, "SIGN");
    public static final Property ExamType = new Property(3, String.class, "examType", false, "EXAM_TYPE");
    public static final Property Times = new Property(4, Long.class, "times", false, "TIMES");
    public static final Property List = new Property(5, String.class, "list", false, "LIST");
}
