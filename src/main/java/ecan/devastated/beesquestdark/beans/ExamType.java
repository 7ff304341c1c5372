package ecan.devastated.beesquestdark.beans;

/**
 * Kind of exam to open. Being an enum, the values set on a constant are shared by every user of it.
 */
public enum ExamType {
    DayExam;

    private String name;
    private int subject_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }
}
