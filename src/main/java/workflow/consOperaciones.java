/*
 * Declares an empty workflow class with no fields or methods.
 */
package workflow;

public class consOperaciones {
}
