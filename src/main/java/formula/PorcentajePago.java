/*
 * Looks up a payment percentage for a segment and an executive type, using the connection and
 * inputs carried by a nodoDatos. procesar must be called before getPorcentajePago, which only
 * returns the stored value. A query failure is recorded in restultCode, mensaje and descripcion,
 * and the percentage then becomes 0.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ResultadoSelect;

public class PorcentajePago {
    private Connection conn;
    private ResultSet rs_ventaNueva;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private double resultado;
    /**
     * Executive type code: 1 and 2 each select a named label, and any other value selects the
     * third.
     */
    private int ejecutivo;
    private String segmento;
    private double monto; 
    private int meses;
    private String TipoDato;
    
    public PorcentajePago(nodoDatos Datos){
        this.conn = Datos.getConnection();
        this.cons = new ConsSelect();
        this.segmento = Datos.getSegmento();
        this.monto = Datos.getMonto();
        this.ejecutivo = Datos.getEjecutivo();
        this.TipoDato = Datos.getTipoDato();
    }
    public double getPorcentajePago(){
        return resultado;
    }
    public void procesar(){
        double porcentaje = getPorcentaje(segmento,ejecutivo,TipoDato);
        this.resultado = porcentaje;
    }
    /**
     * The executive code picks the label passed to construirSegmentoM: 1 gives SOPORTE, 2 gives
     * COMERCIAL, and anything else, such as 0 or 3, gives CORPORATIVO PLUS. TipoDato goes with the
     * query to viewTableObjMovil.
     */
    private double getPorcentaje(String segmento , int ejecutivo , String TipoDato) {
        // Skipped, returning 0, once an error is recorded; procesar never clears it.
        if (restultCode == 0) {
            String valorEj="";
            if (ejecutivo==1) valorEj="SOPORTE";
            else if (ejecutivo==2) valorEj="COMERCIAL";
            else valorEj="CORPORATIVO PLUS";
            try {
                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjMovil(conn, cons.construirSegmentoM(segmento,valorEj),TipoDato);           
                // A -7.0 from viewTableObjMovil is returned as 0.0, so callers see 0.0 both for
                // that result and for a failed query.
                if (resultado==-7.0) return 0.0;
                return resultado;
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return 0;
    }
    /**
     * Replaces any earlier error with the given one.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }
        /**
         * On failure it copies the result's code and messages here and returns null; otherwise it
         * returns the ResultSet.
         */
        private ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode()==0){
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            return null;
        }
    }
    public int getResultCode() {
        return restultCode;
    }
    public String getMensaje() {
        return mensaje;
    }
    public String getDescripcion() {
        return descripcion;
    }
}
