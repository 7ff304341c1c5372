/*
 * Holds one exam group: its id and name, the exams in exam_list, and an expanded flag that the
 * client sets on its own through setExpanded.
 */
package ecan.devastated.beesquestdark.beans;

import java.util.List;

/**
 * A group of exams, shown as one expandable row of the exam picker.
 */
public class AllSubjectBean {

    private Long id;
    private String name;
    private List<SubjectBean> exam_list;
    /**
     * Defaults to false until setExpanded is called.
     */
    private boolean expanded;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubjectBean> getExam_list() {
        return exam_list;
    }

    public void setExam_list(List<SubjectBean> exam_list) {
        this.exam_list = exam_list;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
