/*
 * Result of an insert. Upload builds it with code 0, "Ok" and the generated key, or with code 1,
 * "ERROR" and the exception text.
 */
package utils;

public class ResultadoInsert {
    private int restultCode;
    private String mensaje;
    private String descripcion;
    
    public ResultadoInsert(int restultCode, String mensaje, String descripcion){
        this.restultCode = restultCode;
        this.mensaje = mensaje;
        this.descripcion = descripcion;
    }
           
    public int getRestultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }    

    public String getDescripcion() {
        return descripcion;
    }    
    
}
