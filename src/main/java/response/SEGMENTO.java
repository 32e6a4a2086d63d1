/*
 * Mutable holder for one segment row, with a fixed ID and fields for name, grouping, description,
 * state and a TBCP_SEGMENTO value. modify overwrites every field except ID.
 */
package response;

public class SEGMENTO {
    public final int ID;
    String NOMBRE;
    int AGRUPACION;
    String DESCRIPCION;
    int ESTADO;
    int TBCP_SEGMENTO;
    
    public SEGMENTO (int id, String nombre, int agrupacion, String descripcion, int estado, int TBCP_segmento){
        this.ID = id;
        this.NOMBRE = nombre;
        this.AGRUPACION = agrupacion;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
        this.TBCP_SEGMENTO = TBCP_segmento;
    }
    
    public void modify(String nombre, int agrupacion, String descripcion, int estado, int TBCP_segmento){
        this.NOMBRE = nombre;
        this.AGRUPACION = agrupacion;
        this.DESCRIPCION = descripcion;
        this.ESTADO = estado;
        this.TBCP_SEGMENTO = TBCP_segmento;
    }
    
}
