/*
 * Reads the KPI value for one CODIGO_TP and period from the indicators query, taking its
 * connection, period and code from a nodoDatos. procesarNotaKPIFinal must run before
 * getNotaKPIFinal, which only returns the stored value and gives 0.0 until then. When the query
 * fails or returns no row, the error is kept in restultCode, mensaje and descripcion for the
 * caller to check instead of being thrown.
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
import utils.validaciones;

public class NotaKPIFinal {
    private Connection conn;
    private String periodo;
    private ResultSet rs_ventaNueva;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String comparacionKPI;
    /**
     * Last KPI read; it keeps its previous value, initially 0.0, when no row is found.
     */
    private double resultado;
    private String codigotp;
    
    public NotaKPIFinal(nodoDatos Datos){
        this.conn = Datos.getConnection();
        this.periodo = Datos.getperiodo();
        this.cons = new ConsSelect();
        this.comparacionKPI = Datos.getcomparacion();
        this.codigotp = Datos.getCODIGO_TP();
    }
    public double getNotaKPIFinal(){
        return resultado;
    }
    /**
     * With several rows the last KPI read wins; estado records whether any row was seen so an
     * empty result can be reported.
     */
    public void procesarNotaKPIFinal(){
        int estado = 0;
        // Runs only while no error is recorded, and no public method clears it, so after one
        // failure later calls on the same object do nothing.
        if (restultCode == 0) {
            viewTableObj objVT = null;
            try {
                objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirIndicadores(codigotp, periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);
                if(restultCode == 0){
                        while (rs_metaKPi.next()) {
                            double resultado = validaciones.validarDouble(rs_metaKPi.getString("KPI"));
                            this.resultado = resultado;
                            estado = 1;
                        }
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                if (objVT != null) {
                    try {
                        objVT.closeRs();
                        objVT.closeStmt();
                    } catch (Exception e) {
                        Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, e);
                    }
                }
            }
            // Sets the not-found error only when no query error is already stored, so a failed
            // query keeps its own message.
            if (estado==0) validarDatosVacios("No se encontró indicador para el ejecutivo");
        }
    }
    /**
     * Prints the description when an error is set, then resets the error state.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(this.descripcion);
        } 
        limpiarDatosResult();
    }
    private void limpiarDatosResult(){
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }
    /**
     * Replaces any previous error with the given one.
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
     * On failure it copies the result's code and messages here and returns null; the restultCode
     * check after the call keeps the loop from reading that null.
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
