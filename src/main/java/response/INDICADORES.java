/*
 * Mutable holder for one indicator row: an ID fixed at construction, plus name, segment, KPI,
 * goal, state and period that modify can overwrite.
 */
package response;

public class INDICADORES {
    public final int ID;
    String CODIGO_TP;
    String NOMBRE_EJECUTIVO;
    String SEGMENTO;
    int KPI;
    int META;
    int ESTADO;
    int PERIODO;
    
    public INDICADORES (int id, String p_codigo_tp, String nombre_ejecutivo, String segmento, int kpi, int meta, int estado, int periodo){
        this.ID = id;
        this.NOMBRE_EJECUTIVO = nombre_ejecutivo;
        this.SEGMENTO = segmento;
        this.KPI = kpi;
        this.META = meta;
        this.ESTADO = estado;
        this.PERIODO = periodo;
        this.CODIGO_TP = p_codigo_tp;
    }
    
    /**
     * Replaces every field except ID and CODIGO_TP, which keep their constructed values.
     */
    public void modify(String nombre_ejecutivo, String segmento, int kpi, int meta, int estado, int periodo){
        this.NOMBRE_EJECUTIVO = nombre_ejecutivo;
        this.SEGMENTO = segmento;
        this.KPI = kpi;
        this.META = meta;
        this.ESTADO = estado;
        this.PERIODO = periodo;
    }
    
}
