package ecan.devastated.beesquestdark.event;

/**
 * Event: the stored exam or its subjects changed.
 */
public class SubjectChangeEvent {
}
