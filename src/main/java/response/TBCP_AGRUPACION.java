/*
 * Mutable holder for one grouping row: the ID is fixed at construction, while modify replaces
 * name, description and state together.
 */
package response;

public class TBCP_AGRUPACION {
    public final int ID;
    String NOMBRE;
    String DESCRIPCION;
    int ESTADO;
    
    public TBCP_AGRUPACION (int id, String nombre, String descripcion, int estado){
        this.ID = id;
        this.NOMBRE = nombre;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
    }
    
    public void modify(String nombre, String descripcion, int estado){
        this.NOMBRE = nombre;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
    }
    
}
