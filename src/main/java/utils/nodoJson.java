/*
 * Holds three package-private strings: an operation, a parameter and a result.
 */
package utils;

public class nodoJson {
    String operation;    
    String parameter;
    String result;
}
