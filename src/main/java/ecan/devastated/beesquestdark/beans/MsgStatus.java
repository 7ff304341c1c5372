package ecan.devastated.beesquestdark.beans;

/**
 * Event: the unread state of messages may have changed.
 */
public class MsgStatus {
}
