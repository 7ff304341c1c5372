package ecan.devastated.beesquestdark.beans;

import java.io.Serializable;

/**
 * One subject of an exam. Equal by id only, so a stored subject matches the same subject from a
 * fresh response whatever its name or select flag.
 */
public class SubjectListBean implements Serializable {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SubjectListBean && ((SubjectListBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
