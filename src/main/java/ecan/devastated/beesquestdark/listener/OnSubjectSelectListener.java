package ecan.devastated.beesquestdark.listener;

import ecan.devastated.beesquestdark.beans.SubjectBean;

/**
 * Called when an exam is picked in the exam list.
 */
public interface OnSubjectSelectListener {

    void onSelect(SubjectBean bean, Long id);
}
