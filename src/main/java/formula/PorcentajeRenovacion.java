/*
 * Looks up a renewal percentage for a segment and term using the connection, segment, plazo and
 * downgrade carried by a nodoDatos. getPorcentaje tries one segment query and, when that gives
 * -7.0, a second query built by construirSegmentoFMAYOR. procesar stores the outcome for
 * getPorcentajeRenovacion. Query failures are recorded in restultCode, mensaje and descripcion and
 * leave the percentage at 0.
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

public class PorcentajeRenovacion {
private Connection conn;
    private ResultSet rs_ventaNueva;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private double resultado;
    private int ejecutivo;
    private String segmento;
    private double monto; 
    private int meses;
    private String TipoDato;
    private String downgrade;
    private int plazo;
    
    public PorcentajeRenovacion(nodoDatos Datos){
        this.conn = Datos.getConnection();
        this.cons = new ConsSelect();
        this.segmento = Datos.getSegmento();
        this.monto = Datos.getMonto();
        this.downgrade = Datos.getDowngrade();
        this.plazo = Datos.getPlazo();
    }
    public double getPorcentajeRenovacion(){
        return resultado;
    }
    public void procesar(){
        double porcentaje = getPorcentaje();
        this.resultado = porcentaje;
    }
    /**
     * Traces: a first query giving 0.12 returns 0.12; a first query giving -7.0 and a second
     * giving 0.15 returns 0.15; both giving -7.0 returns 0.0. Both queries use the same
     * viewTableObj and pass downgrade through.
     */
    private double getPorcentaje() {
        // Runs only while no error is recorded; nothing here clears it.
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                 double resultado = objVT.viewTableObjFijo(conn, cons.construirSegmentoF(segmento,plazo), downgrade);           
                if (resultado != -7.0) {
                    return resultado;
                } else {
                    resultado = objVT.viewTableObjFijo(conn, cons.construirSegmentoFMAYOR(segmento,plazo), downgrade);
                    if (resultado==-7.0) return 0.0;
                    else return resultado;
                }
            } catch (SQLException ex) {
                // An SQLException from either query ends the lookup with 0 and stores the
                // exception text as the error.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return 0;
    }
    
    /**
     * Replaces any earlier error and prints a fixed ERROR marker to standard output rather than
     * the description.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println("ERROR");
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
