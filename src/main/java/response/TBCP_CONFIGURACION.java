/*
 * Mutable holder for one configuration row with a fixed ID. Both the constructor and modify take
 * the value for CODIGO through a parameter named nombre, and modify replaces every field except
 * ID.
 */
package response;

public class TBCP_CONFIGURACION {
    public final int ID;
    String CODIGO;
    int CATEGORIA;
    String DESCRIPCION;
    int ESTADO;
    
    public TBCP_CONFIGURACION (int id, String nombre, int categoria, String descripcion, int estado){
        this.ID = id;
        this.CODIGO = nombre;
        this.CATEGORIA = categoria;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
    }
    
    public void modify(String nombre, int categoria, String descripcion, int estado){
        this.CODIGO = nombre;
        this.CATEGORIA = categoria;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
    }
    
}
