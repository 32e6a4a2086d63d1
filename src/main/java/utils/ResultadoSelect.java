/*
 * Pairs a query's ResultSet with a status code, message and description. TasaDeCambio reads the
 * rows only when the code equals 0; otherwise it adopts the message and description as its own
 * error.
 */
package utils;

import java.sql.ResultSet;

public class ResultadoSelect {
    
    private int restultCode;
    private String mensaje;
    private ResultSet rs;
    private String descripcion;
    
    public ResultadoSelect(int restultCode, String mensaje, ResultSet rs, String descripcion){
        this.restultCode = restultCode;
        this.mensaje = mensaje;
        this.rs = rs;            
        this.descripcion = descripcion;
    }
           
    public int getRestultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }    

    public ResultSet getRs() {
        return rs;
    }

    public String getDescripcion() {
        return descripcion;
    }    
}
