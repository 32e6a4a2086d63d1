/*
 * Shared integer codes, also used as 0 for success and 1 for error.
 */
package utils;

public class ConsGlobales {
    
    public final static int ESTADO_ACTIVO = 1;
    public final static int ESTADO_INACTIVO = 0;        
    public final static int ESTADO_ENPROCESO = 4;        

    
}
