package ecan.devastated.beesquestdark.beans;

import java.io.Serializable;

/**
 * Kind of wrong-answer set handed to the consolidate dialog.
 */
public class ErrorType implements Serializable {
}
