/*
 * Carries a prepared update statement along with a status code, message and description. The
 * getters return the values exactly as they were given to the constructor.
 */
package utils;

import java.sql.PreparedStatement;

public class ResultadoPrepararUpdate {
    private int restultCode;
    private String mensaje;
    /**
     * Holds a statement that has not been executed yet; nothing in this class runs or closes it.
     */
    private PreparedStatement rs;
    private String descripcion;
    
    public ResultadoPrepararUpdate(int restultCode, String mensaje, PreparedStatement rs, String descripcion){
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

    public PreparedStatement getRs() {
        return rs;
    }

    public String getDescripcion() {
        return descripcion;
    }    
}
