package ecan.devastated.beesquestdark.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One exam. SubjectBeanDao stores id, name, subject_list (as JSON text) and isSelect; the
 * exam_id, exam_name and app_id fields only come with history entries and are not stored.
 */
public class SubjectBean implements Serializable {

    private Long id;
    private String name;
    private List<SubjectListBean> subject_list;
    private boolean isSelect;

    // Not stored
    private Long exam_id;
    private String exam_name;
    private String app_id;

    public SubjectBean() {
    }

    // Used by SubjectBeanDao when reading a row
    public SubjectBean(Long id, String name, List<SubjectListBean> subject_list, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.subject_list = subject_list;
        this.isSelect = isSelect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubjectListBean> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<SubjectListBean> subject_list) {
        this.subject_list = subject_list;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public Long getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getApp_id() {
        return app_id;
    }
}
