/*
 * Mutable holder for one product row with a fixed ID, plus a code, name and state that modify
 * replaces together.
 */
package response;

public class TBCP_PROD_SIN_COMISION {
    public final int ID;
    String CODIGO;
    String NOMBRE;
    int ESTADO;
    
    public TBCP_PROD_SIN_COMISION (int id, String codigo, String nombre, int estado){
        this.ID = id;
        this.CODIGO = codigo;
        this.NOMBRE = nombre;
        this.ESTADO = estado;
    }
    
    public void modify(String codigo, String nombre, int estado){
        this.CODIGO = codigo;
        this.NOMBRE = nombre;
        this.ESTADO = estado;
    }
    
}
